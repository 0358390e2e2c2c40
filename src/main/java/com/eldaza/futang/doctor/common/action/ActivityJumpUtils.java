/*
 * Opens the app's screens through static helpers, one per destination, and keeps no fields or
 * other shared state. Each helper builds an explicit Intent for one Activity, attaches its
 * arguments as extras under fixed string keys, and starts it. The target screen must read each
 * extra back with exactly the same key string, so a key changed here or there silently yields a
 * default value instead of an error. Most helpers use startActivity; the template-title,
 * patient-group, prescription-confirm and picker helpers use startActivityForResult, so their
 * replies come back to the calling Activity's onActivityResult. Two report helpers pick the target
 * class at run time from a field of the bean passed in.
 */
package com.eldaza.futang.doctor.common.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eldaza.futang.doctor.module.facingeachother.ConfirmPrescribingActivity;
import com.eldaza.futang.doctor.module.facingeachother.FacingEachOtherActivity;
import com.eldaza.futang.doctor.module.facingeachother.PrescriptionHistoryActivity;
import com.eldaza.futang.doctor.module.facingeachother.SelectPharmacyTypeActivity;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;
import com.eldaza.futang.doctor.module.followup.CreateFollowUpPlanActivity;
import com.eldaza.futang.doctor.module.followup.DoctorReplyPatActivity;
import com.eldaza.futang.doctor.module.followup.FollowUpPlanActivity;
import com.eldaza.futang.doctor.module.followup.FollowUpPlanTemplateActivity;
import com.eldaza.futang.doctor.module.followup.FollowUpRecordInfoActivity;
import com.eldaza.futang.doctor.module.followup.MyFollowUpPlanActivity;
import com.eldaza.futang.doctor.module.followup.PatientFollowUpPlanHistoryActivity;
import com.eldaza.futang.doctor.module.followup.PatientFollowUpPlanInfoActivity;
import com.eldaza.futang.doctor.module.followup.PatientGroupListActivity;
import com.eldaza.futang.doctor.module.followup.PlanDistributionRecordActivity;
import com.eldaza.futang.doctor.module.followup.SelectArticleActivity;
import com.eldaza.futang.doctor.module.followup.SelectDiseaseActivity;
import com.eldaza.futang.doctor.module.followup.SelectDrugsActivity;
import com.eldaza.futang.doctor.module.followup.SelectPatientActivity;
import com.eldaza.futang.doctor.module.followup.SelectProductActivity;
import com.eldaza.futang.doctor.module.followup.SendFollowUpPlanActivity;
import com.eldaza.futang.doctor.module.main.referral.HospitalListActivity;
import com.eldaza.futang.doctor.module.main.referral.ReferralHomeActivity;
import com.eldaza.futang.doctor.module.main.referral.RegDeptInfoActivity;
import com.eldaza.futang.doctor.module.main.referral.RegOrderConfirmActivity;
import com.eldaza.futang.doctor.module.main.referral.RegResultActivity;
import com.eldaza.futang.doctor.module.main.referral.RegSourceDeptActivity;
import com.eldaza.futang.doctor.module.main.referral.RegistrationHospitalActivity;
import com.eldaza.futang.doctor.module.main.referral.bean.RegOrderSubmit;
import com.eldaza.futang.doctor.module.main.referral.bean.SubmitRegOrderResult;
import com.eldaza.futang.doctor.module.main.referralplus.PlusOrderConfirmActivity;
import com.eldaza.futang.doctor.module.main.referralplus.RegPlusResultActivity;
import com.eldaza.futang.doctor.module.main.referralplus.RegPlusSourceActivity;
import com.eldaza.futang.doctor.module.main.referralplus.bean.PlusOrderSubmitBean;
import com.eldaza.futang.doctor.module.qlreport.QLOnlineInspectReportInfoActivity;
import com.eldaza.futang.doctor.module.qlreport.QLStandAloneInspectReportInfoActivity;
import com.eldaza.futang.doctor.module.qlreport.QLTestReportInfoActivity;
import com.eldaza.futang.doctor.module.qlreport.bean.QLInspectReportListBean;
import com.eldaza.futang.doctor.module.remote.RemoteOrderApplyInfoActivity;
import com.eldaza.futang.doctor.module.remote.RemoteOrderEndInfoActivity;
import com.eldaza.futang.doctor.module.remote.RemoteOrderListActivity;
import com.eldaza.futang.doctor.module.remote.RemoteRongChatActivity;
import com.eldaza.futang.doctor.module.remote.apply.RemoteConsultationHospListActivity;
import com.eldaza.futang.doctor.module.remote.apply.RemoteDeptSourceActivity;
import com.eldaza.futang.doctor.module.remote.apply.RemoteHospitalInfoActivity;
import com.eldaza.futang.doctor.module.remote.apply.RemoteOrderConfirmActivity;
import com.eldaza.futang.doctor.module.remote.apply.RemotePayActivity;
import com.eldaza.futang.doctor.module.remote.apply.RemotePayResultActivity;
import com.eldaza.futang.doctor.module.remote.apply.bean.DoctorAptInfoBean;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.module.takeinq.InqSurfaceInfoActivity;
import com.eldaza.futang.doctor.module.takeinq.InqSurfaceListActivity;
import com.eldaza.futang.doctor.module.takeinq.SearchInqSurfaceActivity;
import com.eldaza.futang.doctor.module.template.PresTempSearchActivity;
import com.eldaza.futang.doctor.module.template.PresTemplateEditTitleActivity;
import com.eldaza.futang.doctor.module.template.PrescriptionTemplateEditActivity;
import com.eldaza.futang.doctor.module.template.PrescriptionTemplateInfoActivity;
import com.eldaza.futang.doctor.module.template.PrescriptionTemplateListActivity;
import com.eldaza.futang.doctor.module.testreport.ColorDopplerUltrasoundReportInfoActivity;
import com.eldaza.futang.doctor.module.testreport.InspectReportInfoActivity;
import com.eldaza.futang.doctor.module.testreport.ReportInfoActivity;
import com.eldaza.futang.doctor.module.testreport.bean.InspectReportBean;
import com.eldaza.futang.doctor.module.testreport.bean.QiluReports;
import com.eldaza.futang.doctor.module.user.BehaviorCodeShowDialogActivity;
import com.eldaza.futang.doctor.module.user.LoginActivity;
import com.eldaza.futang.doctor.module.video.VideoViewActivity;
import com.eldaza.futang.doctor.module.web.Base64PDFActivity;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;

