/*
 * Builds the home screen's two four-column icon grids, one for online services and one for
 * in-hospital functions, and opens the matching screen when an icon is tapped, chosen by that
 * FunctionBean's numeric id. onCreateView binds the views, then initDatas attaches the presenter
 * and sets up both grids, and only then does the fragment register for events. The online grid is
 * rebuilt by updateOnlineServiceButtons from the doctorInfo field, which a sticky
 * HomeInfoChangedEvent fills, and from the icon titles passed to setFunctionIconsBeans. setData
 * stores a URL used by one online icon and writes two static text fields in BchConstants.
 */
package com.eldaza.futang.doctor.module.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.config.BchConstants;
import com.eldaza.futang.doctor.module.main.ArticleActivity;
import com.eldaza.futang.doctor.module.main.HomeLiveBroadcastActivity;
import com.eldaza.futang.doctor.module.main.adapter.NewHomeFunctionAdapter;
import com.eldaza.futang.doctor.module.main.entity.DoctorInfoBean;
import com.eldaza.futang.doctor.module.main.entity.FunctionBean;
import com.eldaza.futang.doctor.module.main.entity.FunctionIconsBean;
import com.eldaza.futang.doctor.module.main.entity.HomeStringBean;
import com.eldaza.futang.doctor.module.main.event.HomeInfoChangedEvent;
import com.eldaza.futang.doctor.module.main.presenter.AHomeFunctionPresenter;
import com.eldaza.futang.doctor.module.main.presenter.HomeFunctionPresenterImpl;
import com.eldaza.futang.doctor.module.main.referralplus.ReferralPlusHospitalListActivity;
import com.eldaza.futang.doctor.module.main.view.IHomeFunctionView;
import com.eldaza.futang.doctor.module.news.NewsListActivity;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页功能模块Fragment
 */
public class HomeFunctionFragment extends Fragment implements IHomeFunctionView {


    /**
     * ButterKnife.bind fills this from R.id.home_on_line_function_service and unbind sets it back
     * to null, so it is usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.home_on_line_function_service)
    RecyclerView mOnLineServiceRecyclerView;

    @BindView(R.id.home_in_hospital_function_service)
    RecyclerView mInHospitalRecyclerView;
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it to release the bound views.
     */
    private Unbinder unbinder;

    /**
     * Passed as web_url when the id 3 icon is tapped; only setData replaces it, and only for an
     * entry named app_doctor_medical_reference_url.
     */
    private String mMedicalReferenceUrl = "";

    /**
     * 在线服务
     */
    private NewHomeFunctionAdapter mOnLineServiceAdapter;

    /**
     * 在线服务
     */
    private List<FunctionBean> mOnLineServiceBeanList = new ArrayList<>();

    /**
     * 院内功能
     */
    private List<FunctionBean> mInHospitalFunctionBeanList = new ArrayList<>();

    /**
     * 院内功能
     */
    private NewHomeFunctionAdapter mInHospitalFunctionAdapter;


    /**
     * Created in initDatas for each new view and attached to this fragment; onHomeInfoChanged
     * later asks it to query icons again.
     */
    private AHomeFunctionPresenter mHomeFunctionPresenter;

