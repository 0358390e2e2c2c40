/*
 * Declares, as a Retrofit service interface, the HTTP calls the doctor client makes to the ftapi
 * backend: login and password reset, profile and service settings, order handling, patient
 * records, groups and messaging, settlement, referral and registration, reports, prescriptions and
 * follow-up plans. Retrofit builds the implementation at runtime and maps each method to one path.
 * Most methods turn their parameters into a form-encoded POST body; the GET methods send no
 * parameters. Each JSON reply is decoded into a BasicResponse wrapper, typed wherever a payload is
 * expected. The methods share no state. Each returns an Observable that sends its request when
 * subscribed, so the order of calls is set only by how callers chain those Observables.
 */
package com.eldaza.futang.doctor.common.api;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;

import com.eldaza.futang.doctor.common.entity.CommWebUrlBean;
import com.eldaza.futang.doctor.module.conversation.entity.CoursesBean;
import com.eldaza.futang.doctor.module.conversation.entity.DoctorAnsweredBean;
import com.eldaza.futang.doctor.module.conversation.entity.DoctorItemBean;
import com.eldaza.futang.doctor.module.conversation.entity.GroupMemberBean;
import com.eldaza.futang.doctor.module.conversation.entity.ImgFromMegIdBean;
import com.eldaza.futang.doctor.module.conversation.entity.InqPrecsEntranceBean;
import com.eldaza.futang.doctor.module.conversation.entity.NourishmentRecipeUsabilityBean;
import com.eldaza.futang.doctor.module.conversation.entity.OrderChatInfoBean;
import com.eldaza.futang.doctor.module.conversation.entity.PatFilterBean;
import com.eldaza.futang.doctor.module.conversation.entity.TeamMemberBean;
import com.eldaza.futang.doctor.module.conversation.entity.TimeSettingBean;
import com.eldaza.futang.doctor.module.conversation.entity.VideoTagBean;
import com.eldaza.futang.doctor.module.conversation.entity.VodPlayUrlBean;
import com.eldaza.futang.doctor.module.doctor.bean.DoctorHomePageBean;
import com.eldaza.futang.doctor.module.doctor.bean.InqDoctorNotiBean;
import com.eldaza.futang.doctor.module.doctor.bean.NewDoctorItem;
import com.eldaza.futang.doctor.module.doctorhelp.bean.CheckMsgTypeBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.EditGroupsBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.EditMessageBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.GroupsBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.JudgeGroupStatusBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.PatientsReportBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.ReportInfotmationBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.FacingEachOtherBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.PrescriptionHistoryBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.PrescriptionHistoryInfoBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.QueryFacedDoctorProcessBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.QueryPatientCardInfoBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectAllBean;
import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.DiseasesBean;
import com.eldaza.futang.doctor.module.followup.bean.GetQiniuTokenBean;
import com.eldaza.futang.doctor.module.followup.bean.InqDeptBean;
import com.eldaza.futang.doctor.module.followup.bean.InqDiseaseHotBean;
import com.eldaza.futang.doctor.module.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.doctor.module.followup.bean.PatientListInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.PlanGiveRecordInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.QueryConfigsBean;
import com.eldaza.futang.doctor.module.followup.bean.QueryDrugGoodInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.QueryProductBean;
import com.eldaza.futang.doctor.module.followup.bean.SavePlanResultBean;
import com.eldaza.futang.doctor.module.followup.bean.SelectDiseaseBean;
import com.eldaza.futang.doctor.module.main.editnotice.bean.EditNoticeBean;
import com.eldaza.futang.doctor.module.main.entity.AppUpdateListBean;
import com.eldaza.futang.doctor.module.main.entity.ConsultingPatientsBean;
import com.eldaza.futang.doctor.module.main.entity.CustomerInfo;
import com.eldaza.futang.doctor.module.main.entity.DoctorInfoBean;
import com.eldaza.futang.doctor.module.main.entity.DoctorSessionChatInfo;
import com.eldaza.futang.doctor.module.main.entity.DynamicBean;
import com.eldaza.futang.doctor.module.main.entity.FunctionIconsBean;
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;
import com.eldaza.futang.doctor.module.main.entity.HealthHeaderBean;
import com.eldaza.futang.doctor.module.main.entity.HealthNumberLIstBean;
import com.eldaza.futang.doctor.module.main.entity.HistoryPatientBean;
import com.eldaza.futang.doctor.module.main.entity.HomeNewNotiBean;
import com.eldaza.futang.doctor.module.main.entity.HomeOrderBean;
import com.eldaza.futang.doctor.module.main.entity.HomeStringBean;
import com.eldaza.futang.doctor.module.main.entity.LiveListBean;
import com.eldaza.futang.doctor.module.main.entity.MainADBean;
import com.eldaza.futang.doctor.module.main.entity.MyPraiseBean;
import com.eldaza.futang.doctor.module.main.entity.PatientGroupMemberBean;
import com.eldaza.futang.doctor.module.main.entity.PatientSereenBean;
import com.eldaza.futang.doctor.module.main.entity.QrCodeSecretStrBean;
import com.eldaza.futang.doctor.module.main.entity.RecentMessage;
import com.eldaza.futang.doctor.module.main.entity.WorkPlanBean;
import com.eldaza.futang.doctor.module.main.entity.WorkPlanOrderBean;
import com.eldaza.futang.doctor.module.main.myscheduling.bean.SchedulingListBean;
import com.eldaza.futang.doctor.module.main.myscheduling.bean.TypeBean;
import com.eldaza.futang.doctor.module.main.referral.bean.QiLuUserBean;
import com.eldaza.futang.doctor.module.main.referral.bean.ReferralHistoryBean;
import com.eldaza.futang.doctor.module.main.referral.bean.ReferralPatInfoBean;
import com.eldaza.futang.doctor.module.main.referral.bean.RegDeptInfo;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospital;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalDepts;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalInfo;
import com.eldaza.futang.doctor.module.main.referral.bean.RegSource;
import com.eldaza.futang.doctor.module.main.referral.bean.RegSourceSchedule;
import com.eldaza.futang.doctor.module.main.referral.bean.ServerTime;
import com.eldaza.futang.doctor.module.main.referral.bean.SubmitRegOrderResult;
import com.eldaza.futang.doctor.module.main.referral.bean.UserPayTypeOption;
import com.eldaza.futang.doctor.module.main.referral.bean.WxMedQrCodeBean;
import com.eldaza.futang.doctor.module.main.referralplus.bean.PlusDeptSourceBean;
import com.eldaza.futang.doctor.module.main.referralplus.bean.PlusHospDeptBean;
import com.eldaza.futang.doctor.module.main.referralplus.bean.PlusOrderConfirmResult;
import com.eldaza.futang.doctor.module.main.referralplus.bean.RegHistoryListBean;
import com.eldaza.futang.doctor.module.main.referralplus.bean.RegReferralHospitalBean;
import com.eldaza.futang.doctor.module.main.visitinformation.bean.VisitInformationBean;
import com.eldaza.futang.doctor.module.mine.entity.AdeptBean;
import com.eldaza.futang.doctor.module.mine.entity.BillItemBean;
import com.eldaza.futang.doctor.module.mine.entity.CommonLanguageBean;
import com.eldaza.futang.doctor.module.mine.entity.CustomLabelBean;
import com.eldaza.futang.doctor.module.mine.entity.DeptDiseaseBean;
import com.eldaza.futang.doctor.module.mine.entity.DoctorDkdjDisplayBean;
import com.eldaza.futang.doctor.module.mine.entity.LoadTimeBean;
import com.eldaza.futang.doctor.module.mine.entity.QueryAptOrders;
import com.eldaza.futang.doctor.module.mine.entity.QueryIdCardImageBean;
import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;
import com.eldaza.futang.doctor.module.mine.entity.SettleAccountBean;
import com.eldaza.futang.doctor.module.mine.entity.SignatureBean;
import com.eldaza.futang.doctor.module.mine.entity.SignatureToken;
import com.eldaza.futang.doctor.module.mine.entity.SingleMonthSettleBean;
import com.eldaza.futang.doctor.module.mine.entity.TimeBean;
import com.eldaza.futang.doctor.module.mine.entity.VerifyPasswordBean;
import com.eldaza.futang.doctor.module.mine.entity.WhitHoldBean;
import com.eldaza.futang.doctor.module.mine.entity.WhitHoldImageBean;
import com.eldaza.futang.doctor.module.news.entity.NewsItemBean;
import com.eldaza.futang.doctor.module.news.entity.NewsTypeBean;
import com.eldaza.futang.doctor.module.order.entity.AcceptOrderBean;
import com.eldaza.futang.doctor.module.order.entity.ContinueInquiringBean;
import com.eldaza.futang.doctor.module.order.entity.HealthyInfoBean;
import com.eldaza.futang.doctor.module.order.entity.OrderConditionBean;
import com.eldaza.futang.doctor.module.order.entity.OrderDetailBean;
import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;
import com.eldaza.futang.doctor.module.order.entity.OrderListNumBean;
import com.eldaza.futang.doctor.module.order.entity.RefuseBean;
import com.eldaza.futang.doctor.module.order.entity.SelectBean;
import com.eldaza.futang.doctor.module.order.entity.ServicesDataBean;
import com.eldaza.futang.doctor.module.patient.entity.CollectPatientBean;
import com.eldaza.futang.doctor.module.patient.entity.NextPageBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientHealInfoBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientItemBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientListDateBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientNewBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientRecipelBean;
import com.eldaza.futang.doctor.module.patient.info.PatientInfoBean;
import com.eldaza.futang.doctor.module.patient.record.VisitingRecordBean;
import com.eldaza.futang.doctor.module.phone.bean.NewServiceInfoBean;
import com.eldaza.futang.doctor.module.phone.bean.PhoneNoticesBean;
import com.eldaza.futang.doctor.module.prescribing.bean.ImitateOrderBean;
import com.eldaza.futang.doctor.module.prescribing.bean.PrescribingSessionBean;
import com.eldaza.futang.doctor.module.qlreport.bean.QLInspectReportListBean;
import com.eldaza.futang.doctor.module.qlreport.bean.QLTestReportListBean;
import com.eldaza.futang.doctor.module.remote.apply.bean.DeptSourceBean;
import com.eldaza.futang.doctor.module.remote.apply.bean.DoctorAptInfoBean;
import com.eldaza.futang.doctor.module.remote.apply.bean.OrderPayStatusBean;
import com.eldaza.futang.doctor.module.remote.apply.bean.RemoteConfirmResultBean;
import com.eldaza.futang.doctor.module.remote.apply.bean.RemotePayInfoBean;
import com.eldaza.futang.doctor.module.remote.bean.QuitApplyProgressBean;
import com.eldaza.futang.doctor.module.remote.bean.RemoteOrderInfoBean;
import com.eldaza.futang.doctor.module.remote.bean.RemoteOrderListBean;
import com.eldaza.futang.doctor.module.remote.bean.RemoteSessionInfo;
import com.eldaza.futang.doctor.module.report.bean.CaseBean;
import com.eldaza.futang.doctor.module.report.bean.CheckCallPhoneNumberBean;
import com.eldaza.futang.doctor.module.report.bean.CheckInFeeBean;
import com.eldaza.futang.doctor.module.report.bean.HistoryMessageBean;
import com.eldaza.futang.doctor.module.report.bean.PatDoctorGroupBean;
import com.eldaza.futang.doctor.module.report.bean.PatDoctorLabelBean;
import com.eldaza.futang.doctor.module.report.bean.PatInfoBean;
import com.eldaza.futang.doctor.module.report.bean.PatientChatBean;
import com.eldaza.futang.doctor.module.report.bean.PatientRecordDetailBean;
import com.eldaza.futang.doctor.module.report.bean.PatientReportBean;
import com.eldaza.futang.doctor.module.report.bean.PatientServiceBean;
import com.eldaza.futang.doctor.module.report.bean.SpecialPackageInfoBean;
import com.eldaza.futang.doctor.module.report.bean.UserMedCardInfo;
import com.eldaza.futang.doctor.module.settle.entity.AccumulationBean;
import com.eldaza.futang.doctor.module.settle.entity.BankBean;
import com.eldaza.futang.doctor.module.settle.entity.BankCardBean;
import com.eldaza.futang.doctor.module.settle.entity.SettleOrderBean;
import com.eldaza.futang.doctor.module.survey.entity.RecipeBean;
import com.eldaza.futang.doctor.module.survey.entity.RecipeCountBean;
import com.eldaza.futang.doctor.module.survey.entity.SROrderInfoBean;
import com.eldaza.futang.doctor.module.survey.entity.SurveyReportItemBean;
import com.eldaza.futang.doctor.module.survey.news.bean.SurveyListBean;
import com.eldaza.futang.doctor.module.takeinq.bean.InqSurfaceBean;
import com.eldaza.futang.doctor.module.template.bean.PrescriptionTemplateListBean;
import com.eldaza.futang.doctor.module.template.bean.TemplateCreateEntranceBean;
import com.eldaza.futang.doctor.module.testreport.bean.InspectReportBean;
import com.eldaza.futang.doctor.module.testreport.bean.QiluReports;
import com.eldaza.futang.doctor.module.update.CheckAndroidUpdateBean;
import com.eldaza.futang.doctor.module.user.entity.LoginBean;
import com.eldaza.futang.doctor.module.user.entity.LoginImageCodeBean;
import com.eldaza.futang.doctor.module.user.entity.ResetTokenBean;
import com.eldaza.futang.doctor.module.user.entity.SmsCodeInfoBean;
import com.eldaza.futang.doctor.module.user.entity.UnVerifiedLoginBean;
import com.eldaza.futang.doctor.module.user.entity.UserToken;
import com.eldaza.futang.doctor.utils.Article;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the configured base
 * URL and drops any path the base URL carries; moving the API under another prefix means editing
 * these strings. Several methods post to the same path with different fields or result types, and
 * each decodes the same reply into its own bean, so the server JSON must fit whichever bean the
 * caller chose.
 */