import java.util.ArrayList;

/**
 * 统一管理App中Activity页面的跳转
 *
 */
public class ActivityJumpUtils{

    /**
     * 掌上会诊HomeWebActivity
     */
    public static void openHomeWebActivity(Context activity,String url){
        // The page address travels under the key web_url, and the web screen has to read that
        // exact key; any other name leaves the address unset.
        Intent intent = new Intent(activity,HomeWebActivity.class);
        intent.putExtra("web_url",url);
        // Only a Context is required here, so callers that are not Activities can use this helper;
        // no intent flags are added before the start.
        activity.startActivity(intent);
    }

    /**
     * 病历详情PatientDetailActivity
     */
    public static void openPatientDetailActivity(Context activity, int patId, int mCurrentItem, int mImSessionId){
        // Three int extras go to the case detail screen, and the patient id is stored under patId.
        Intent intent = new Intent(activity,PatientDetailActivity.class);
        intent.putExtra("patId",patId);
        // The caller's current tab index is stored under the key status rather than a name
        // matching the parameter, so the detail screen must read status to get it.
        intent.putExtra("status",mCurrentItem);
        // The IM session id goes under KEY_IM_SESSION_ID, an upper-case key unlike the camel-case
        // keys used elsewhere in this class.
        intent.putExtra("KEY_IM_SESSION_ID",mImSessionId);
        activity.startActivity(intent);
    }

    /**
     * 去往报告单
     */
    public static void openReportInfo(Activity activity,QiluReports item,int hospId){
        // The report bean is passed as one extra. putExtra accepts such an object only through its
        // Serializable or Parcelable overloads, so QiluReports must implement one of them for this
        // call to compile.
        Intent intent = new Intent(activity,ReportInfoActivity.class);
        intent.putExtra("ChooseReportInfo",item);
        intent.putExtra("hospId",hospId);
        activity.startActivity(intent);
    }
    /**
     * 去往检验报告单
     */
    public static void openInspectReportInfo(Activity activity, InspectReportBean item, int hospId){
        // The intent starts without a target class so that the class can be chosen from the report
        // type just below.
        Intent intent = new Intent();
        if (item != null){
            // A reportType of 1 opens the color Doppler ultrasound screen. Any other value, for
            // example 0 or 2, falls to the general inspection report screen.
            if (item.getReportType() == 1){
                intent.setClass(activity,ColorDopplerUltrasoundReportInfoActivity.class);//彩超
            } else {
                intent.setClass(activity,InspectReportInfoActivity.class);
            }
        }
        // These extras are attached after the branch, so both possible detail screens receive the
        // bean under ChooseReportInfo and the hospital under hospId.
        intent.putExtra("ChooseReportInfo",item);
        intent.putExtra("hospId",hospId);
        activity.startActivity(intent);
    }