    /**
     * Set only from a HomeInfoChangedEvent; while it is null, updateOnlineServiceButtons leaves
     * out every icon that depends on a doctor flag.
     */
    private DoctorInfoBean doctorInfo;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View  view = inflater.inflate(R.layout.fragment_home_function, container, false);
        // Binding must come before initDatas, because both grid setup methods call methods on the
        // two RecyclerView fields.
        unbinder = ButterKnife.bind(this, view);
        initDatas();
        // Registered after initDatas so that a sticky HomeInfoChangedEvent, which EventBus
        // delivers at registration, finds the presenter and the online adapter already created.
        EventBus.getDefault().register(this);
        return view;
    }


    /**
     * 初始化数据
     */
    private void initDatas() {
        // attach gives the presenter this fragment as its IHomeFunctionView before onCreate and
        // loadData run.
        mHomeFunctionPresenter = new HomeFunctionPresenterImpl();
        mHomeFunctionPresenter.attach(this);
        mHomeFunctionPresenter.onCreate(null);
        mHomeFunctionPresenter.loadData();
        // 院内功能
        initInHospFunction();
        // 在线服务
        initOnLineService();
    }


    /**
     * Acts on only three names: the medical reference URL goes into a field, while the notice text
     * and article URL go into static BchConstants fields that outlive this fragment. The two
     * header names are skipped explicitly, and every other name is ignored as well. If a name
     * repeats, the last value wins. Nothing happens when the fragment has no activity or the list
     * is null.
     */
    @Override
    public void setData(List<HomeStringBean> stringBeanList) {
            if(getActivity()!=null){
                if (stringBeanList != null) {
                    for (HomeStringBean homeStringBean : stringBeanList) {
                        String name = homeStringBean.name;
                        if ("app_doctor_index_header_text_url".equals(name)) {
                            continue;
                        } else if ("app_doctor_index_header_bg_android_url".equals(name)) {
                            continue;
                        }else if("app_doctor_medical_reference_url".equals(name)){
                            mMedicalReferenceUrl = homeStringBean.value;
                        }else if("doctor_announce_note".equals(name)){
                            //首页公告
                            BchConstants.CommonText.HOME_NOTICE_STRING = homeStringBean.value;
                        }else if("doctor_article_role".equals(name)){
                            //首页文章地址
                            BchConstants.CommonText.HOME_ARTICLE_WEB_URL = homeStringBean.value;
                        }
                    }
                }
            }
    }

    /**
     * Starts from three default titles and replaces each with the title of a bean whose code
     * matches: DOC_HOME_ZX feeds id 1, DOC_HOME_ZZJH feeds id 16 and DOC_HOME_JH feeds id 17. For
     * example, a list holding only {code DOC_HOME_JH, title "A"} gives the titles "转诊", "预约面诊" and
     * "A". A null list keeps all three defaults, and when a code repeats the last bean wins.
     */
    @Override
    public void setFunctionIconsBeans(List<FunctionIconsBean> beans) {
        String zxCurrentName = "转诊";
        String zzplusCurrentName = "预约面诊";
        String jhCurrentName = "加班门诊";
        if (beans != null) {
            for (FunctionIconsBean functionIconsBean : beans) {
                if ("DOC_HOME_ZZJH".equals(functionIconsBean.code)) {
                    zzplusCurrentName = functionIconsBean.title;
                }
                if ("DOC_HOME_ZX".equals(functionIconsBean.code)) {
                    //转诊
                    zxCurrentName = functionIconsBean.title;
                }
                if ("DOC_HOME_JH".equals(functionIconsBean.code)) {
                    //加号
                    jhCurrentName = functionIconsBean.title;
                }
            }
        }

        //在线服务
        updateOnlineServiceButtons(zxCurrentName, zzplusCurrentName, jhCurrentName);
    }

    /**
     * 在线服务
     */
    private void initOnLineService() {
        // Four columns, so icons fill rows from left to right four at a time.
        mOnLineServiceRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mOnLineServiceAdapter = new NewHomeFunctionAdapter();
        mOnLineServiceRecyclerView.setAdapter(mOnLineServiceAdapter);
        mOnLineServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes mOnLineServiceBeanList; this matches the adapter because
                // updateOnlineServiceButtons rebuilds this list and passes it to replaceData in
                // the same call.
                int id = mOnLineServiceBeanList.get(position).getId();
                // Ids 4 to 7 have no case and fall through to the default toast.
                switch (id) {
                    case 1:
                        //转诊
                        ActivityJumpUtils.openHospitalListActivity(getActivity());
                        break;

                    case 2:
                        Intent intent = new Intent(getActivity(), ArticleActivity.class);
                        intent.putExtra("type", 1);
                        getActivity().startActivity(intent);
                        break;

                    case 3:
                        Intent intent2 = new Intent(getActivity(), HomeWebActivity.class);
                        // Sends whatever URL setData stored most recently.
                        intent2.putExtra("web_url", mMedicalReferenceUrl);
                        intent2.putExtra("title", "医学参考");
                        getActivity().startActivity(intent2);
                        break;

                    case 8:
                        //远程会诊
                        ActivityJumpUtils.openRemoteConsultationHospListActivity(getActivity());
                        break;

                    case 13:
                        //随访管理
                        if (getActivity() != null) {
                            ActivityJumpUtils.openFollowUpPlanActivity(getActivity());
                        }
                        break;
                    case 14:
                        //直播
                        Intent intent4 = new Intent(getActivity(), HomeLiveBroadcastActivity.class);
                        startActivity(intent4);
                        break;
                    case 15:
                        // Opens a Flutter page by route name through FlutterBoost; ids 16, 18 and
                        // 19 work the same way with their own route names.
                        FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName("flutter_sports_coordination").build());
                        break;
                    case 16:
                        FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName("flutter_referral_register_increase").build());
                        break;
                    case 17:
                        Intent intent5 = new Intent(getActivity(), ReferralPlusHospitalListActivity.class);
                        startActivity(intent5);
                        break;
                    case 18:
                        //嗓音干预订单列表
                        FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName("flutter_page_voice_order_list").build());
                        break;
                    case 19:
                        //嗓音治疗工作安排
                        FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName("flutter_voice_therapy_work_schedule").build());
                        break;

                    default:
                        ToastUtils.show("该功能近期上线");
                        break;
                }


            }
        });


    }

    /**
     * Clears and refills the list in a fixed order, then hands it to the adapter, so it must run
     * only after initOnLineService has created mOnLineServiceAdapter. An icon gated by a
     * doctorInfo flag appears only when that flag equals 1. With doctorInfo null the grid holds
     * eight icons, ids 2, 3, 13, 14, 4, 5, 6, 7, which makes two full rows; with ref, refToBch and
     * aptInvite all set to 1, ids 1, 17 and 16 come first.
     */
    public void updateOnlineServiceButtons(String zhuanZhenName, String zhuanZhenPlusName, String plusName) {
        // 在线服务
        mOnLineServiceBeanList.clear();
        if (doctorInfo != null) {
            if (doctorInfo.ref == 1)
                mOnLineServiceBeanList.add(new FunctionBean(zhuanZhenName, R.mipmap.ic_sxzz, 1));
            if (doctorInfo.refToBch == 1)
                mOnLineServiceBeanList.add(new FunctionBean(plusName, R.mipmap.ic_zzjh, 17));
            if (doctorInfo.aptInvite == 1)
                mOnLineServiceBeanList.add(new FunctionBean(zhuanZhenPlusName, R.mipmap.ic_zzjh, 16));

        }

        mOnLineServiceBeanList.add(new FunctionBean("患教文章", R.mipmap.ic_hjwz, 2));
        mOnLineServiceBeanList.add(new FunctionBean("医学参考", R.mipmap.ic_yxck, 3));
        // Remote consultation needs all three conditions: services not null, remoteConsultEnable
        // equal to 1 and a non-zero remoteConsultPartnerId.
        if (doctorInfo != null)
            if (doctorInfo.services != null && doctorInfo.remoteConsultEnable == 1 && doctorInfo.remoteConsultPartnerId != 0)
                mOnLineServiceBeanList.add(new FunctionBean("远程会诊", R.mipmap.ic_ychz, 8));

        //随访管理
        mOnLineServiceBeanList.add(new FunctionBean("随访管理", R.mipmap.ic_home_sfgl, 13));

        //直播
        mOnLineServiceBeanList.add(new FunctionBean("直播", R.mipmap.ic_home_zb, 14));

        mOnLineServiceBeanList.add(new FunctionBean("一问一答", R.mipmap.ic_ywyd, 4));
        mOnLineServiceBeanList.add(new FunctionBean("私人医生", R.mipmap.ic_srys, 5));
        mOnLineServiceBeanList.add(new FunctionBean("专病预约", R.mipmap.ic_zbyy, 6));
        mOnLineServiceBeanList.add(new FunctionBean("义诊申请", R.mipmap.ic_yzsq, 7));
        if (doctorInfo != null) {
            if (doctorInfo.healthAssessDredge == 1) {
                FunctionBean functionBean1 = new FunctionBean();
                functionBean1.setTitle("运动协调");
                functionBean1.setIcon(R.mipmap.ic_ydxt);
                functionBean1.setId(15);
                // This is the only entry with a badge, taken from the doctor's
                // getHealthAssessNumInt.
                functionBean1.setBadge(doctorInfo.getHealthAssessNumInt());
                mOnLineServiceBeanList.add(functionBean1);
            }
            if (doctorInfo.voiceIntervene == 1)
                mOnLineServiceBeanList.add(new FunctionBean("嗓音干预", R.mipmap.ic_sygu, 18));
            if (doctorInfo.voiceTreat == 1)
                mOnLineServiceBeanList.add(new FunctionBean("嗓音治疗", R.mipmap.ic_syzl, 19));
        }
        mOnLineServiceAdapter.replaceData(mOnLineServiceBeanList);
    }

    /**
     * 初始化院内功能
     */
    private void initInHospFunction() {

        // The list field outlives the view, so clearing it first keeps the four fixed entries from
        // doubling when a new view runs this again.
        mInHospitalFunctionBeanList.clear();

        mInHospitalFunctionBeanList.add(new FunctionBean("院内通知", R.mipmap.ic_yntz, 9));
        mInHospitalFunctionBeanList.add(new FunctionBean("预约查询", R.mipmap.ic_yycx, 10));
        mInHospitalFunctionBeanList.add(new FunctionBean("危急值", R.mipmap.ic_wjz, 11));
        mInHospitalFunctionBeanList.add(new FunctionBean("用血审核", R.mipmap.ic_yxsh, 12));

        mInHospitalRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mInHospitalFunctionAdapter = new NewHomeFunctionAdapter();
        mInHospitalRecyclerView.setAdapter(mInHospitalFunctionAdapter);
        mInHospitalFunctionAdapter.replaceData(mInHospitalFunctionBeanList);
        mInHospitalFunctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                int id = mInHospitalFunctionBeanList.get(position).getId();
                // Only id 9 has a handler; taps on ids 10 to 12 show the default toast.
                switch (id) {
                    case 9:
                        //院内通知
                        getActivity().startActivity(new Intent(getActivity(), NewsListActivity.class));
                        break;
                    default:
                        ToastUtils.show("该功能近期上线");
                        break;

                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls both RecyclerView fields. Unregistering here pairs with the register in
        // onCreateView, because EventBus rejects a second registration of the same subscriber when
        // the view is created again.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because it is sticky, the latest event already posted is delivered as soon as this fragment
     * registers. A null doctorInfo keeps the previous value, but the presenter is still asked to
     * query icons.
     */
    @Subscribe(sticky = true)
    public void onHomeInfoChanged(HomeInfoChangedEvent homeInfoChangedEvent) {
        if (homeInfoChangedEvent.doctorInfo != null)
            this.doctorInfo = homeInfoChangedEvent.doctorInfo;
        if (mHomeFunctionPresenter != null)
            mHomeFunctionPresenter.queryIcons();
    }
}