public interface CommonApiService {

    // 重置密码
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/getResetpasswdToken")
    Observable<BasicResponse<ResetTokenBean>> doGetResetToken(@Field("phone") String phone, @Field("smstoken") String smstoken);

    /**
     * The whole form comes from the caller's map. Retrofit fails the request with an
     * IllegalArgumentException for a null map, key or value, so absent fields must be left out of
     * the map rather than set to null. The untyped BasicResponse leaves only its status fields for
     * the caller to read.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/resetPassword")
    Observable<BasicResponse> doResetPwd(@FieldMap Map<String, String> params);

    /**
     * Every field comes from the caller's map, and no data payload is typed, so success can only
     * be judged from the wrapper's own status fields.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/getResetpasswdSmToken")
    Observable<BasicResponse> doSendSms(@FieldMap Map<String, String> params);


    // 登录
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/passwdLogin")
    Observable<BasicResponse<LoginBean>> doLogin(@FieldMap Map<String, String> params);

    /**
     * Decodes into LoginImageCodeBean, the same bean getSignUpToken uses for its reply, so a
     * change to that bean affects both the login and sign-up flows.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/getLoginToken")
    Observable<BasicResponse<LoginImageCodeBean>> getLoginToken(@FieldMap Map<String, String> params);

    /**
     * 发送登录短信验证码
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/vdoctor/getSmsCode")
    Observable<BasicResponse<SmsCodeInfoBean>> sendLoginSms(@FieldMap Map<String, Object> params);

    /**
     * 未实名制医生短信登录
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/vdoctor/smsTokenLogin")
    Observable<BasicResponse<UnVerifiedLoginBean>> smsLogin(@FieldMap Map<String, String> params);

    /**
     * 实名制医生短信登录
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/smsTokenLogin")
    Observable<BasicResponse<LoginBean>> smsLoginVerified(@FieldMap Map<String, String> params);

    /**
     * 验证医生是否能注册
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/vdoctor/isRegistered")
    Observable<BasicResponse<Boolean>> verifyDoctorPhone(@FieldMap Map<String, String> params);

    /**
     * 检查版本更新
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/common/checkDoctorUpdate")
    Observable<BasicResponse<CheckAndroidUpdateBean>> doCheckUpdate(@FieldMap Map<String, String> params);

    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/getSmsSendImgToken")
    Observable<BasicResponse<LoginImageCodeBean>> getSignUpToken(@FieldMap Map<String, String> params);

    /**
     * 获取协议状态及版本号
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/doctor/agreementSign")
    Observable<BasicResponse<WhitHoldBean>> agreementOpenFlag(@Field("doctorid") String doctorId, @Field("code") String code);

    /**
     * 同意协议
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/p/doctor/signAgreement")
    Observable<BasicResponse> openAgreement(@Field("doctorid") String doctorId, @Field("code") String code);

    /**
     * Sends only the doctorid field as a String; a null id is left out of the form rather than
     * sent empty, and the server sees a request with no identifier.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/mineInfo")
    Observable<BasicResponse<DoctorInfoBean>> getDoctorInfo(@Field("doctorid") String doctorId);

    /**
     * Posts the same single doctorid field as getDoctorInfo but to a different path, decoding the
     * reply into HomeOrderBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/homePageInfo")
    Observable<BasicResponse<HomeOrderBean>> getHomeOrderData(@Field("doctorid") String doctorId);

    /**
     * Both parameters are int, so Retrofit always sends them as decimal text; for example,
     * doctorId 1024 and limit 5 give the body doctorid=1024&limit=5, and zero is sent as 0, not
     * omitted.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/workPlan")
    Observable<BasicResponse<List<WorkPlanBean>>> workPlan(@Field("doctorid") int doctorId, @Field("limit") int limit);

    /**
     * The date is a String and is omitted when null, while serviceId is an int and is always
     * present, 0 included; the reply is a list, so an empty day decodes to an empty list only if
     * the server sends one.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/workPlanOrders")
    Observable<BasicResponse<List<WorkPlanOrderBean>>> workPlanOrder(@Field("doctorid") int doctorId, @Field("date") String date, @Field("serviceId") int serviceId);

    /**
     * 服务信息
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/doctor/servicePackage")
    Observable<BasicResponse<ServicePackageBean>> doctorServicePackage(@Field("doctorId") String doctorId);

    /**
     * Posts to the same servicePackage path as doctorServicePackage, but sends doctorId as an int
     * and decodes the reply into ServicesDataBean instead of ServicePackageBean, so the server
     * reply must map onto both beans.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/doctor/servicePackage")
    Observable<BasicResponse<ServicesDataBean>> getUMDoctorInfo(@Field("doctorId") int doctorId);

    /**
     * 编辑处方模板
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/presc/v2/prescTemplate")
    Observable<BasicResponse> editPrescTemplate(@FieldMap Map<String, String> params);

    /**
     * 开通关闭服务包
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/doctor/openUmService")
    Observable<BasicResponse> openUmService(@FieldMap Map<String, String> params);

    /**
     * 修改方案收费
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/doctor/changePckCharge")
    Observable<BasicResponse> changePckCharge(@Field("doctorid") String doctorId, @Field("patId") int patId, @Field("packageId") int packageId,
                                              @Field("priceId") int priceId, @Field("dayId") int dayId, @Field("customPrice") int customPrice,
                                              @Field("customDay") int customDay);

    /**
     * All fields come from the map; Retrofit URL-encodes each key and value, since no encoded flag
     * is set here.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/doctor/removeServicePackage")
    Observable<BasicResponse> removeServicePackage(@FieldMap Map<String, String> params);

    /**
     * Map-based like removeServicePackage, which posts to a sibling path; the two differ only in
     * path, so the map contents alone decide what package data reaches the server.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/doctor/createServicePackage")
    Observable<BasicResponse> createServicePhonePackage(@FieldMap Map<String, String> params);

    /**
     * 开通图文服务
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/doctor/serviceLimit")
    Observable<BasicResponse> serviceLimit(@FieldMap Map<String, String> params);

    /**
     * 忙碌/上线状态
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/doctor/serverStatus")
    Observable<BasicResponse> serverStatus(@Field("doctorid") String doctorId, @Field("status") String status, @Field("serviceId") String serviceId);

    /**
     * 检查图片验证码
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/checkImgToken")
    Observable<BasicResponse> checkImgToken(@FieldMap Map<String, String> params);

    /**
     * 检查协议签名
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/signature")
    Observable<BasicResponse<SignatureBean>> checkSignature(@FieldMap Map<String, String> params);

    /**
     * Shares its path with checkSignature but sends only doctorid instead of a caller-built map;
     * both decode into SignatureBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/signature")
    Observable<BasicResponse<SignatureBean>> signature(@Field("doctorid") String doctorId);

    /**
     * 收藏认证患者
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/doctorCollect")
    Observable<BasicResponse> collectPatient(@FieldMap Map<String, String> params);

    /**
     * 收藏门诊患者
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/doctorCollect")
    Observable<BasicResponse> collectOutpt(@FieldMap Map<String, String> params);

    /**
     * 校验号源
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/bch/refer/checkRegToken")
    Observable<BasicResponse> checkRegToken(@FieldMap Map<String, String> params);

    /**
     * 转诊扫一扫
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/p/qilu/doctor/decodeCardQrcode")
    Observable<BasicResponse<ReferralPatInfoBean>> decodeCardQrcode(@FieldMap Map<String, String> params);

    /**
     * The reply carries no typed payload, so a caller can only act on the wrapper's status; it
     * belongs to the same ps path group as putPlusAptOrder and queryPlusRegToken.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/ps/checkPutAptOrder")
    Observable<BasicResponse> checkPlusPutAptOrder(@FieldMap Map<String, String> params);

    /**
     * 预约通话时间
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/telephone/aptCallTime")
    Observable<BasicResponse> aptCallTime(@FieldMap Map<String, String> params);

    /**
     * 拨打电话，出现两个框提示
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/telephone/checkCallEnable")
    Observable<BasicResponse<CheckCallPhoneNumberBean>> checkCallEnable(@FieldMap Map<String, String> params);

    /**
     * 申请反馈问题图片 获取七牛的token
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/visit/feedbackReply/getQiniuToken")
    Observable<BasicResponse<GetQiniuTokenBean>> getQiniuToken(@FieldMap Map<String, String> params);

    /**
     * 存储反馈问题
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/visit/feedbackReply/reply")
    Observable<BasicResponse> feedbackReply(@FieldMap Map<String, String> params);

    /**
     * 获取电话问诊信息
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/doctor/queryServiceInfo")
    Observable<BasicResponse<NewServiceInfoBean>> queryServiceInfo(@FieldMap Map<String, String> params);

    /**
     * 查询预约状态
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/telephone/checkAptEnable")
    Observable<BasicResponse> checkAptEnable(@FieldMap Map<String, String> params);

    /**
     * Form keys come from the annotations, not the Java parameter names: counselingType is sent
     * under the key serviceId. As an int it is always present, while a null type, doctorId or
     * serviceOrderId is dropped from the body.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/comm/getWebUrl")
    Observable<BasicResponse<CommWebUrlBean>> commonWebUrl(@Field("type") String type, @Field("doctorid") String doctorId, @Field("serviceId") int counselingType, @Field("serviceOrderId") String serviceOrderId);

    /**
     * c2c门诊模板
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/userClinic/checkClinicPresc")
    Observable<BasicResponse<Boolean>> checkOneKeyContinueUsability(@Field("orderId") String orderId, @Field("doctorId") String doctorId);

    //复诊处方
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/userClinic/checkClinicHealth")
    Observable<BasicResponse<NourishmentRecipeUsabilityBean>> checkNourishmentRecipeUsability(@FieldMap Map<String, String> params);

    /**
     * The reply list is decoded straight into TimeSettingBean items, so the server's element shape
     * must match that bean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/telephone/queryAptTimes")
    Observable<BasicResponse<List<TimeSettingBean>>> queryAptTimes(@FieldMap Map<String, String> params);

    /**
     * Decodes into a single QueryAptOrders object rather than a list, so any paging or grouping
     * must live inside that bean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/telephone/queryAptOrders")
    Observable<BasicResponse<QueryAptOrders>> queryAptOrders(@FieldMap Map<String, String> params);

    /**
     * All request fields come from the map; the reply is one DoctorAptInfoBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/remcons/queryDoctorAptInfo")
    Observable<BasicResponse<DoctorAptInfoBean>> queryDoctorAptInfo(@FieldMap Map<String, String> params);

    /**
     * Map-based like the other telephone calls; the reply is a single PhoneNoticesBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/telephone/queryNotices")
    Observable<BasicResponse<PhoneNoticesBean>> queryNotices(@FieldMap Map<String, String> params);

    /**
     * Builds exactly the same request as getOrderChatInfo: same path, same two keys, same result
     * type; the two methods are interchangeable.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/inqorder/orderChatInfo")
    Observable<BasicResponse<OrderChatInfoBean>> orderChatInfo(@Field("orderId") String orderId, @Field("doctorid") String doctorId);

    /**
     * Identical in path, keys and result to orderChatInfo, so a change to either endpoint must be
     * made in both declarations.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/inqorder/orderChatInfo")
    Observable<BasicResponse<OrderChatInfoBean>> getOrderChatInfo(@Field("orderId") String orderId, @Field("doctorid") String doctorId);

    /**
     * Unlike orderChatInfo, this sends doctorId with a capital I, plus patId and convType as ints
     * that are always sent; form keys are case-sensitive, so the spelling must stay as declared.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/doctor/doctorChatInfo")
    Observable<BasicResponse<PatientChatBean>> getOrderChatInfoTempDt(@Field("doctorId") String doctorId, @Field("patId") int patId, @Field("convType") int convType, @Field("orderId") String orderId);

    /**
     * Declared with the same path, keys and result type as SRRecipes, so both produce identical
     * requests; a null recipeType or source is simply left out of the form.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/presc/recipes")
    Observable<BasicResponse<List<RecipeBean>>> INRecipes(@Field("source") String source, @Field("orderId") String orderId, @Field("recipeType") String recipeType);

    /**
     * Map-based; the untyped reply only tells the caller whether the deletion succeeded by the
     * wrapper's status.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/message/deleteConv")
    Observable<BasicResponse> deleteConv(@FieldMap Map<String, String> params);

    // 结算中心--账单月表
    @FormUrlEncoded
    @POST("/ftapi/comm/q/settle/billList")
    Observable<BasicResponse<List<BillItemBean>>> billList(@Field("doctorid") String doctorId, @Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);

    // 结算中心--所有结算中心列表
    @FormUrlEncoded
    @POST("/ftapi/comm/q/settle/orders")
    Observable<BasicResponse<List<SettleOrderBean>>> settleOrders(@Field("doctorid") String doctorId, @Field("serviceId") String serviceId, @Field("year") String year, @Field("month") String month, @Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);

    // 批量修改电话订单
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/telephone/startMultiCall")
    Observable<BasicResponse> startMultiCall(@FieldMap Map<String, String> params);

    // 结算中心--累计结算
    @FormUrlEncoded
    @POST("/ftapi/comm/q/settle/accumulation")
    Observable<BasicResponse<AccumulationBean>> accumulation(@Field("doctorid") String doctorId, @Field("monthBillId") String monthBillId);

    // 获取银行信息
    @GET("/ftapi/comm/q/doctor/banks")
    Observable<BasicResponse<List<BankBean>>> queryBank();

    // 结算--增加银行卡
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/bankCard")
    Observable<BasicResponse> doBankCards(@FieldMap Map<String, String> params);

    // 结算--获取银行卡
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/queryBankCard")
    Observable<BasicResponse<List<BankCardBean>>> queryBankCards(@Field("doctorid") String doctorId);

    // 结算--单月结算
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/singleMonthBill")
    Observable<BasicResponse<List<SingleMonthSettleBean>>> singleMonthSettle(@Field("doctorid") String doctorId, @Field("billId") String billId);

    // 结算--设置支付密码 修改密码
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/settlePassword")
    Observable<BasicResponse> settlePassword(@Field("doctorid") String doctorId, @Field("loginPwd") String loginPwd, @Field("password") String password);

    // 结算--支付密码开关
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/settlePwdStatus")
    Observable<BasicResponse> changeSettlePwdStatus(@Field("doctorid") String doctorId, @Field("password") String password, @Field("status") String status);

    // 结算--查询支付密码
    @FormUrlEncoded
    @POST("/ftapi/comm/q/settle/verifyPassword")
    Observable<BasicResponse<VerifyPasswordBean>> verifyPassword(@Field("doctorid") String doctorId);

    // 申请注销
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/logoff")
    Observable<BasicResponse> applyLogoff(@FieldMap Map<String, String> params);

    // 结算--收入明细
    @FormUrlEncoded
    @POST("/ftapi/comm/q/settle/settleAccount")
    Observable<BasicResponse<SettleAccountBean>> settleAccount(@Field("doctorid") String doctorId, @Field("serviceId") String serviceId);

    /**
     * Posts doctorid as a String and patId as an int, so patId 0 is still sent; decoded into
     * PatientRecordDetailBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/patient/patInfo")
    Observable<BasicResponse<PatientRecordDetailBean>> getNewPatInfo(@Field("doctorid") String doctorId, @Field("patId") int patId);

    /**
     * Only doctorid is sent; the reply is decoded into SignatureToken.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/getSignQiniuToken")
    Observable<BasicResponse<SignatureToken>> signatureToken(@Field("doctorid") String doctorId);

    /**
     * The content is one form value, so any structure it holds must already be serialized into a
     * single String by the caller.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/createViewInfo")
    Observable<BasicResponse> createViewInfo(@Field("doctorid") String doctorId, @Field("content") String content);

    /**
     * Map-based; the reply is a single RegHospitalInfo object.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/hospital/getHospitalInfo")
    Observable<BasicResponse<RegHospitalInfo>> getHospitalInfo(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a single RegDeptInfo object for one department.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/hospital/getHospDeptInfo")
    Observable<BasicResponse<RegDeptInfo>> getHospDeptInfo(@FieldMap Map<String, String> params);

    /**
     * Map-based; decodes the pay-type choices into UserPayTypeOption.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/bch/reg/getUserPayTypeOption")
    Observable<BasicResponse<UserPayTypeOption>> getUserPayTypeOption(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is decoded into WxMedQrCodeBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/referral/getWxMedServiceQrcode")
    Observable<BasicResponse<WxMedQrCodeBean>> getWxMedServiceQrcode(@FieldMap Map<String, String> params);

    /**
     * Returns the same SubmitRegOrderResult bean as submitRegOrder, so both calls must keep that
     * bean's fields compatible with their replies.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/p/bch/refer/lockAptReferral")
    Observable<BasicResponse<SubmitRegOrderResult>> lockAptReg(@FieldMap Map<String, String> params);

    /**
     * Shares its result bean with lockAptReg but posts to a different path under a different
     * service prefix.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/p/qilu/doctor/submitRefOrder")
    Observable<BasicResponse<SubmitRegOrderResult>> submitRegOrder(@FieldMap Map<String, String> params);

    /**
     * Sends doctorId as an int under the key doctorId, while page and pageSize are Strings that
     * vanish from the body when null instead of defaulting.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/searchPatientsInfo")
    Observable<BasicResponse<List<CollectPatientBean>>> getSearchPatients(@Field("doctorId") int doctorId, @Field("patName") String patName, @Field("page") String page, @Field("pageSize") String pageSize);

    /**
     * Note the lowercase key pagesize here, unlike the pageSize used by most list calls; both page
     * values are ints and always sent.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/drblog/doctor/queryDoctorBlogArticles")
    Observable<BasicResponse<List<HealthAeticleBean>>> getQueryArticleList(@Field("doctorid") String doctorid, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * One doctorId field; the reply is a single HealthHeaderBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/drblog/getBlogInfo")
    Observable<BasicResponse<HealthHeaderBean>> getHealthHeader(@Field("doctorId") String doctorId);

    /**
     * Adds postType to the paging fields; a null postType is omitted, while page and pagesize, as
     * ints, are always sent.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/drblog/doctor/queryMyPubFeeds")
    Observable<BasicResponse<List<HealthNumberLIstBean>>> getHealthContent(@Field("doctorid") String doctorid, @Field("page") int page, @Field("pagesize") int pagesize, @Field("postType") String postType);

    /**
     * 根据患者获取私人订单ID
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/inqorder/getPrivateOrderIdByPatId")
    Observable<BasicResponse> getPrivateOrderIdByPatId(@Field("doctorid") int doctorId, @Field("patId") int patId);

    /**
     * One of several calls that post the same doctorid and patId pair to different paths; they
     * share no state, so a screen can subscribe to them in any order or at once.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/patient/patBaseInfo")
    Observable<BasicResponse<PatInfoBean>> getNewBasePatInfo(@Field("doctorid") String doctorId, @Field("patId") int patId);

    /**
     * Same doctorid and patId pair as getNewBasePatInfo but under the ihos prefix; the reply is a
     * list of group beans.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/patient/patDoctorGroups")
    Observable<BasicResponse<List<PatDoctorGroupBean>>> getNewDoctorGroupsPatInfo(@Field("doctorid") String doctorId, @Field("patId") int patId);

    /**
     * Same two fields as its neighbours; decodes a single PatDoctorLabelBean rather than a list.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/patient/patDoctorTags")
    Observable<BasicResponse<PatDoctorLabelBean>> getNewDoctorTagsPatInfo(@Field("doctorid") String doctorId, @Field("patId") int patId);

    /**
     * Same doctorid and patId pair; the reply is a PatientServiceBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/patient/serviceInfo")
    Observable<BasicResponse<PatientServiceBean>> getNewServiceInfo(@Field("doctorid") String doctorId, @Field("patId") int patId);

    /**
     * Posts to the patient chatInfo path and decodes into PatientChatBean, the same bean
     * getOrderChatInfoTempDt uses for a different path.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/patient/chatInfo")
    Observable<BasicResponse<PatientChatBean>> getChatInfo(@Field("doctorid") String doctorId, @Field("patId") int patId);

    // 图文历史消息
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/message/hisMessages")
    Observable<BasicResponse<List<HistoryMessageBean>>> getHisMessagesList(@Field("doctorid") String doctorId, @Field("patId") int patId);

    /**
     * Mixes types: type, orders and orderTimeId are ints and always sent, while diseaseIds, page
     * and pageSize are Strings and are dropped when null; several disease ids must be packed into
     * the one diseaseIds string by the caller.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/checkInOrders")
    Observable<BasicResponse<List<PatientReportBean>>> getCheckInOrdersList(@Field("doctorid") String doctorId, @Field("type") int type, @Field("diseaseIds") String diseaseIds, @Field("orders") int orders, @Field("orderTimeId") int orderTimeId, @Field("page") String page, @Field("pageSize") String pageSize);

    /**
     * 查询默认收费标准
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/defaultFeeCharge")
    Observable<BasicResponse<PatientsReportBean>> getDefaultFeeCharge(@Field("doctorid") int doctorId);

    /**
     * Map-based; no typed payload is returned, so the caller only learns success from the wrapper
     * status.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/acceptOrder")
    Observable<BasicResponse> acceptOrder(@FieldMap Map<String, String> params);

    /**
     * 关闭报到患者
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/finishOrder")
    Observable<BasicResponse> finishReportOrder(@Field("doctorid") String doctorId, @Field("orderId") String orderId);

    /**
     * 修改备注
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/patRemarks")
    Observable<BasicResponse> setPatRemarkV2(@Field("doctorid") String doctorId, @Field("patId") int patId, @Field("remark") String remark);

    /**
     * 设置标签
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/setPatTags")
    Observable<BasicResponse> setPatTagsV2(@Field("doctorid") String doctorId, @Field("patId") int patId, @Field("diseaseId") String diseaseId, @Field("customTag") String customTag);

    /**
     * 设置分组
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/doctor/setPatGroups")
    Observable<BasicResponse> setPatGroupsV2(@Field("doctorid") String doctorId, @Field("patId") int patId, @Field("group") String group, @Field("historyPat") int historyPat);

    /**
     * 获取全部分组列表
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/doctorGroupMember")
    Observable<BasicResponse<List<GroupInfoBean>>> loadGroupMember(@Field("doctorId") String doctorId, @Field("page") String page, @Field("pageSize") String pageSize, @Field("groupId") int groupId);

    /**
     * Three fields, with patId as an int that is always sent; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/message/noAnswer")
    Observable<BasicResponse> noAnswer(@Field("doctorid") String doctorId, @Field("patId") int patId, @Field("orderId") String orderId);

    /**
     * 查询默认收费标准与一致不一致
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/checkInFeeChargeType")
    Observable<BasicResponse<CheckInFeeBean>> loadCheckInFeeChargeType(@Field("doctorid") String doctorId, @Field("patId") int patId);

    /**
     * The type field is an int, so the caller must pass a concrete value; nothing is omitted from
     * this form.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/invite")
    Observable<BasicResponse> inviteOrder(@Field("doctorid") String doctorId, @Field("patId") int patId, @Field("type") int type);

    /**
     * Unlike inviteOrder, doctorid is an int here, and the phone string is omitted if null.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/inviteSms")
    Observable<BasicResponse> inviteSms(@Field("doctorid") int doctorId, @Field("phone") String phone, @Field("patId") int patId);

    /**
     * Both ids are ints; for example doctorId 7 and groupId 0 send doctorid=7&groupId=0, since
     * zero is not skipped.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/judgeGroupStatus")
    Observable<BasicResponse<JudgeGroupStatusBean>> judgeGroupStatus(@Field("doctorid") int doctorId, @Field("groupId") int groupId);

    // 设置收费标准
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/setPatFeeCharge")
    Observable<BasicResponse> setPatFeeCharge(@Field("doctorid") String doctorId, @Field("patId") int patId, @Field("status") int status, @Field("timeId") int timeId, @Field("numId") int numId, @Field("time") int time, @Field("num") int num);

    /**
     * A GET with no parameters and no FormUrlEncoded annotation, since a form body needs at least
     * one field; the data is decoded as a list of Integer values.
     */
    @GET("/ftapi/ihos/q/outline/newPriceType")
    Observable<BasicResponse<List<Integer>>> loadNewPriceType();

