/*
 * Carries one doctor entry of a list as public fields, with a selected flag that starts false. The
 * nested Services class repeats the field layout of InqDoctorsServicesGroup, but without
 * accessors.
 */
package com.eldaza.futang.doctor.module.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class NewDoctorItem implements Serializable {
  public boolean selected = false;
  public int doctorId;
  public String doctorName;
  public String doctorAvatarUrl;
  public int hospId;
  public String hospName;
  public String hospProfTitle;
  public String uniProfTitle;
  public int accountType;
  public int serviceRating;
  public int serviceAcceptSpeed;
  public int inqRatio;
  public int ordersLong;
  public int ordersScore;
  public int orders;
  public String serviceRatingLabel;
  public String serviceAcceptSpeedLabel;
  public int hospDeptId;
  public String hospDeptName;
  public int uniProfId;
  public String uniDeptName;
  public int inquiryTimes;
  public String inquiryTimesLabel;
  public int serverStatus;
  public String intro;
  public String goodat;
  public int concern;
  public List<Services> services;
  /**
   * servicesGroup and tags are untyped lists, so their elements need casting before use.
   */
  public List<?> servicesGroup;
  public List<?> tags;

  /**
   * Static nested and Serializable, so an item together with its services can be serialized whole,
   * provided the untyped lists hold serializable elements.
   */
  public static class Services implements Serializable {
    public int serviceId;
    public String serviceName;
    public String shortName;
    public int orders;
    public int serverStatus;
    public String serverStatusLabel;
    public String serviceAmount;
    public String serviceAmountUnit;
    public int groupId;
  }
}