    //===以下模块为首页模块跳转activity===

    /**
     * 免费导诊
     * HospitalListActivity
     */
    public static void openHospitalListActivity(Activity activity){
        // Opens the hospital list with no extras at all.
        activity.startActivity(new Intent(activity,HospitalListActivity.class));
    }

    /**
     * 预约挂号-点击一体机
     * ReferralHomeActivity
     */
    public static void openReferralHomeActivity(Activity activity,int HospitalId){
        Intent intent = new Intent(activity,ReferralHomeActivity.class);
        // The hospital id uses the key HospitalId with a capital H. The registration-hospital,
        // remote-hospital-info and remote-department screens below use the same key.
        intent.putExtra("HospitalId",HospitalId);
        activity.startActivity(intent);
    }

    /**
     * 预约挂号
     * 患者点击左上角图标跳转界面
     * RegistrationHospitalActivity
     */
    public static void openRegistrationHospitalActivity(Activity activity,int HospitalId){
        Intent intent = new Intent(activity,RegistrationHospitalActivity.class);
        intent.putExtra("HospitalId",HospitalId);
        activity.startActivity(intent);
    }

    /**
     * 预约挂号
     * 患者点击子项跳转界面
     * RegSourceDeptActivity
     */
    public static void openRegSourceDept(Activity activity,int hospitalId,String hospitalName,
                                int deptId,String deptName,int deptSourceType){
        // Ids and display names are sent side by side under capitalised keys. deptSourceType is
        // forwarded unchanged as DeptSourceType.
        Intent intent = new Intent(activity,RegSourceDeptActivity.class);
        intent.putExtra("HospitalId",hospitalId);
        intent.putExtra("HospitalName",hospitalName);
        intent.putExtra("DeptId",deptId);
        intent.putExtra("DeptName",deptName);
        intent.putExtra("DeptSourceType",deptSourceType);
        activity.startActivity(intent);
    }

    /**
     * 预约挂号-挂号下单-RegOrderConfirmActivity
     */
    public static void openRegSourceOrder(Activity activity,RegOrderSubmit orderSubmit){
        Intent intent = new Intent(activity,RegOrderConfirmActivity.class);
        // The whole order object is passed under RegSubmitOrderInfo, so RegOrderSubmit must be
        // Serializable or Parcelable for putExtra to accept it.
        intent.putExtra("RegSubmitOrderInfo",orderSubmit);
        activity.startActivity(intent);
    }

    /**
     * 预约挂号-科室详情-RegDeptInfoActivity
     */
    public static void OpenRegDeptInfo(Context context,int deptId,int hospId){
        // Accepts any Context. The department id is written under act_id and the hospital id under
        // hosp_id; these lower-case keys differ from the DeptId and HospitalId keys used by the
        // other registration screens.
        Intent intent = new Intent(context,RegDeptInfoActivity.class);
        intent.putExtra("act_id",deptId);
        intent.putExtra("hosp_id",hospId);
        context.startActivity(intent);
    }

    /**
     * 预约挂号-挂号下单结果页-RegResultActivity
     */
    public static void openRegOrderResult(Activity activity, SubmitRegOrderResult regOrderResult){
        Intent intent = new Intent(activity,RegResultActivity.class);
        // The submitted-order result bean is forwarded as a single extra named after its own
        // class.
        intent.putExtra("SubmitRegOrderResult",regOrderResult);
        activity.startActivity(intent);
    }

    /**
     * 进入开放处方流程
     * FacingEachOtherActivity
     * @param activity
     */
    public static void openFacingEachOtherActivity(Activity activity,String deptName,String doctorAvatar,String doctorName,String proTitle){
        // Four doctor strings are forwarded as separate extras. A null argument is stored as null
        // and read back as null by the target.
        Intent intent = new Intent(activity,FacingEachOtherActivity.class);
        intent.putExtra("deptName",deptName);
        intent.putExtra("doctorAvatar",doctorAvatar);
        intent.putExtra("doctorName",doctorName);
        intent.putExtra("proTitle",proTitle);
        activity.startActivity(intent);
    }