    /**
     * Posts the same fee fields as setPatFeeCharge minus patId; all five numeric fields are ints
     * and always sent, so a caller must supply every one.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/defaultFeeCharge")
    Observable<BasicResponse> setDefaultFeeCharge(@Field("doctorid") String doctorId, @Field("status") int status, @Field("timeId") int timeId, @Field("numId") int numId, @Field("time") int time, @Field("num") int num);

    /**
     * Both ids are ints; the reply is decoded into a list of EditMessageBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/messages")
    Observable<BasicResponse<List<EditMessageBean>>> loadMessages(@Field("doctorid") int doctorId, @Field("groupId") int groupId);

    // 输入资料
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/doctorQueryInputInfo")
    Observable<BasicResponse<ReportInfotmationBean>> loadData(@Field("doctorid") int doctorId);

    // 保存输入资料
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/setInputInfo")
    Observable<BasicResponse> saveData(@Field("doctorid") int doctorId, @Field("content") String content);

    /**
     * Map-based with an untyped reply.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/verifyStatus")
    Observable<BasicResponse> verifyStatus(@FieldMap Map<String, String> params);

    /**
     * The whole group visibility setting travels as one content string, which the caller must
     * serialize beforehand.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/groupVisible")
    Observable<BasicResponse> saveGroupsData(@Field("doctorid") int doctorId, @Field("content") String content);

    /**
     * Page and pageSize are ints here, unlike several other list calls that pass them as Strings.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/articles")
    Observable<BasicResponse<List<HealthAeticleBean>>> getMessageArticleList(@Field("doctorid") String doctorId, @Field("page") int page, @Field("pageSize") int pageSize, @Field("groupId") int groupId);

    /**
     * Sends no doctor id; patId is an int always sent and medCardId is omitted when null.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/patient/patHealthInfo")
    Observable<BasicResponse<List<PatientHealInfoBean>>> patHealthInfo(@Field("patId") int patId, @Field("medCardId") String medCardId);

    //收藏的门诊患者
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/collectPatients")
    Observable<BasicResponse<List<CollectPatientBean>>> collectPatientsV2(@Field("doctorid") int doctorid, @Field("type") int type, @Field("page") String page, @Field("pageSize") String pageSize);

    /**
     * Paging values are ints here, whereas loadGroupMember passes them as Strings; the reply is
     * one HistoryPatientBean rather than a list.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/historyGroupMember")
    Observable<BasicResponse<HistoryPatientBean>> historyGroupMember(@Field("doctorId") int doctorId, @Field("page") int page, @Field("pageSize") int pageSize, @Field("groupId") int groupId);

    /**
     * Map-based; the untyped reply gives only success or failure.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/message/ctrlGroupMember")
    Observable<BasicResponse> groupMember(@FieldMap Map<String, String> params);

    /**
     * Sends only doctorid; decoded into PatFilterBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/patCollectFilter")
    Observable<BasicResponse<PatFilterBean>> patCollectFilter(@Field("doctorid") String doctorid);

    /**
     * Seven fields: the four filter values and doctorId are ints and always sent, while page and
     * pageSize are Strings that are omitted when null.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/inqPatients")
    Observable<BasicResponse<ConsultingPatientsBean>> loadInqPatientsData(@Field("doctorid") int doctorId, @Field("page") String page, @Field("pageSize") String pageSize, @Field("inqTimeType") int inqTimeType, @Field("patCheckinStatus") int patCheckinStatus, @Field("patCollectStatus") int patCollectStatus,@Field("orderType") int orderType);

    /**
     * Only the int doctorid is sent; the reply is a PatientSereenBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/inqPatFilter")
    Observable<BasicResponse<PatientSereenBean>> loadScreenData(@Field("doctorid") int doctorId);

    /**
     * Posts to umOrders with an orderTimeId key, while getUMNewListInfo uses timeOrder on the same
     * path; the only difference between the two requests is that key name.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/doctor/umOrders")
    Observable<BasicResponse<List<OrderItemBean>>> getUMNewHistoryListInfo(@Field("doctorid") String doctorid, @Field("serviceId") String serviceId, @Field("inqStatus") String inqStatus, @Field("diseaseIds") String diseaseIds, @Field("orderTimeId") int orderTimeId, @Field("page") String page, @Field("pageSize") String pageSize);

    /**
     * Same path and result type as getUMNewHistoryListInfo but keyed timeOrder instead of
     * orderTimeId, so the two cannot be swapped without changing what the server receives.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/doctor/umOrders")
    Observable<BasicResponse<List<OrderItemBean>>> getUMNewListInfo(@Field("doctorid") String doctorid, @Field("serviceId") String serviceId, @Field("inqStatus") String inqStatus, @Field("diseaseIds") String diseaseIds, @Field("timeOrder") int timeOrder, @Field("page") String page, @Field("pageSize") String pageSize);

    /**
     * A parameterless GET; the reply is a list of TypeBean.
     */
    @GET("/ftapi/comm/q/doctor/hosWorkType")
    Observable<BasicResponse<List<TypeBean>>> getTypeList();

