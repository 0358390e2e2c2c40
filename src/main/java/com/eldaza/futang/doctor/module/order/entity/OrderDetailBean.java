/*
 * Holds the full detail of one order as plain mutable state. Each private field is read and
 * written only through its own getter and setter, which store and return the value exactly as
 * given: no checks, no conversion and no defaults beyond Java's own (0 for int, null for String
 * and List). Nothing here calls out to other code, so the calls need no set order; a caller fills
 * the bean with setters and reads it back with getters. toString joins the fields declared above
 * it into one line, in declaration order, for log or debug output.
 */
package com.eldaza.futang.doctor.module.order.entity;

import java.util.List;

/**
 * Every field starts at 0 or null because there is no constructor. The fields from orderId through
 * helps are the ones toString prints; a field added lower down does not appear in that output
 * unless it is also added to toString.
 */
public class OrderDetailBean {
    private String orderId;
    private String userid;
    /**
     * patId is an int, so an order whose patient id was never set reads back as 0, and callers
     * cannot tell "unset" apart from a real id of 0.
     */
    private int patId;
    private String patName;
    /**
     * patAge and birthDay are separate strings, and no age is worked out from the birthday here.
     * Each is set on its own, so the two can disagree.
     */
    private String patAge;
    private String birthDay;
    /**
     * patGender, inqStage and inqStatus take any int with no range check; an unset one reads as 0.
     */
    private int patGender;
    private int inqStage;
    private String diseaseName;
    private String diseaseDescri;
    private int inqStatus;
    /**
     * inqStatusLabel is stored apart from inqStatus, and setting one never touches the other.
     * Whoever fills the bean keeps the code and its label in step; payStatus and payStatusLabel
     * work the same way.
     */
    private String inqStatusLabel;
    private String patientAvatarUrl;
    private String doctorAvatarUrl;
    /**
     * The four time fields are strings held as given, with no parsing or format check. Comparing
     * or ordering them is up to the caller, and string order matches time order only if every
     * value uses the same fixed-width format.
     */
    private String submitTime;
    private String startTime;
    private String validTime;
    private String finishedTime;
    /**
     * chatEnable, payEnable and the later flags ending in Show are ints, not booleans. This class
     * only stores them, so what each value means is decided by whoever sets and reads it.
     */
    private int chatEnable;
    private int payEnable;
    private String sickDuration;
    private int visited;
    private int diagnosed;
    private String medCardId;
    private String mrId;
    private int payStatus;
    private String payStatusLabel;
    private int complainStatus;
    private int chatRecordsShow;
    private int complainShow;
    private int doctorId;
    private String doctorName;
    private String profTitle;
    private String deptName;
    /**
     * amount is a String. Any sum or comparison needs parsing by the caller, and a null amount
     * prints as amount='null' in toString.
     */
    private String amount;
    private int inquiryCloseBtnShow;
    private int orderCloseBtnShow;
    private int payBtnShow;
    private int inqAgainBtnShow;
    private String groupId;
    private int chatType;
    private String telNumber;
    private String refuseReason;
    private int packageType;
    private int maxCount;
    private int currentCount;
    private int recipeCount;
    private int healthProductCount;
    /**
     * images and helps keep the exact list object passed to the setter, and the getter returns
     * that same object. A change made through either reference is seen by both. Both start as
     * null, not as empty lists, so readers check for null before iterating.
     */
    private List<ImagesBean> images;
    private List<String> helps;