    /**
     * 进入-选择处方类型
     * SelectPharmacyTypeActivity
     * @param activity
     */
    public static void openSelectPharmacyTypeActivity(Activity activity,String draftId){
        Intent intent = new Intent(activity,SelectPharmacyTypeActivity.class);
        // The draft id is a String under DraftId, the same key that openConfirmPrescribingActivity
        // uses.
        intent.putExtra("DraftId",draftId);
        activity.startActivity(intent);
    }

    /**
     * 进入-确认开方界面
     * ConfirmPrescribingActivity
     * @param activity
     */
    public static void openConfirmPrescribingActivity(Activity activity,String draftId){
        Intent intent = new Intent(activity,ConfirmPrescribingActivity.class);
        intent.putExtra("DraftId",draftId);
        // Started for a result with request code 100, so the outcome returns to the calling
        // Activity's onActivityResult with requestCode 100. This needs an Activity, which is why
        // the parameter is not a Context.
        activity.startActivityForResult(intent,100);
    }

    /**
     * 进入-历史处方跳转
     * @param activity
     */
    public static void openPrescriptionHistoryActivity(Context activity){
        // Accepts any Context and opens the prescription history with no extras.
        activity.startActivity(new Intent(activity,PrescriptionHistoryActivity.class));
    }

    /**
     * 进入-选择远程会诊医院
     * @param activity
     */
    public static void openRemoteConsultationHospListActivity(Activity activity){
        activity.startActivity(new Intent(activity,RemoteConsultationHospListActivity.class));
    }

    /**
     * 进入-远程-医院信息介绍跳转
     * @param activity
     */
    public static void openRemoteHospitalInfoActivity(Activity activity,int HospitalId){
        Intent intent = new Intent(activity,RemoteHospitalInfoActivity.class);
        // Uses the shared HospitalId key, so this screen reads the id the same way the
        // registration screens do.
        intent.putExtra("HospitalId",HospitalId);
        activity.startActivity(intent);
    }

    /**
     * 进入-远程-科室对应医生列表
     * @param activity
     */
    public static void openRemoteDeptSourceActivity(Activity activity,int hospitalId,int deptId,String deptName){
        Intent intent = new Intent(activity,RemoteDeptSourceActivity.class);
        // The same HospitalId, DeptId and DeptName keys as openRegSourceDept are reused here for
        // the remote department's doctor list.
        intent.putExtra("HospitalId",hospitalId);
        intent.putExtra("DeptId",deptId);
        intent.putExtra("DeptName",deptName);
        activity.startActivity(intent);
    }

    /**
     * 进入-远程-医生预约信息确认
     * @param activity
     */
    public static void openRemoteOrderConfirmActivity(Activity activity,DoctorAptInfoBean doctorAptInfoBean){
        Intent intent = new Intent(activity,RemoteOrderConfirmActivity.class);
        // The appointment bean goes under DoctorAptInfoBean and must be Serializable or Parcelable
        // to match a putExtra overload.
        intent.putExtra("DoctorAptInfoBean",doctorAptInfoBean);
        activity.startActivity(intent);
    }

    /**
     * 进入-远程-支付界面
     * @param activity
     */
    public static void openRemotePayActivity(Activity activity,String orderId,int form){
        Intent intent = new Intent(activity,RemotePayActivity.class);
        // The order id is a String and form is an int that is passed through unchanged under the
        // key form.
        intent.putExtra("orderId",orderId);
        intent.putExtra("form",form);
        activity.startActivity(intent);
    }

    /**
     * 进入-远程-支付结果界面
     * @param activity
     */
    public static void openRemotePayResultActivity(Activity activity,int payStatus){
        Intent intent = new Intent(activity,RemotePayResultActivity.class);
        // payStatus is forwarded as an int; the result screen is started normally, not for a
        // result.
        intent.putExtra("payStatus",payStatus);
        activity.startActivity(intent);
    }

    /**
     * 远程-申请信息界面
     * @param activity
     */
    public static void openRemoteOrderApplyInfoActivity(Activity activity,String orderId){
        Intent intent = new Intent(activity,RemoteOrderApplyInfoActivity.class);
        // The order id is the only extra, as a String under orderId.
        intent.putExtra("orderId",orderId);
        activity.startActivity(intent);
    }