    /**
     * Despite returning nothing typed, this posts an alias update: doctorid as an int and type and
     * alias as Strings that are omitted when null.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/setUmAlias")
    Observable<BasicResponse> getUMInfo(@Field("doctorid") int doctorId, @Field("type") String type, @Field("alias") String alias);

    /**
     * Reads the list that saveScheduilingList writes; both use the doctorid key.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/hosWorks")
    Observable<BasicResponse<List<SchedulingListBean>>> getScheduilingList(@Field("doctorid") String doctorid);

    /**
     * The schedule goes as one content string, so the caller must serialize the whole list before
     * posting it.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/hosWork")
    Observable<BasicResponse> saveScheduilingList(@Field("doctorid") String doctorid, @Field("content") String content);

    /**
     * serviceId is an int and always sent; decodes into OrderListNumBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/doctor/umOrderCnt")
    Observable<BasicResponse<OrderListNumBean>> umOrderCnt(@Field("doctorid") String doctorid, @Field("serviceId") int serviceId);

    /**
     * Decodes the data directly as a list of MyPraiseBean.CommentBean, unlike getCommentList,
     * which takes the same fields to a sibling path and returns the whole MyPraiseBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/comment/getCommentList")
    Observable<BasicResponse<List<MyPraiseBean.CommentBean>>> getCommentLists(@Field("doctorId") int doctorId, @Field("diseaseId") int diseaseId, @Field("page") int page, @Field("pagesize") int pagesize, @Field("queryType") int queryType);

    /**
     * Same five int fields as getCommentLists; every one is always sent, so 0 goes out as a
     * literal value.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/comment/getCommentListDoctor")
    Observable<BasicResponse<MyPraiseBean>> getCommentList(@Field("doctorId") int doctorId, @Field("diseaseId") int diseaseId, @Field("page") int page, @Field("pagesize") int pagesize, @Field("queryType") int queryType);

    /**
     * Posts only the orderId string and reuses MyPraiseBean for the reply.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/comm/getOrderCommentListDoctor")
    Observable<BasicResponse<MyPraiseBean>> getOrderCommentList(@Field("orderId") String orderId);

    /**
     * A single type field; a null type leaves the form with no fields at all.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/temp/articles")
    Observable<BasicResponse<List<NewsItemBean>>> getNewsList(@Field("type") String type);

    /**
     * Five String fields, each omitted when null; the reply is a list of PatientItemBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/temp/doctorRegorders")
    Observable<BasicResponse<List<PatientItemBean>>> selfDbRegOrders(@Field("doctorid") String doctorid, @Field("dateString") String dateString, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("mrid") String mrid);

    /**
     * 复诊处方
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/presc/recipes")
    Observable<BasicResponse<List<RecipeBean>>> SRRecipes(@Field("source") String source, @Field("orderId") String orderId, @Field("recipeType") String recipeType);

    /**
     * 复诊处方数量
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/survey/recipesCount")
    Observable<BasicResponse<RecipeCountBean>> SRRecipesCount(@Field("orderId") String orderId);

    /**
     * 复诊查询多个患者订单
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/doctor/umOrders")
    Observable<BasicResponse<List<SurveyReportItemBean>>> SROrders(@Field("doctorid") String doctorid, @Field("source") String source, @Field("status") String status, @Field("timeOrders") String timeOrders);

    /**
     * 复诊问卷订单信息
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/survey/orderInfo")
    Observable<BasicResponse<SROrderInfoBean>> SROrderInfo(@Field("doctorid") String doctorId, @Field("source") String source, @Field("orderId") String orderId);

    /**
     * 复诊问卷接单
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/survey/acceptOrder")
    Observable<BasicResponse> SRAcceptOrder(@Field("doctorid") String doctorid, @Field("orderId") String orderId);

    /**
     * 复诊问卷 处理
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/survey/disposeOrder")
    Observable<BasicResponse> SRDisposeOrder(@Field("doctorid") String doctorid, @Field("orderId") String orderId, @Field("disposeResult") String disposeResult);

    /**
     * 复诊问卷取消接单
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/survey/quitOrder")
    Observable<BasicResponse> SRQuitOrder(@Field("doctorid") String doctorid, @Field("orderId") String orderId, @Field("reasonId") String reasonId);

    /**
     * 复诊问卷 拒接订单
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/survey/refuseOrder")
    Observable<BasicResponse> SRRefuseOrder(@Field("doctorid") String doctorid, @Field("orderId") String orderId, @Field("reasonId") String reasonId);

    /**
     * 放弃接单
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/survey/abandon")
    Observable<BasicResponse> SRAbandonOrder(@Field("doctorid") String doctorid, @Field("orderId") String orderId);

    /**
     * 批量接单
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/inqorder/batchAcceptOrder")
    Observable<BasicResponse> acceptOrderBatch(@Field("doctorid") String doctorid);

    /**
     * 批量拒接
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/inqorder/batchRefuseOrder")
    Observable<BasicResponse> refuseOrderBatch(@Field("doctorid") String doctorid);

    /**
     * One int type field; the reply is a list of RefuseBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/inqorder/refuseReason")
    Observable<BasicResponse<List<RefuseBean>>> refuseReason(@Field("type") int type);

    /**
     * The seven String fields are each dropped from the body when null, so callers can pass null
     * for the reason fields that a refusal does not use.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/inqorder/refuseOrder")
    Observable<BasicResponse> refuseInquiryReason(@Field("doctorid") String doctorid, @Field("orderId") String orderId, @Field("reasonId") String reasonId, @Field("deptIds") String deptIds, @Field("doctorIds") String doctorIds, @Field("reason") String reason, @Field("remark") String remark);

    /**
     * Same seven fields as refuseInquiryReason, posted to the telephone path instead.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/telephone/refuseOrder")
    Observable<BasicResponse> refusePhoneReason(@Field("doctorid") String doctorid, @Field("orderId") String orderId, @Field("reasonId") String reasonId, @Field("deptIds") String deptIds, @Field("doctorIds") String doctorIds, @Field("reason") String reason, @Field("remark") String remark);

    /**
     * Same seven fields and path as refuseClinicReason, except this one sends the id under
     * doctorid while that one uses doctorId.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/remcons/refuseOrder")
    Observable<BasicResponse> refuseRemoteReason(@Field("doctorid") String doctorid, @Field("orderId") String orderId, @Field("reasonId") String reasonId, @Field("deptIds") String deptIds, @Field("doctorIds") String doctorIds, @Field("reason") String reason, @Field("remark") String remark);

    /**
     * batch is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/refuseOrder")
    Observable<BasicResponse> refuseOrder(@Field("doctorid") String doctorid, @Field("orderId") String orderId, @Field("batch") int batch);

    /**
     * Two String fields; the reply is one OrderDetailBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/doctor/orderInfo")
    Observable<BasicResponse<OrderDetailBean>> getOrderDetail(@Field("doctorid") String doctorid, @Field("orderId") String orderId);

    /**
     * 复诊健康上报信息
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/doctor/orderHealthInfo")
    Observable<BasicResponse<List<HealthyInfoBean>>> getOrderHealthy(@Field("doctorid") String doctorid, @Field("orderId") String orderId);

    /**
     * Map-based, and unlike most write calls it returns a typed AdeptBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/ctrlTag")
    Observable<BasicResponse<AdeptBean>> doAdept(@FieldMap Map<String, String> params);

    /**
     * Map-based with an untyped reply.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/doctorSelectTag")
    Observable<BasicResponse> doctorSelectTag(@FieldMap Map<String, String> params);

    /**
     * Only doctorid; the reply is a list of AdeptBean, the bean doAdept returns singly.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/disease")
    Observable<BasicResponse<List<AdeptBean>>> adeptList(@Field("doctorid") String doctorid);

    /**
     * Map-based; the reply is one CommonLanguageBean, the element type of the commonLanguage
     * lists.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/commonWords")
    Observable<BasicResponse<CommonLanguageBean>> doCommonLanguage(@FieldMap Map<String, String> params);

    /**
     * Identical path, key and result type to commonLanguageList, so both methods send the same
     * request.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/commWords")
    Observable<BasicResponse<List<CommonLanguageBean>>> commonLanguage(@Field("doctorid") String doctorid);

    /**
     * Same request as commonLanguage; a change to the commWords endpoint must be made in both.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/commWords")
    Observable<BasicResponse<List<CommonLanguageBean>>> commonLanguageList(@Field("doctorid") String doctorid);

    /**
     * 问诊接单
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/inqorder/acceptOrder")
    Observable<BasicResponse<AcceptOrderBean>> doAccept(@Field("doctorid") String doctorid, @Field("orderId") String orderId);

    /**
     * 接单并拨打电话
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/telephone/acceptOrder")
    Observable<BasicResponse<AcceptOrderBean>> doPhoneAccept(@Field("doctorid") String doctorid, @Field("orderId") String orderId);

    /**
     * Same two fields and result bean as doAccept and doPhoneAccept, posted to the remcons path.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/remcons/acceptOrder")
    Observable<BasicResponse<AcceptOrderBean>> doRemoteAccept(@Field("doctorid") String doctorid, @Field("orderId") String orderId);

    /**
     * 问诊关闭订单
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/inqorder/finishOrder")
    Observable<BasicResponse> finishOrder(@Field("doctorid") String doctorid, @Field("orderId") String orderId);

    /**
     * 电话订单完成
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/telephone/finishOrder")
    Observable<BasicResponse> finishPhoneOrder(@Field("doctorid") String doctorid, @Field("orderId") String orderId);

    /**
     * 远程完成订单
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/remcons/finishOrder")
    Observable<BasicResponse> finishRemoteOrder(@Field("doctorid") String doctorid, @Field("orderId") String orderId);

    /**
     * 问诊拒绝退款订单
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/inqorder/quitOrder")
    Observable<BasicResponse> refusequitReason(@Field("doctorid") String doctorid, @Field("orderId") String orderId, @Field("reasonId") String reasonId, @Field("deptIds") String deptIds, @Field("doctorIds") String doctorIds, @Field("reason") String reason, @Field("remark") String remark);

    /**
     * Uses the capitalised key doctorId, unlike refusequitReason, which sends doctorid; the seven
     * String fields are omitted when null.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/doctorClinic/refuseRefundPay")
    Observable<BasicResponse> refuseClinicRefundPay(@Field("doctorId") String doctorId, @Field("orderId") String orderId, @Field("reasonId") String reasonId, @Field("deptIds") String deptIds, @Field("doctorIds") String doctorIds, @Field("reason") String reason, @Field("remark") String remark);

    /**
     * 电话患者申请退款
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/telephone/quitOrder")
    Observable<BasicResponse> refusePhoneQuitReason(@Field("doctorid") String doctorid, @Field("orderId") String orderId, @Field("reasonId") String reasonId, @Field("deptIds") String deptIds, @Field("doctorIds") String doctorIds, @Field("reason") String reason, @Field("remark") String remark);

    /**
     * 远程患者申请退款
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/remcons/applyQuitOrder")
    Observable<BasicResponse> applyQuitOrder(@FieldMap Map<String, String> params);

    /**
     * Map-based; decodes the progress into QuitApplyProgressBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/remcons/queryQuitApplyProgress")
    Observable<BasicResponse<QuitApplyProgressBean>> queryQuitApplyProgress(@FieldMap Map<String, String> params);

    /**
     * 申请远程退款
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/remcons/quitOrder")
    Observable<BasicResponse> quitOrder(@FieldMap Map<String, String> param);

    /**
     * 疾病标签列表
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/temp/deptDiseases")
    Observable<BasicResponse<List<DeptDiseaseBean>>> deptDiseases(@Field("doctorId") int doctorId);

    /**
     * Sends mcid and doctorid to the medHistory path; getMedHistoryV2 posts different fields to
     * the same path and gets the same list type.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/patient/medHistory")
    Observable<BasicResponse<List<VisitingRecordBean>>> getMedHistory(@Field("mcid") String mcid, @Field("doctorid") String doctorid);

    /**
     * Same path and result as getMedHistory but keyed by patId and type, both ints and always
     * sent.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/patient/medHistory")
    Observable<BasicResponse<List<VisitingRecordBean>>> getMedHistoryV2(@Field("doctorid") String doctorid, @Field("patId") int patId, @Field("type") int type);

    /**
     * caseId is a String; a null caseId is omitted.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/patient/archCase")
    Observable<BasicResponse<CaseBean>> getArchCase(@Field("doctorid") String doctorid, @Field("caseId") String caseId);

    /**
     * Only mcid is sent; the reply is a PatientInfoBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/bch/q/card/medCardInfo")
    Observable<BasicResponse<PatientInfoBean>> getMedCardInfo(@Field("mcid") String mcid);

    /**
     * A POST without FormUrlEncoded or parameters, so Retrofit sends an empty body; adding a field
     * here would also require the FormUrlEncoded annotation.
     */
    @POST("/ftapi/pub/q/common/serverTime")
    Observable<BasicResponse<ServerTime>> queryServiceTime();