    @Override
    public String toString() {
        // Builds the string by concatenation from orderId through helps. String fields are wrapped
        // in single quotes and numbers are not, so a null name prints as patName='null'. The two
        // lists print through their own toString, with brackets around the elements' toString
        // output, or as null when unset.
        return "OrderDetailBean{" +
                "orderId='" + orderId + '\'' +
                ", userid='" + userid + '\'' +
                ", patId=" + patId +
                ", patName='" + patName + '\'' +
                ", patAge='" + patAge + '\'' +
                ", birthDay='" + birthDay + '\'' +
                ", patGender=" + patGender +
                ", inqStage=" + inqStage +
                ", diseaseName='" + diseaseName + '\'' +
                ", diseaseDescri='" + diseaseDescri + '\'' +
                ", inqStatus=" + inqStatus +
                ", inqStatusLabel='" + inqStatusLabel + '\'' +
                ", patientAvatarUrl='" + patientAvatarUrl + '\'' +
                ", doctorAvatarUrl='" + doctorAvatarUrl + '\'' +
                ", submitTime='" + submitTime + '\'' +
                ", startTime='" + startTime + '\'' +
                ", validTime='" + validTime + '\'' +
                ", finishedTime='" + finishedTime + '\'' +
                ", chatEnable=" + chatEnable +
                ", payEnable=" + payEnable +
                ", sickDuration='" + sickDuration + '\'' +
                ", visited=" + visited +
                ", diagnosed=" + diagnosed +
                ", medCardId='" + medCardId + '\'' +
                ", mrId='" + mrId + '\'' +
                ", payStatus=" + payStatus +
                ", payStatusLabel='" + payStatusLabel + '\'' +
                ", complainStatus=" + complainStatus +
                ", chatRecordsShow=" + chatRecordsShow +
                ", complainShow=" + complainShow +
                ", doctorId=" + doctorId +
                ", doctorName='" + doctorName + '\'' +
                ", profTitle='" + profTitle + '\'' +
                ", deptName='" + deptName + '\'' +
                ", amount='" + amount + '\'' +
                ", inquiryCloseBtnShow=" + inquiryCloseBtnShow +
                ", orderCloseBtnShow=" + orderCloseBtnShow +
                ", payBtnShow=" + payBtnShow +
                ", inqAgainBtnShow=" + inqAgainBtnShow +
                ", groupId='" + groupId + '\'' +
                ", chatType=" + chatType +
                ", telNumber='" + telNumber + '\'' +
                ", refuseReason='" + refuseReason + '\'' +
                ", packageType=" + packageType +
                ", maxCount=" + maxCount +
                ", currentCount=" + currentCount +
                ", recipeCount=" + recipeCount +
                ", healthProductCount=" + healthProductCount +
                ", images=" + images +
                ", helps=" + helps +
                '}';
    }

    /**
     * packageTitle and every field declared after toString, through mcid, are left out of
     * toString's output, so logging a bean does not show them.
     */
    public String getPackageTitle() {
        return packageTitle;
    }

    public void setPackageTitle(String packageTitle) {
        this.packageTitle = packageTitle;
    }

    private String packageTitle;//套餐详情

    private String phoneConsultRemark;//电话提示语

    private String waitTimeString;//倒计时提示语

    private int sessionId;//会话id

    /**
     * spPriceChanged is stored apart from totalAmount and spSubAmount, and setting it changes
     * neither amount.
     */
    private int spPriceChanged;//订单费用是否有变动

    /**
     * totalAmount, spSubAmount and amount are three separate strings. None is computed from the
     * others here, so each is set on its own and they can disagree.
     */
    private String totalAmount;//订单金额
    private String spSubAmount;//改价私信项目价格


    public String getPhoneConsultRemark() {
        return phoneConsultRemark;
    }

    public void setPhoneConsultRemark(String phoneConsultRemark) {
        this.phoneConsultRemark = phoneConsultRemark;
    }

    public String getWaitTimeString() {
        return waitTimeString;
    }