    /**
     * 会诊订单--RemoteOrderListActivity
     * @param activity
     */
    public static void openRemoteOrderListActivity(Context activity,int orderPage){
        // orderPage is an int handed to the order list. This helper accepts any Context.
        Intent intent = new Intent(activity,RemoteOrderListActivity.class);
        intent.putExtra("orderPage",orderPage);
        activity.startActivity(intent);
    }
    /**
     * 会诊订单--RemoteOrderEndInfoActivity
     * @param activity
     */
    public static void openRemoteOrderEndInfoActivity(Activity activity,String orderId){
        // It uses the same orderId key as the apply-info and pay screens, so one order id String
        // opens any of them.
        Intent intent = new Intent(activity,RemoteOrderEndInfoActivity.class);
        intent.putExtra("orderId",orderId);
        activity.startActivity(intent);
    }
    /**
     * 远程融云发起
     */
    public static void openRemoteLaunchRongActivity(Activity activity,String orderId,int hospType,String doctorName,int source){
        Intent intent = new Intent(activity, RemoteRongChatActivity.class);
        // Four values go to the remote chat screen: the order id as a String, hospType and source
        // as ints, and the doctor name as a String.
        intent.putExtra("orderId",orderId);
        intent.putExtra("hospType",hospType);
        intent.putExtra("doctorName",doctorName);
        intent.putExtra("source",source);
        activity.startActivity(intent);
    }

    /**
     * @param activity
     * @param isSelectUse true选择模板进入  false 模板列表进入
     */
    public static void openPrescriptionTemplateListActivity(Activity activity,boolean isSelectUse){
        // This overload sends only isSelectUse. templateType and drugs stay absent, so the list
        // screen gets whatever default it supplies when reading them.
        Intent intent = new Intent(activity,PrescriptionTemplateListActivity.class);
        intent.putExtra("isSelectUse",isSelectUse);
        activity.startActivity(intent);
    }
    /**
     * Same target as the overload above, plus the template type and a drugs string. It uses the
     * same three keys as openPresTempSearchActivity.
     */
    public static void openPrescriptionTemplateListActivity(Activity activity,boolean isSelectUse,int templateType,String drugs){
        Intent intent = new Intent(activity,PrescriptionTemplateListActivity.class);
        intent.putExtra("isSelectUse",isSelectUse);
        intent.putExtra("templateType",templateType);
        intent.putExtra("drugs",drugs);
        activity.startActivity(intent);
    }
    //搜索处方模板界面
    public static void openPresTempSearchActivity(Activity activity,boolean isSelectUse,int templateType,String drugs){
        // The search screen gets the same isSelectUse, templateType and drugs values as the list
        // screen, so those settings carry over into the search.
        Intent intent = new Intent(activity,PresTempSearchActivity.class);
        intent.putExtra("isSelectUse",isSelectUse);
        intent.putExtra("templateType",templateType);
        intent.putExtra("drugs",drugs);
        activity.startActivity(intent);
    }
    /**
     * 处方模板详情
     * @param activity
     */
    public static void openPrescriptionTemplateInfoActivity(Activity activity,int presId){
        // Only the template id is sent, as an int under presId.
        Intent intent = new Intent(activity, PrescriptionTemplateInfoActivity.class);
        intent.putExtra("presId",presId);
        activity.startActivity(intent);
    }
    /**
     * 处方模板编辑界面
     * @param activity
     */
    public static void openPrescriptionTemplateEditActivity(Activity activity,int presId,int templateType){
        // The edit screen gets presId and templateType. It gets no medicines extra, unlike
        // openFaceTemplateEditActivity.
        Intent intent = new Intent(activity, PrescriptionTemplateEditActivity.class);
        intent.putExtra("presId",presId);
        intent.putExtra("templateType",templateType);
        activity.startActivity(intent);
    }
    /**
     * 面对面处方模块编辑界面
     * @param activity
     */
    public static void openFaceTemplateEditActivity(Activity activity,int presId,int templateType, ArrayList<SelectDrugsBean> medicines){
        // Opens the same edit screen as openPrescriptionTemplateEditActivity and adds the selected
        // drugs. An ArrayList matches putExtra's Serializable overload, so the list is written
        // under medicines as one serialized value and its elements must be serializable when the
        // intent is sent.
        Intent intent = new Intent(activity, PrescriptionTemplateEditActivity.class);
        intent.putExtra("presId",presId);
        intent.putExtra("templateType",templateType);
        intent.putExtra("medicines",medicines);
        activity.startActivity(intent);
    }
    /**
     * 编辑处方名称
     * @param activity
     */
    public static void openPresTemplateEditTitleActivity(Activity activity,String title){
        // The current title is sent under presTitle so the edit screen can start from it.
        Intent intent = new Intent(activity, PresTemplateEditTitleActivity.class);
        intent.putExtra("presTitle",title);
        // Request code 10088 is also used by openPatientGroupListActivity. A caller that starts
        // both screens cannot tell their replies apart by request code alone.
        activity.startActivityForResult(intent,10088);
    }
    /**
     * 选择导诊病例（患者群列表）
     * @param activity
     */
    public static void openPatientGroupListActivity(Activity activity,int groupId,String groupName){
        Intent intent = new Intent(activity, PatientGroupListActivity.class);
        intent.putExtra("groupId",groupId);
        intent.putExtra("groupName",groupName);
        // Started for a result with 10088, so the chosen group comes back through the caller's
        // onActivityResult.
        activity.startActivityForResult(intent,10088);
    }