    /**
     * sessionId is an int and always sent; the reply is a list of GroupMemberBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/message/queryGroupMember")
    Observable<BasicResponse<List<GroupMemberBean>>> rongGroupMember(@Field("sessionId") int sessionId);

    /**
     * Map-based; the reply is a list of RecentMessage.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/message/doctorRecentMessages")
    Observable<BasicResponse<List<RecentMessage>>> doctorRecentMessages(@FieldMap Map<String, String> params);

    /**
     * Two Strings; a null msgId is omitted.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/message/recallMessage")
    Observable<BasicResponse> recallMessage(@Field("doctorid") String doctorid, @Field("msgId") String msgId);

    /**
     * msgSource is an int and always sent; the three Strings are dropped when null.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/inqorder/doctorAnswered")
    Observable<BasicResponse<DoctorAnsweredBean>> doctorAnswered(@Field("doctorid") String doctorid, @Field("orderId") String orderId, @Field("msgUID") String msgUID, @Field("msgSource") int msgSource);

    /**
     * Map-based; decodes into UserToken.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/doctor/getRcUserToken")
    Observable<BasicResponse<UserToken>> doGetUserToken(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/message/bindCardMsg")
    Observable<BasicResponse> SendBindCardMsg(@FieldMap Map<String, String> params);

    /**
     * 获取医生首页标签
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/common/getDefinedStrings")
    Observable<BasicResponse<List<HomeStringBean>>> getHomeString(@Field("id") String id);

    /**
     * 医生首页公告
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/common/drUserGuild")
    Observable<BasicResponse<List<AppUpdateListBean>>> getHomNotiData(@Field("clientType") int clientType, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * All four fields are ints, so homeData 0 is sent as 0 rather than skipped.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/notice/doctorNotices")
    Observable<BasicResponse<List<HomeNewNotiBean>>> getHomeNewNotices(@Field("doctorid") int doctorid, @Field("homeData") int homeData, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * Several course ids must be joined into the single courseIds string by the caller; msgSource
     * is an int and always sent.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/inqorder/giveVodCourse")
    Observable<BasicResponse> giveVodCourse(@Field("doctorid") String doctorId, @Field("courseIds") String courseIds, @Field("orderId") String orderId, @Field("msgSource") int msgSource);

    /**
     * Two Strings; the reply is a VodPlayUrlBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/vod/getDoctorGiveUrl")
    Observable<BasicResponse<VodPlayUrlBean>> getVodPlayUrl(@Field("doctorid") String doctorId, @Field("vodOrderId") String vodOrderId);

    /**
     * Map-based; the reply is a list of ReferralHistoryBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/referral/queryReferHisList")
    Observable<BasicResponse<List<ReferralHistoryBean>>> refOrders(@FieldMap Map<String, String> params);

    /**
     * Map-based; returns the same ReferralPatInfoBean type as decodeCardQrcode, but as a list.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/bch/refer/queryReferPatientList")
    Observable<BasicResponse<List<ReferralPatInfoBean>>> queryReferPatientList(@FieldMap Map<String, String> params);

    /**
     * 开具统一处方单
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/presc/recipe")
    Observable<BasicResponse<PrescriptionHistoryInfoBean>> loadRecipe(@FieldMap Map<String, String> params);

    /**
     * 获取问诊表单Url
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/inqorder/getQformInqUrl")
    Observable<BasicResponse<String>> getQformInqUrl(@FieldMap Map<String, String> params);

    /**
     * Plus问诊大厅自动弹出问诊列表
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/inqorder/listQFormInqs")
    Observable<BasicResponse<List<InqSurfaceBean>>> listQFormInqs(@FieldMap Map<String, String> params);

    /**
     * Plus发送三方问诊
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/inqorder/sendQFormInq")
    Observable<BasicResponse> sendQFormInq(@FieldMap Map<String, String> params);

    /**
     * One int source; the reply is an OrderConditionBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/inqorder/orderCondition")
    Observable<BasicResponse<OrderConditionBean>> orderCondition(@Field("source") int source);

    /**
     * Uses the doctorId key with a capital I.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/doctorClinic/closeInqOrder")
    Observable<BasicResponse> closePresInqOrder(@Field("doctorId") String doctorId, @Field("orderId") String orderId);

    /**
     * The data is decoded as a plain String.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/hyhy/doctorQueryFilm")
    Observable<BasicResponse<String>> userQueryFilm(@FieldMap Map<String, String> params);

    /**
     * All four fields are ints and always sent, for example 1, 2, 0 and 1 as
     * doctorid=1&sysNoticeId=2&noticeType=0&type=1.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/sysNoticeStatus")
    Observable<BasicResponse> sysNoticeStatus(@Field("doctorid") int doctorId, @Field("sysNoticeId") int sysNoticeId, @Field("noticeType") int noticeType, @Field("type") int type);

    /**
     * Only doctorid; the reply is a list of CoursesBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/temp/queryCourses")
    Observable<BasicResponse<List<CoursesBean>>> queryCourses(@Field("doctorid") String doctorid);

    /**
     * Only orderId; the reply is a list of TeamMemberBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/doctor/teams")
    Observable<BasicResponse<List<TeamMemberBean>>> teams(@Field("orderId") String orderId);

    /**
     * Map-based; the reply is a list of QueryDrugGoodInfoBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/mall/q/doctorQueryMallDrugs")
    Observable<BasicResponse<List<QueryDrugGoodInfoBean>>> queryMallGoods(@FieldMap Map<String, String> params);

    /**
     * 问诊指派医生
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/inqorder/referral")
    Observable<BasicResponse> referral(@Field("orderId") String orderId, @Field("teamId") String teamId, @Field("controlDoctorId") String controlDoctorId);


    /**
     * Map-based; the reply is a list of CustomerInfo.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/getServiceInfo")
    Observable<BasicResponse<List<CustomerInfo>>> getServiceInfo(@FieldMap Map<String, String> params);

    /**
     * 获取门诊订单聊天记录Url
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/comm/getChatHisUrl")
    Observable<BasicResponse<CommWebUrlBean>> chatRecord(@Field("doctorid") String doctorid, @Field("orderId") String orderId);

    /**
     * 获取患者全部聊天记录Url
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/comm/getPatAllChatHisUrl")
    Observable<BasicResponse<CommWebUrlBean>> getPatAllChatHisUrl(@FieldMap Map<String, String> params);

    /**
     * 修改疑似感染状态
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/remcons/orderControl")
    Observable<BasicResponse> orderControl(@FieldMap Map<String, String> params);


    /**
     * Map-based; decodes into QiLuUserBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/qilu/doctor/transCardnoQrcodeToUser")
    Observable<BasicResponse<QiLuUserBean>> transCardnoQrcodeToUser(@FieldMap Map<String, String> params);

    /**
     * doctorid is an int; null majorIn or introduce values are left out of the form.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/introduce")
    Observable<BasicResponse> setDoctorInfo(@Field("doctorid") int doctorid, @Field("majorIn") String majorIn, @Field("introduce") String introduce);

    // 图文消息插卡
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/createAnnounce")
    Observable<BasicResponse> setAnnounce(@Field("doctorid") String doctorid, @Field("content") String content, @Field("validTime") String validTime);

    // 图文消息更新插卡的状态为失效
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/updateAnnounce")
    Observable<BasicResponse> updateAnnounce(@Field("doctorid") String doctorid, @Field("id") int id, @Field("status") int status);

    /**
     * Returns DynamicBean; blogId, havePic and picNum are ints and always sent, so a caller must
     * give each a value.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/p/drblog/doctor/uploadBlog")
    Observable<BasicResponse<DynamicBean>> sendDynamic(@Field("doctorid") int doctorid, @Field("blogId") int blogId, @Field("content") String content, @Field("havePic") int havePic, @Field("picNum") int picNum);

    //pub/p/drblog/doctor/ctrlContent
    @FormUrlEncoded
    @POST("/ftapi/pub/p/drblog/doctor/ctrlContent")
    Observable<BasicResponse> setOperationContent(@Field("doctorid") int doctorid, @Field("blogId") int blogId, @Field("operation") String operation);

    /**
     * articleId is a String and type an int.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/p/drblog/doctor/publishBlogArticle")
    Observable<BasicResponse> sendAeticlet(@Field("doctorid") int doctorid, @Field("articleId") String articleId, @Field("type") int type);

    /**
     * Same two fields as sendAeticlet, posted to a query path; the reply is one HealthAeticleBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/drblog/doctor/queryDoctorBlogArticle")
    Observable<BasicResponse<HealthAeticleBean>> queryArticle(@Field("doctorid") int doctorid, @Field("articleId") String articleId);

    /**
     * Map-based; the reply is a MainADBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/common/homeAdvertisement")
    Observable<BasicResponse<MainADBean>> homeIndexAd(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/message/sendCustomMessage")
    Observable<BasicResponse> sendCustomMessage(@FieldMap Map<String, String> params);

    /**
     * Only doctorid; the reply is a list of QueryIdCardImageBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/doctor/queryIdcard")
    Observable<BasicResponse<List<QueryIdCardImageBean>>> queryIdcard(@Field("doctorid") String doctorId);

    /**
     * Sends only the int id; no doctor id accompanies it.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/p/doctor/delIdcard")
    Observable<BasicResponse> delIdcard(@Field("id") int id);

    /**
     * Map-based; the reply is an ImgFromMegIdBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/common/getImgFromMegId")
    Observable<BasicResponse<ImgFromMegIdBean>> getImgFromMegId(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a DoctorHomePageBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/unidoctor/getDoctorInfo")
    Observable<BasicResponse<DoctorHomePageBean>> getDoctorHomePage(@FieldMap Map<String, String> params);

    /**
     * 添加自定义标签
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/customTags")
    Observable<BasicResponse> addCustomLabel(@Field("doctorid") int doctorid, @Field("ctrlType") int ctrlType, @Field("name") String name);

    /**
     * Posts to the same customTags path as addCustomLabel and deleteCustomLabel; the requests
     * differ only in the fields sent and the ctrlType value the caller passes.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/customTags")
    Observable<BasicResponse> saveCustomLabel(@Field("doctorid") int doctorid, @Field("ctrlType") int ctrlType, @Field("name") String name, @Field("id") int id);

    /**
     * Same path as the other two customTags calls but without a name; id and ctrlType are ints and
     * always sent.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/p/doctor/customTags")
    Observable<BasicResponse> deleteCustomLabel(@Field("doctorid") int doctorid, @Field("ctrlType") int ctrlType, @Field("id") int id);

    /**
     * Only doctorid; the reply is a list of CustomLabelBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/queryCustomTags")
    Observable<BasicResponse<List<CustomLabelBean>>> customLabelList(@Field("doctorid") String doctorid);

    /**
     * Map-based; decodes into Article.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/p/article/getInfoByCode")
    Observable<BasicResponse<Article>> getInfoByCode(@FieldMap Map<String, String> params);

    /**
     * A parameterless GET; the reply is a list of DoctorItemBean.
     */
    @GET("/ftapi/ihos/q/temp/doctors")
    Observable<BasicResponse<List<DoctorItemBean>>> doctors();