    public void setWaitTimeString(String waitTimeString) {
        this.waitTimeString = waitTimeString;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public int getSpPriceChanged() {
        return spPriceChanged;
    }

    public void setSpPriceChanged(int spPriceChanged) {
        this.spPriceChanged = spPriceChanged;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getSpSubAmount() {
        return spSubAmount;
    }

    public void setSpSubAmount(String spSubAmount) {
        this.spSubAmount = spSubAmount;
    }

    /**
     * address is a single unstructured string, returned exactly as set and null until then.
     */
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The patIdentify accessors come before the field they use, which Java allows because member
     * order does not matter. The value is null until set.
     */
    public String getPatIdentify() {
        return patIdentify;
    }

    public void setPatIdentify(String patIdentify) {
        this.patIdentify = patIdentify;
    }

    private String patIdentify;


    /**
     * commentFlag is an int with no range check and reads as 0 when never set.
     */
    private int commentFlag;

    public int getCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(int commentFlag) {
        this.commentFlag = commentFlag;
    }

    /**
     * serviceType is an int, so an order with no service type set reads as 0.
     */
    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    private int serviceType;//服务类型

    /**
     * delayOrderBtnShow is an int flag like the other Show fields; only its setter changes it, and
     * it reads as 0 when unset.
     */
    public int getDelayOrderBtnShow() {
        return delayOrderBtnShow;
    }

    public void setDelayOrderBtnShow(int delayOrderBtnShow) {
        this.delayOrderBtnShow = delayOrderBtnShow;
    }

    private int delayOrderBtnShow;//是否显示延长服务

    /**
     * From here on, each method returns or replaces the one field it names, with no side effects
     * and no validation. A null passed to a String setter is stored as null.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getPatId() {
        return patId;
    }

    public void setPatId(int patId) {
        this.patId = patId;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getPatAge() {
        return patAge;
    }

    public void setPatAge(String patAge) {
        this.patAge = patAge;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public int getPatGender() {
        return patGender;
    }

    public void setPatGender(int patGender) {
        this.patGender = patGender;
    }

    public int getInqStage() {
        return inqStage;
    }

    public void setInqStage(int inqStage) {
        this.inqStage = inqStage;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getDiseaseDescri() {
        return diseaseDescri;
    }

    public void setDiseaseDescri(String diseaseDescri) {
        this.diseaseDescri = diseaseDescri;
    }

    public int getInqStatus() {
        return inqStatus;
    }

    public void setInqStatus(int inqStatus) {
        this.inqStatus = inqStatus;
    }

    public String getInqStatusLabel() {
        return inqStatusLabel;
    }

    public void setInqStatusLabel(String inqStatusLabel) {
        this.inqStatusLabel = inqStatusLabel;
    }

    public String getPatientAvatarUrl() {
        return patientAvatarUrl;
    }

    public void setPatientAvatarUrl(String patientAvatarUrl) {
        this.patientAvatarUrl = patientAvatarUrl;
    }

    public String getDoctorAvatarUrl() {
        return doctorAvatarUrl;
    }

    public void setDoctorAvatarUrl(String doctorAvatarUrl) {
        this.doctorAvatarUrl = doctorAvatarUrl;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(String finishedTime) {
        this.finishedTime = finishedTime;
    }

    public int getChatEnable() {
        return chatEnable;
    }

    public void setChatEnable(int chatEnable) {
        this.chatEnable = chatEnable;
    }

    public int getPayEnable() {
        return payEnable;
    }

    public void setPayEnable(int payEnable) {
        this.payEnable = payEnable;
    }

    public String getSickDuration() {
        return sickDuration;
    }

    public void setSickDuration(String sickDuration) {
        this.sickDuration = sickDuration;
    }

    public int getVisited() {
        return visited;
    }

    public void setVisited(int visited) {
        this.visited = visited;
    }

    public int getDiagnosed() {
        return diagnosed;
    }

    public void setDiagnosed(int diagnosed) {
        this.diagnosed = diagnosed;
    }

    public String getMedCardId() {
        return medCardId;
    }

    public void setMedCardId(String medCardId) {
        this.medCardId = medCardId;
    }

    public String getMrId() {
        return mrId;
    }

    public void setMrId(String mrId) {
        this.mrId = mrId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatusLabel() {
        return payStatusLabel;
    }

    public void setPayStatusLabel(String payStatusLabel) {
        this.payStatusLabel = payStatusLabel;
    }

    public int getComplainStatus() {
        return complainStatus;
    }

    public void setComplainStatus(int complainStatus) {
        this.complainStatus = complainStatus;
    }

    public int getChatRecordsShow() {
        return chatRecordsShow;
    }

    public void setChatRecordsShow(int chatRecordsShow) {
        this.chatRecordsShow = chatRecordsShow;
    }

    public int getComplainShow() {
        return complainShow;
    }

    public void setComplainShow(int complainShow) {
        this.complainShow = complainShow;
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

    public String getProfTitle() {
        return profTitle;
    }

    public void setProfTitle(String profTitle) {
        this.profTitle = profTitle;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getInquiryCloseBtnShow() {
        return inquiryCloseBtnShow;
    }

    public void setInquiryCloseBtnShow(int inquiryCloseBtnShow) {
        this.inquiryCloseBtnShow = inquiryCloseBtnShow;
    }

    public int getOrderCloseBtnShow() {
        return orderCloseBtnShow;
    }

    public void setOrderCloseBtnShow(int orderCloseBtnShow) {
        this.orderCloseBtnShow = orderCloseBtnShow;
    }

    public int getPayBtnShow() {
        return payBtnShow;
    }

    public void setPayBtnShow(int payBtnShow) {
        this.payBtnShow = payBtnShow;
    }

    public int getInqAgainBtnShow() {
        return inqAgainBtnShow;
    }

    public void setInqAgainBtnShow(int inqAgainBtnShow) {
        this.inqAgainBtnShow = inqAgainBtnShow;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getRecipeCount() {
        return recipeCount;
    }

    public void setRecipeCount(int recipeCount) {
        this.recipeCount = recipeCount;
    }

    public int getHealthProductCount() {
        return healthProductCount;
    }

    public void setHealthProductCount(int healthProductCount) {
        this.healthProductCount = healthProductCount;
    }

    /**
     * Returns the stored list reference itself. This can be null when setImages was never called
     * or was called with null.
     */
    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    /**
     * Returns the same list object given to setHelps, not a copy, and null if none was set.
     */
    public List<String> getHelps() {
        return helps;
    }

    public void setHelps(List<String> helps) {
        this.helps = helps;
    }

    /**
     * mcid and medCardId are two independent strings. Neither is derived from or kept in step with
     * the other.
     */
    public String getMcid() {
        return mcid;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    private String mcid;

}