    /**
     * 随访计划列表（app首页）
     * @param activity
     */
    public static void openFollowUpPlanActivity(Activity activity){
        // Opens the plan list with no extras.
        activity.startActivity(new Intent(activity, FollowUpPlanActivity.class));
    }

    /**
     * 我的随访计划界面
     * @param activity
     */
    public static void openMyFollowUpPlanActivity(Activity activity){
        // Opens the user's own plan list with no extras.
        activity.startActivity(new Intent(activity, MyFollowUpPlanActivity.class));
    }

    /**
     * 创建随访计划
     * @param activity
     */
    public static void openCreateFollowUpPlanActivity(Activity activity,int doctorPlanId,int patientPlanId,int tempPlanId){
        // All three plan ids are always written, so every call must supply a value for each. The
        // screen sees them under doctorPlanId, patientPlanId and tempPlanId.
        Intent intent = new Intent(activity, CreateFollowUpPlanActivity.class);
        intent.putExtra("doctorPlanId",doctorPlanId);
        intent.putExtra("patientPlanId",patientPlanId);
        intent.putExtra("tempPlanId",tempPlanId);
        activity.startActivity(intent);
    }

    /**
     * 选择疾病
     * @param activity
     */
    public static void openSelectDiseaseActivity(Activity activity,String mySelectDisease){
        // The current selection is sent under mySelectDisease so the picker receives it as a
        // String.
        Intent intent = new Intent(activity,SelectDiseaseActivity.class);
        intent.putExtra("mySelectDisease",mySelectDisease);
        // Request code 10101 marks the disease picker. Together with 10102, 10103 and 10104 below,
        // each picker has its own code, so one caller can open all four and branch on requestCode.
        activity.startActivityForResult(intent,10101);
    }

    /**
     * 教育文章
     * @param activity
     */
    public static void openSelectArticleActivity(Activity activity,String mySelectArticle,int chlidPosition){
        Intent intent = new Intent(activity,SelectArticleActivity.class);
        // The article picker gets the current selection string and the int position under the key
        // chlidPosition, spelled as written.
        intent.putExtra("mySelectArticle",mySelectArticle);
        intent.putExtra("chlidPosition",chlidPosition);
        // Replies from the article picker arrive with request code 10102.
        activity.startActivityForResult(intent,10102);
    }

    /**
     * 发送随访计划
     * @param activity
     */
    public static void openSendFollowUpPlanActivity(Activity activity,int doctorPlanId,int patientPlanId){
        Intent intent = new Intent(activity, SendFollowUpPlanActivity.class);
        // Sends two of the plan ids used by openCreateFollowUpPlanActivity, under the same key
        // names.
        intent.putExtra("doctorPlanId",doctorPlanId);
        intent.putExtra("patientPlanId",patientPlanId);
        activity.startActivity(intent);
    }

    /**
     * 随访记录
     * @param activity
     */
    public static void openFollowUpRecordActivity(Activity activity){
        // Opens the follow-up records with no extras.
        activity.startActivity(new Intent(activity, FollowUpRecordInfoActivity.class));
    }

    /**
     * 患者分配任务列表
     * @param activity
     */
    public static void openPlanDistributionRecordActivity(Activity activity, int doctorPlanId, String doctorPlanName, String visitStatus, String visitStatusName){
        Intent intent = new Intent(activity, PlanDistributionRecordActivity.class);
        // One int id and three Strings are forwarded. visitStatus is a String here, not an int.
        intent.putExtra("doctorPlanId",doctorPlanId);
        intent.putExtra("doctorPlanName",doctorPlanName);
        intent.putExtra("visitStatus",visitStatus);
        intent.putExtra("visitStatusName",visitStatusName);
        activity.startActivity(intent);
    }