    /**
     * One int hospId; the reply is a list of SelectBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/temp/deptDoctors4Inquiring")
    Observable<BasicResponse<List<SelectBean>>> getList(@Field("hospId") int hospId);

    /**
     * One int hospId; the reply is a list of NewsTypeBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/temp/getArticleTypes")
    Observable<BasicResponse<List<NewsTypeBean>>> getNewsType(@Field("hospId") int hospId);

    /**
     * containMember is an int and always sent; the reply is a PatientGroupMemberBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/tabGroups")
    Observable<BasicResponse<PatientGroupMemberBean>> loadGroupMemberData(@Field("doctorid") int doctorid, @Field("containMember") int containMember);

    /**
     * Only the int doctorid; the reply is a list of GroupsBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/groups")
    Observable<BasicResponse<List<GroupsBean>>> loadGroupsData(@Field("doctorid") int doctorid);

    /**
     * Both ids are ints; the reply is an EditGroupsBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/groupInfo")
    Observable<BasicResponse<EditGroupsBean>> loadGroupInfo(@Field("doctorid") int doctorid, @Field("groupId") int groupId);

    //新的订单接口
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/doctor/umOrders")
    Observable<BasicResponse<List<OrderItemBean>>> getNewOrders(@Field("doctorid") String doctorId,
                                                                @Field("inqStatus") String inqStatus,
                                                                @Field("applyStatus") String applyStatus,
                                                                @Field("complainStatus") String complainStatus,
                                                                @Field("orderTimeId") String timeOrderId,
                                                                @Field("serviceId") String serviceId,
                                                                @Field("page") String page,
                                                                @Field("pageSize") String pageSize
    );

    /**
     * Another umOrders call; all five fields are Strings and each is omitted when null, and the
     * reply is decoded into SurveyListBean items.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/doctor/umOrders")
    Observable<BasicResponse<List<SurveyListBean>>> loadDataSurveyList(@Field("doctorid") String doctorid,
                                                                       @Field("serviceId") String serviceId,
                                                                       @Field("inqStatus") String inqStatus,
                                                                       @Field("page") String page,
                                                                       @Field("pageSize") String pageSize);

    /**
     * Posts to the same inqTimeSetting path that loadTimeSet queries, adding type and categoryId;
     * all three are ints and always sent.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/doctor/inqTimeSetting")
    Observable<BasicResponse> setTimeSetType(@Field("doctorid") int doctorid,
                                             @Field("type") int type,
                                             @Field("categoryId") int categoryId);

    /**
     * One int type; the reply is a list of TimeBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/doctor/inqTimeSetType")
    Observable<BasicResponse<List<TimeBean>>> loadTimeSetType(@Field("type") int type);

    /**
     * Same path as setTimeSetType but with only doctorid, decoding the reply into LoadTimeBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/doctor/inqTimeSetting")
    Observable<BasicResponse<LoadTimeBean>> loadTimeSet(@Field("doctorid") int doctorid);

    /**
     * Returns the same RegHospitalDepts list type as queryHospitalDepts, so both paths must reply
     * in that shape.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/bch/refer/queryReferDeptList")
    Observable<BasicResponse<List<RegHospitalDepts>>> queryBchReferDeptList(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of RegHospital, the type queryRemoteHospital also uses.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/referral/queryDoctorReferralHospitals")
    Observable<BasicResponse<List<RegHospital>>> queryHospital(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of RegHospitalDepts.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/hospital/hospDepts")
    Observable<BasicResponse<List<RegHospitalDepts>>> queryHospitalDepts(@FieldMap Map<String, String> params);

    /**
     * Returns the same RegSource list type as queryDeptTokens.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/regtoken/queryTokens")
    Observable<BasicResponse<List<RegSource>>> queryBeiErTokens(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of RegSource.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/qilu/doctor/queryTokens")
    Observable<BasicResponse<List<RegSource>>> queryDeptTokens(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of RegSourceSchedule.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/qilu/doctor/queryTokenSchedule")
    Observable<BasicResponse<List<RegSourceSchedule>>> queryDeptTokenSchedule(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of InspectReportBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/lispacs/queryReports")
    Observable<BasicResponse<List<InspectReportBean>>> queryPacsReports(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of QiluReports.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/lispacs/queryLisReports")
    Observable<BasicResponse<List<QiluReports>>> queryLisReports(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of UserMedCardInfo.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/card/queryUserMedCards")
    Observable<BasicResponse<List<UserMedCardInfo>>> queryUserMedCards(@FieldMap Map<String, String> params);

    /**
     * Map-based; decodes into PlusOrderConfirmResult.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/p/ps/putAptOrder")
    Observable<BasicResponse<PlusOrderConfirmResult>> putPlusAptOrder(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of PlusDeptSourceBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/ps/queryRegToken")
    Observable<BasicResponse<List<PlusDeptSourceBean>>> queryPlusRegToken(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of RegReferralHospitalBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/ps/queryRefHospital")
    Observable<BasicResponse<List<RegReferralHospitalBean>>> queryRefPlusHospital(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of PlusHospDeptBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/ps/queryRefHospDept")
    Observable<BasicResponse<List<PlusHospDeptBean>>> queryRefHospDept(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of RegHistoryListBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/ps/queryAptPatList")
    Observable<BasicResponse<List<RegHistoryListBean>>> queryAptHistoryList(@FieldMap Map<String, String> params);

    /**
     * The list items share the QLTestReportListBean type with queryQLLisReportInfo's single reply,
     * so that bean must fit both.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/lispacs/v2/queryLisReports")
    Observable<BasicResponse<List<QLTestReportListBean>>> queryQLLisReports(@FieldMap Map<String, String> params);

    /**
     * Map-based; returns a single QLTestReportListBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/lispacs/v2/queryLisReportInfo")
    Observable<BasicResponse<QLTestReportListBean>> queryQLLisReportInfo(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of QLInspectReportListBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/qilu/uniplrep/queryFusionReports")
    Observable<BasicResponse<List<QLInspectReportListBean>>> queryQLFusionReports(@FieldMap Map<String, String> params);

    /**
     * The data is decoded as a plain String.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/qilu/uniplrep/queryReportInfo")
    Observable<BasicResponse<String>> queryPDFReportInfo(@FieldMap Map<String, String> params);
    //圖文
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/remcons/queryOrders")
    Observable<BasicResponse<List<RemoteOrderListBean>>> queryRemoteOrders(@FieldMap Map<String, String> params);
    //支持远程的医院
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/remcon/querySupportHospitals")
    Observable<BasicResponse<List<RegHospital>>> queryRemoteHospital(@FieldMap Map<String, String> params);
    //图文申请信息
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/remcons/queryOrderInfo")
    Observable<BasicResponse<RemoteOrderInfoBean>> queryOrderInfo(@FieldMap Map<String, String> params);
    //订单状态
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/remcons/queryOrderStatus")
    Observable<BasicResponse<OrderPayStatusBean>> queryOrderStatus(@FieldMap Map<String, String> params);
    //线上支付
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/remcons/applyUnipay")
    Observable<BasicResponse<RemotePayInfoBean>> getApplyUnipay(@FieldMap Map<String, String> params);
    //图文发送信息
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/remcons/querySessionInfo")
    Observable<BasicResponse<RemoteSessionInfo>> querySessionInfo(@FieldMap Map<String, String> params);
    //申请问诊
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/remcons/createOrderPreInfo")
    Observable<BasicResponse> createOrderPreInfo(@FieldMap Map<String, String> params);
    //阅读信息
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/remcons/readOrderPreInfo")
    Observable<BasicResponse> readOrderPreInfo(@FieldMap Map<String, String> params);
    //回复信息
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/remcons/createAssistOrder")
    Observable<BasicResponse<RemoteConfirmResultBean>> createAssistOrder(@FieldMap Map<String, String> params);
    //延长
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/remcons/delayOrder")
    Observable<BasicResponse> delayRemoteOrder(@Field("doctorid") String doctorId, @Field("orderId") String orderId);
    //拒绝理由
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/remcons/refuseOrder")
    Observable<BasicResponse> refuseClinicReason(@Field("doctorId") String doctorId, @Field("orderId") String orderId, @Field("reasonId") String reasonId, @Field("deptIds") String deptIds, @Field("doctorIds") String doctorIds, @Field("reason") String reason, @Field("remark") String remark);
    //开具处方控制
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/presc/v2/createFacedOrder")
    Observable<BasicResponse> createFacedOrder(@FieldMap Map<String, String> params);
    //分诊
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/remcons/queryAssistDoctors")
    Observable<BasicResponse<List<DeptSourceBean>>> queryAssistDoctors(@FieldMap Map<String, String> params);


    //配置项
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/visit/queryConfigs")
    Observable<BasicResponse<QueryConfigsBean>> queryConfigs(@FieldMap Map<String, String> params);
    //新建表单
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/visit/doctor/saveDoctorPlan")
    Observable<BasicResponse<SavePlanResultBean>> savePlan(@FieldMap Map<String, String> params);
    //修改表单
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/visit/doctor/updateDoctorPlan")
    Observable<BasicResponse<SavePlanResultBean>> updatePlan(@FieldMap Map<String, String> params);


    /**
     * picNum is an int and always sent; the reply is a list of WhitHoldImageBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/doctor/uploadIdcardPic")
    Observable<BasicResponse<List<WhitHoldImageBean>>> uploadIdcardPic(@Field("doctorid") String doctorId, @Field("picNum") int picNum);

    /**
     * Map-based; the reply is a list of FunctionIconsBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/common/queryIcons")
    Observable<BasicResponse<List<FunctionIconsBean>>> queryIcons(@FieldMap Map<String, String> params);

    /**
     * The two date strings are omitted when null.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/doctor/hosVisitInfo")
    Observable<BasicResponse<List<PatientNewBean>>> getHistoryVisitInfo(@Field("doctorid") String doctorid, @Field("startDate") String startDate, @Field("endDate") String endDate);

    /**
     * Only doctorid; the reply is a list of PatientListDateBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/doctor/hosVisitDays")
    Observable<BasicResponse<List<PatientListDateBean>>> getVisitInfo(@Field("doctorid") String doctorid);

    /**
     * hospPMedcardCode is omitted when null; the reply is a NextPageBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/doctor/hosVisitNextPage")
    Observable<BasicResponse<NextPageBean>> getHosVisitNextPage(@Field("doctorid") String doctorid, @Field("hospPMedcardCode") String hospPMedcardCode);

    /**
     * Map-based; the reply is a list of PatientRecipelBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/hosvc/q/doctor/hospRecipeInfo")
    Observable<BasicResponse<List<PatientRecipelBean>>> getPtRxInfo(@FieldMap Map<String, String> params);

    /**
     * Only doctorid; the reply is a list of EditNoticeBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/doctor/announce")
    Observable<BasicResponse<List<EditNoticeBean>>> getAnnounce(@Field("doctorid") String doctorid);

    /**
     * Sends the int id under doctorId with a capital I.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/unidoctor/queryDoctorAnnounces")
    Observable<BasicResponse<List<InqDoctorNotiBean>>> queryAnnounce(@Field("doctorId") int doctorId);

    /**
     * Map-based; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/doctor/upDoctorPhone")
    Observable<BasicResponse> upDoctorPhone(@FieldMap Map<String, String> params);

    /**
     * Four Strings, each dropped from the body when null.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/presc/queryDoctorRecipes")
    Observable<BasicResponse<List<PrescriptionHistoryBean>>> getFacedHisLists(@Field("doctorid") String doctorid, @Field("serviceId") String serviceId, @Field("startDate") String startDate, @Field("endDate") String endDate);

    /**
     * Map-based; the reply is a list of InqPrecsEntranceBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/presc/v2/queryCreateEntrance")
    Observable<BasicResponse<List<InqPrecsEntranceBean>>> inqPrecsEntrance(@FieldMap Map<String, String> params);

    /**
     * Returns one PrescriptionTemplateListBean, the same type queryPrescriptionTemplateLists
     * returns as list items.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/presc/v2/queryTemplateInfo")
    Observable<BasicResponse<PrescriptionTemplateListBean>> queryTemplateInfo(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of PrescriptionTemplateListBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/presc/v2/queryTemplates")
    Observable<BasicResponse<List<PrescriptionTemplateListBean>>> queryPrescriptionTemplateLists(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of ImitateOrderBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/inqorder/lianou/queryImitateOrders")
    Observable<BasicResponse<List<ImitateOrderBean>>> queryImitateOrders(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of QueryProductBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/mall/q/queryNourishment")
    Observable<BasicResponse<List<QueryProductBean>>> queryNourishment(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of TemplateCreateEntranceBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/presc/queryTemplateType")
    Observable<BasicResponse<List<TemplateCreateEntranceBean>>> loadTemplateCreateEntrance(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a PrescribingSessionBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/inqorder/lianou/querySession")
    Observable<BasicResponse<PrescribingSessionBean>> queryLianOuSession(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a DoctorSessionChatInfo.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/doctor/doctorSessionChatInfo")
    Observable<BasicResponse<DoctorSessionChatInfo>> doctorSessionChatInfo(@FieldMap Map<String, String> params);

    /**
     * Sends only doctorId; a null id leaves the form empty.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/doctor/queryDoctorDkdjDisplay")
    Observable<BasicResponse<DoctorDkdjDisplayBean>> queryDoctorDkdjDisplay(@Field("doctorId") String doctorId);



    /**
     * A parameterless GET; the reply is a list of InqDeptBean.
     */
    @GET("/ftapi/pub/q/unidept/queryUniDepts")
    Observable<BasicResponse<List<InqDeptBean>>> queryUniDepts();

