/*
 * Holds the data of a doctor's home page as private fields, each with a plain getter and setter
 * and no logic between them. Ratings, ratios and labels are strings, while ids, counts and
 * statuses are ints. servicesGroup holds the same InqDoctorsServicesGroup type that
 * InqSeekDoctorServiceAdapter renders, and tags holds tagsBean entries. Only the nested tagsBean,
 * not this class, implements Serializable.
 */
package com.eldaza.futang.doctor.module.doctor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 医生主页
 */
public class DoctorHomePageBean {

   /**
    * A string here, while NewDoctorItem has an int field of the same name, so values can't be
    * copied between the two without conversion.
    */
   private String inqRatio;
   private String intro;
   private int concern;
   /**
    * Each rating or count is stored apart from its label (serviceRating and serviceRatingLabel,
    * inquiryTimes and inquiryTimesLabel, userRating and userRatingLabel). Setting one never
    * updates the other.
    */
   private String serviceRating;
   private String serviceRatingLabel;
   private String serviceAcceptSpeedLabel;
   private int doctorId;
   private String doctorName;
   private int hospId;
   private String hospName;
   private String doctorAvatarUrl;
   private String uniProfTitle;
   private String hospProfTitle;
   private String hospDeptName;
   private String uniDeptName;
   private String goodat;
   private int inquiryTimes;
   private String inquiryTimesLabel;
   private String userRating;
   private String userRatingLabel;
   private int serverStatus;
   private int orders;
   /**
    * Null until set. The list is stored and returned by reference, never copied.
    */
   private List<InqDoctorsServicesGroup> servicesGroup;
   private List<tagsBean> tags;


   public String getInqRatio() {
      return inqRatio;
   }

   public void setInqRatio(String inqRatio) {
      this.inqRatio = inqRatio;
   }

   public String getIntro() {
      return intro;
   }

   public void setIntro(String intro) {
      this.intro = intro;
   }

   public int getConcern() {
      return concern;
   }

   public void setConcern(int concern) {
      this.concern = concern;
   }

   public String getServiceRating() {
      return serviceRating;
   }

   public void setServiceRating(String serviceRating) {
      this.serviceRating = serviceRating;
   }

   public String getServiceRatingLabel() {
      return serviceRatingLabel;
   }

   public void setServiceRatingLabel(String serviceRatingLabel) {
      this.serviceRatingLabel = serviceRatingLabel;
   }

   public String getServiceAcceptSpeedLabel() {
      return serviceAcceptSpeedLabel;
   }

   public void setServiceAcceptSpeedLabel(String serviceAcceptSpeedLabel) {
      this.serviceAcceptSpeedLabel = serviceAcceptSpeedLabel;
   }

   public int getDoctorId() {
      return doctorId;
   }

   public void setDoctorId(int doctorId) {
      this.doctorId = doctorId;
   }

   public String getDoctorName() {
      return doctorName;
   }

   public void setDoctorName(String doctorName) {
      this.doctorName = doctorName;
   }

   public int getHospId() {
      return hospId;
   }

   public void setHospId(int hospId) {
      this.hospId = hospId;
   }

   public String getHospName() {
      return hospName;
   }

   public void setHospName(String hospName) {
      this.hospName = hospName;
   }

   public String getDoctorAvatarUrl() {
      return doctorAvatarUrl;
   }

   public void setDoctorAvatarUrl(String doctorAvatarUrl) {
      this.doctorAvatarUrl = doctorAvatarUrl;
   }

   public String getUniProfTitle() {
      return uniProfTitle;
   }

   public void setUniProfTitle(String uniProfTitle) {
      this.uniProfTitle = uniProfTitle;
   }

   public String getHospProfTitle() {
      return hospProfTitle;
   }

   public void setHospProfTitle(String hospProfTitle) {
      this.hospProfTitle = hospProfTitle;
   }

   public String getHospDeptName() {
      return hospDeptName;
   }

   public void setHospDeptName(String hospDeptName) {
      this.hospDeptName = hospDeptName;
   }

   public String getUniDeptName() {
      return uniDeptName;
   }

   public void setUniDeptName(String uniDeptName) {
      this.uniDeptName = uniDeptName;
   }

   public String getGoodat() {
      return goodat;
   }

   public void setGoodat(String goodat) {
      this.goodat = goodat;
   }

   public int getInquiryTimes() {
      return inquiryTimes;
   }

   public void setInquiryTimes(int inquiryTimes) {
      this.inquiryTimes = inquiryTimes;
   }

   public String getInquiryTimesLabel() {
      return inquiryTimesLabel;
   }

   public void setInquiryTimesLabel(String inquiryTimesLabel) {
      this.inquiryTimesLabel = inquiryTimesLabel;
   }

   public String getUserRating() {
      return userRating;
   }

   public void setUserRating(String userRating) {
      this.userRating = userRating;
   }

   public String getUserRatingLabel() {
      return userRatingLabel;
   }

   public void setUserRatingLabel(String userRatingLabel) {
      this.userRatingLabel = userRatingLabel;
   }

   public int getServerStatus() {
      return serverStatus;
   }

   public void setServerStatus(int serverStatus) {
      this.serverStatus = serverStatus;
   }

   public int getOrders() {
      return orders;
   }

   public void setOrders(int orders) {
      this.orders = orders;
   }

   /**
    * Returns the stored list itself, so it can be passed to InqSeekDoctorServiceAdapter, which
    * keeps it and reads its size on every layout.
    */
   public List<InqDoctorsServicesGroup> getServicesGroup() {
      return servicesGroup;
   }

   /**
    * Replacing the list here does not reach an adapter that already holds the previous list.
    */
   public void setServicesGroup(List<InqDoctorsServicesGroup> servicesGroup) {
      this.servicesGroup = servicesGroup;
   }

   /**
    * May be null if setTags was never called, since the field has no initial value.
    */
   public List<tagsBean> getTags() {
      return tags;
   }

   public void setTags(List<tagsBean> tags) {
      this.tags = tags;
   }


   /**
    * Static nested class: instances are independent of any enclosing DoctorHomePageBean.
    */
   public static class tagsBean implements Serializable {
      /**
       * tagId is an int while tagGroupId is a string, so group ids compare with equals rather than
       * ==.
       */
      private int tagId;
      private String tagTitle;
      private String tagGroupId;

      /**
       * Explicit no-argument constructor. Every field starts at 0 or null until it is set.
       */
      public tagsBean() {
      }

      public int getTagId() {
         return tagId;
      }

      public void setTagId(int tagId) {
         this.tagId = tagId;
      }

      public String getTagTitle() {
         return tagTitle;
      }

      public void setTagTitle(String tagTitle) {
         this.tagTitle = tagTitle;
      }

      public String getTagGroupId() {
         return tagGroupId;
      }

      public void setTagGroupId(String tagGroupId) {
         this.tagGroupId = tagGroupId;
      }
   }
}