    /**
     * 患者历史方案列表
     * @param activity
     */
    public static void openPatientFollowUpPlanHistoryActivity(Activity activity, int patId, String patName){
        Intent intent = new Intent(activity, PatientFollowUpPlanHistoryActivity.class);
        // The patient id and name go under patId and patName; patId matches the key used by
        // openPatientDetailActivity.
        intent.putExtra("patId",patId);
        intent.putExtra("patName",patName);
        activity.startActivity(intent);
    }
    
    /**
     * 任务单信息
     * @param activity
     */
    public static void openPatientFollowUpPlanInfoActivity(Context activity, int patientPlanId){
        // Accepts any Context and sends patientPlanId, the same key used when creating or sending
        // a plan.
        Intent intent = new Intent(activity, PatientFollowUpPlanInfoActivity.class);
        intent.putExtra("patientPlanId",patientPlanId);
        activity.startActivity(intent);
    }

    /**
     * 选择患者
     * @param activity
     */
    public static void openSelectPatientActivity(Context activity){
        // Accepts any Context and opens patient selection with no extras.
        activity.startActivity(new Intent(activity, SelectPatientActivity.class));
    }

    /**
     * 随访计划模板
     * @param activity
     */
    public static void openFollowUpPlanTemplateActivity(Context activity){
        // Accepts any Context and opens the plan templates with no extras.
        activity.startActivity(new Intent(activity, FollowUpPlanTemplateActivity.class));
    }

    /**
     * 选择产品
     * @param activity
     */
    public static void openSelectProductActivity(Activity activity,String mySelectProducts,int chlidPosition){
        Intent intent = new Intent(activity,SelectProductActivity.class);
        // The product picker receives its current selection and the position under the same
        // chlidPosition key as the article picker.
        intent.putExtra("mySelectProducts",mySelectProducts);
        intent.putExtra("chlidPosition",chlidPosition);
        // Replies from the product picker come back with request code 10103.
        activity.startActivityForResult(intent,10103);
    }
    /**
     * 选择药物
     * @param activity
     */
    public static void openSelectDrugsActivity(Activity activity,String mySelectDrugs,int chlidPosition){
        Intent intent = new Intent(activity,SelectDrugsActivity.class);
        // The drug picker uses mySelectDrugs and chlidPosition, following the same pattern as the
        // other pickers.
        intent.putExtra("mySelectDrugs",mySelectDrugs);
        intent.putExtra("chlidPosition",chlidPosition);
        // Replies from the drug picker come back with request code 10104.
        activity.startActivityForResult(intent,10104);
    }

    /**
     *空中客户端登陆弹框
     */
    public static void openBehaviorCodeShowDialogActivity(Activity activity, String phone){
        Intent intent = new Intent(activity,BehaviorCodeShowDialogActivity.class);
        // The phone number is the only extra, under the key phone.
        intent.putExtra("phone",phone);
        activity.startActivity(intent);
    }
    /**
     *登录
     */
    public static void openLoginActivity(Activity activity){
        // Opens the login screen with no extras and no intent flags.
        activity.startActivity(new Intent(activity,LoginActivity.class));
    }


    /**
     *接诊问诊列表
     */
    public static void openInqSurfaceListActivity(Activity activity,String orderId,int serviceId){
        Intent intent = new Intent(activity,InqSurfaceListActivity.class);
        // The order id is a String and serviceId is an int.
        intent.putExtra("orderId",orderId);
        intent.putExtra("serviceId",serviceId);
        activity.startActivity(intent);
    }
    /**
     *接诊问诊详情
     */
    public static void openInqSurfaceInfoActivity(Activity activity,String orderId,String Url,String qFormInqIds,int status){
        Intent intent = new Intent(activity,InqSurfaceInfoActivity.class);
        intent.putExtra("orderId",orderId);
        // The address uses the capitalised key Url, and qFormInqIds is forwarded as one String.
        intent.putExtra("Url",Url);
        intent.putExtra("qFormInqIds",qFormInqIds);
        // status is stored under the same key name that openPatientDetailActivity uses, but each
        // target reads it on its own.
        intent.putExtra("status",status);
        activity.startActivity(intent);
    }
    /**
     *搜索接诊问诊
     */
    public static void openSearchInqSurfaceActivity(Activity activity,String orderId){
        Intent intent = new Intent(activity,SearchInqSurfaceActivity.class);
        // The search screen receives only the order id.
        intent.putExtra("orderId",orderId);
        activity.startActivity(intent);
    }
    /**
     * 医生回复患者（文字语音）
     */
    public static void openDoctorReplyPatActivity(Context activity,int planId,int taskId,int taskItemId,int replyId){
        Intent intent = new Intent(activity,DoctorReplyPatActivity.class);
        // Four int ids go to the reply screen, each under a key matching its parameter name.
        intent.putExtra("planId",planId);
        intent.putExtra("taskId",taskId);
        intent.putExtra("taskItemId",taskItemId);
        intent.putExtra("replyId",replyId);
        activity.startActivity(intent);
    }
    //视频播放
    public static void openVideoViewActivity(Context activity,String url){
        Intent intent = new Intent(activity,VideoViewActivity.class);
        // The video address uses the lower-case key url. The PDF helper below uses Url, so the two
        // keys are not interchangeable.
        intent.putExtra("url",url);
        activity.startActivity(intent);
    }
    /**
     * 预约挂号-点击HIS
     * 患者点击子项跳转界面
     * RegPlusSourceActivity
     */
    public static void openRegPlusSourceActivity(Activity activity, int hospitalId, int deptId, String hospDeptName){
        Intent intent = new Intent(activity,RegPlusSourceActivity.class);
        // Unlike openRegSourceDept, this helper writes hospId and deptId in camel case and passes
        // a single combined hospDeptName string.
        intent.putExtra("hospId",hospitalId);
        intent.putExtra("deptId",deptId);
        intent.putExtra("hospDeptName",hospDeptName);
        activity.startActivity(intent);
    }