    /**
     * One int deptId; the reply is a list of DiseasesBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/disease/queryDiseaseWithDept")
    Observable<BasicResponse<List<DiseasesBean>>> queryDiseaseWithDept(@Field("deptId") int deptId);

    /**
     * One int tagId; the reply is a list of InqDiseaseHotBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/disease/queryDiseaseWithBigTag")
    Observable<BasicResponse<List<InqDiseaseHotBean>>> queryDiseaseWithBigTag(@Field("tagId") int tagId);

    /**
     * Only doctorId; the reply is a list of VisitInformationBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/unidoctor/queryDoctorViewInfo")
    Observable<BasicResponse<List<VisitInformationBean>>> queryDoctorViewInfo(@Field("doctorId") String doctorId);

    /**
     * Map-based; the reply is a list of NewDoctorItem.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/unidoctor/queryUniDoctorsByHospital")
    Observable<BasicResponse<List<NewDoctorItem>>> queryDoctorByHospital(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of SelectDiseaseBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/comm/queryDiseaseList")
    Observable<BasicResponse<List<SelectDiseaseBean>>> getSelectDiseasesList(@FieldMap Map<String, String> params);

    /**
     * Map-based, like reGiveVisitPlan beside it; neither returns a typed payload.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/visit/doctor/giveVisitPlan")
    Observable<BasicResponse> giveVisitPlan(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/visit/doctor/reGiveVisitPlan")
    Observable<BasicResponse> reGiveVisitPlan(@FieldMap Map<String, String> params);

    /**
     * Returns the same MyFollowUpPlanBean list type as queryVisitTempPlans.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/visit/doctor/queryMyVisitPlans")
    Observable<BasicResponse<List<MyFollowUpPlanBean>>> getFollowUpPlanList(@FieldMap Map<String, String> params);

    /**
     * Decodes into DefaultFollowUpTaskInfoBean, the type queryPatientInfo and queryPlanInfo also
     * return from their own paths.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/visit/doctor/queryDoctorTempVisitPlanInfo")
    Observable<BasicResponse<DefaultFollowUpTaskInfoBean>> queryDoctorTempVisitPlanInfo(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/visit/doctor/deleteDoctorPlan")
    Observable<BasicResponse> deleteDoctorPlan(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of MyFollowUpPlanBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/visit/doctor/queryVisitTempPlans")
    Observable<BasicResponse<List<MyFollowUpPlanBean>>> queryVisitTempPlans(@FieldMap Map<String, String> params);

    /**
     * Map-based; decodes into DefaultFollowUpTaskInfoBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/visit/doctor/queryPatientVisitPlanInfo")
    Observable<BasicResponse<DefaultFollowUpTaskInfoBean>> queryPatientInfo(@FieldMap Map<String, String> params);

    /**
     * Map-based; decodes into DefaultFollowUpTaskInfoBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/visit/doctor/queryDoctorVisitPlanInfo")
    Observable<BasicResponse<DefaultFollowUpTaskInfoBean>> queryPlanInfo(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of PatientListInfoBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/visit/doctor/queryPatientList")
    Observable<BasicResponse<List<PatientListInfoBean>>> queryPatientList(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a PlanGiveRecordInfoBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/visit/doctor/queryPlanGiveRecords")
    Observable<BasicResponse<PlanGiveRecordInfoBean>> queryPlanGiveRecords(@FieldMap Map<String, String> params);

    /**
     * type is an int and always sent; a null doctorId is omitted.
     */
    @FormUrlEncoded
    @POST("/ftapi/comm/q/qr/qrCodeSecretStr")
    Observable<BasicResponse<QrCodeSecretStrBean>> getQRCode(@Field("doctorId") String doctorId,@Field("type")int type);

    /**
     * Map-based; the reply is a list of LiveListBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/pub/q/live/queryList")
    Observable<BasicResponse<List<LiveListBean>>> queryList(@FieldMap Map<String, String> params);

    /**
     * Fetches the options that setOrderType posts back; both send orderId and doctorid.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/inqorder/delayOrderType")
    Observable<BasicResponse<List<ContinueInquiringBean>>> loadOrderType(@Field("orderId") String orderId, @Field("doctorid") String doctorId);

    /**
     * delayId is an int and always sent.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/inqorder/delayOrder")
    Observable<BasicResponse> setOrderType(@Field("orderId") String orderId, @Field("doctorid") String doctorId, @Field("delayId") int delayId);

    /**
     * Map-based; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/presc/v2/giveBindCardMsg")
    Observable<BasicResponse> giveBindCardMsg(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/presc/updateFacedStatus")
    Observable<BasicResponse> updateFacedStatus(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/presc/updateFacedDraft")
    Observable<BasicResponse> updateFacedDraft(@FieldMap Map<String, String> params);

    /**
     * Returns the same SelectAllBean list type as queryFacedDrafts.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/presc/v2/querySplitPlan")
    Observable<BasicResponse<List<SelectAllBean>>> querySplitPlans(@FieldMap Map<String, String> params);

    /**
     * Only the int doctorid; the reply is a QueryFacedDoctorProcessBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/presc/queryFacedDoctorProcess")
    Observable<BasicResponse<QueryFacedDoctorProcessBean>> queryFacedDoctorProcess(@Field("doctorid") int doctorId);

    /**
     * Map-based; the reply is a QueryPatientCardInfoBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/presc/queryPatientInfo")
    Observable<BasicResponse<QueryPatientCardInfoBean>> queryPatientCardInfo(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a list of SelectAllBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/presc/queryFacedDrafts")
    Observable<BasicResponse<List<SelectAllBean>>> queryFacedDrafts(@FieldMap Map<String, String> params);

    /**
     * Map-based; the reply is a FacingEachOtherBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/presc/genFacedPrescQrCode")
    Observable<BasicResponse<FacingEachOtherBean>> genFacedPrescQrCode(@FieldMap Map<String, String> params);

    /**
     * A parameterless GET; the reply is a list of VideoTagBean.
     */
    @GET("/ftapi/ihos/q/temp/vodTag")
    Observable<BasicResponse<List<VideoTagBean>>> queryVideoTag();

    /**
     * canCheckIn is an int and always sent; a null name is omitted.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/createGroup")
    Observable<BasicResponse> createGroup(@Field("doctorid") int doctorId, @Field("name") String name, @Field("canCheckIn") int canCheckIn);

    /**
     * Both ids are ints.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/deleteGroup")
    Observable<BasicResponse> deleteGroup(@Field("doctorid") int doctorId, @Field("groupId") int groupId);

    /**
     * Four ints and a name; every int goes out even when 0, so a caller updating one setting must
     * still pass current values for the rest.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/updateGroup")
    Observable<BasicResponse> updateGroup(@Field("doctorid") int doctorId, @Field("groupId") int groupId, @Field("name") String name, @Field("canCheckIn") int canCheckIn, @Field("autoSendMsg") int autoSendMsg);

    /**
     * A parameterless GET; the reply is a list of CheckMsgTypeBean.
     */
    @GET("/ftapi/ihos/q/outline/checkInMsgType")
    Observable<BasicResponse<List<CheckMsgTypeBean>>> checkInMsgType();

    /**
     * Eight fields, six of them ints that are always sent, for example msgId 0 and voteId 0 as
     * msgId=0&voteId=0; only msgType and content drop out when null.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/p/outline/message")
    Observable<BasicResponse> SetUpMessage(@Field("doctorid") int doctorId, @Field("groupId") int groupId, @Field("ctrlType") int ctrlType, @Field("msgType") String msgType, @Field("content") String content, @Field("msgId") int msgId, @Field("articleId") int articleId, @Field("voteId") int voteId);

    /**
     * patId and packageId are ints and always sent; the reply is a SpecialPackageInfoBean.
     */
    @FormUrlEncoded
    @POST("/ftapi/ihos/q/outline/queryHisSpecPackInfo")
    Observable<BasicResponse<SpecialPackageInfoBean>> loadSpecialPackageInfoV2(@Field("doctorid") String doctorid, @Field("patId") int patId, @Field("packageId") int packageId);
}