    /**
     * 预约挂号-挂号下单-PlusOrderConfirmActivity
     */
    public static void openPlusOrderConfirmActivity(Activity activity, PlusOrderSubmitBean plusOrderSubmitBean){
        Intent intent = new Intent(activity,PlusOrderConfirmActivity.class);
        // The order bean goes under PlusOrderSubmitBean and must be Serializable or Parcelable to
        // match a putExtra overload.
        intent.putExtra("PlusOrderSubmitBean",plusOrderSubmitBean);
        activity.startActivity(intent);
    }

    /**
     * 预约挂号-挂号下单结果页-RegPlusResultActivity
     */
    public static void openRegPlusResultActivity(Activity activity, int resultCode, String qrCode, String error){
        Intent intent = new Intent(activity,RegPlusResultActivity.class);
        // resultCode here is an ordinary extra describing the registration outcome, not an
        // Activity result code, because this screen is started with startActivity.
        intent.putExtra("resultCode",resultCode);
        intent.putExtra("qrCode",qrCode);
        intent.putExtra("error",error);
        activity.startActivity(intent);
    }

    /**
     * 进入-检验报告单
     */
    public static void openQLInspectReportInfo(Activity activity,QLInspectReportListBean qlInspectReportListBean, int hospId, String userid){
        // The intent starts without a component so the bean's version field can choose the target
        // class.
        Intent intent = new Intent();
        // When the bean is null, every step below is skipped and nothing is started.
        if (qlInspectReportListBean != null){
            // A version of 2 opens the stand-alone report screen. Any other value, for example 1,
            // opens the online report screen.
            if( qlInspectReportListBean.version == 2){
                intent.setClass(activity,QLStandAloneInspectReportInfoActivity.class);
            }else {
                intent.setClass(activity,QLOnlineInspectReportInfoActivity.class);
            }
            // The same three extras are sent whichever screen was chosen, so both screens read
            // qlInspectReportListBean, hospId and userid.
            intent.putExtra("qlInspectReportListBean",qlInspectReportListBean);
            intent.putExtra("hospId",hospId);
            intent.putExtra("userid",userid);
            activity.startActivity(intent);
        }

    }

    /**
     * 进入-检查报告单
     */
    public static void openQLTestReportInfo(Activity activity,int id ,int hospId, String userid, String medcardCode){
        Intent intent = new Intent(activity,QLTestReportInfoActivity.class);
        // Four values identify the test report: the int id and hospId, plus userid and medcardCode
        // as Strings.
        intent.putExtra("id", id);
        intent.putExtra("hospId", hospId);
        intent.putExtra("userid", userid);
        intent.putExtra("medcardCode", medcardCode);
        activity.startActivity(intent);

    }

    //基于Base64解码成PDF格式
    public static void openBase64PDFActivity(Context context,String title,String Url){
        Intent intent = new Intent(context,Base64PDFActivity.class);
        // Both keys are capitalised here (Title and Url), and the helper accepts any Context.
        intent.putExtra("Title",title);
        intent.putExtra("Url",Url);
        context.startActivity(intent);
    }
}
