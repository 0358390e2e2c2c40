/*
 * Shows the signed-in doctor's own home page: a profile header with stats, tags, service groups, a
 * notice, up to two comments, up to two posts and visit information. onCreate binds views with
 * ButterKnife, then initViews attaches the presenter, fires the comment, announcement and
 * published-info requests, and wires three RecyclerViews to adapters over lists held in fields.
 * onResume asks for doctor info and visit info, so these load on first display and again on each
 * return to the screen. The presenter answers through the DoctorHomePageView setters, which refill
 * the shared lists in place and switch between content and empty-state layouts.
 * mDdoctorHeaderInfo, cached by setDoctorInfo, is what the click handlers read.
 */
package com.eldaza.futang.doctor.module.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.base.StatusBarUtil;
import com.eldaza.futang.doctor.common.config.BchConstants;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.MyCollectDetailFlowLayout;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.doctor.adapter.DoctorPageSayAdapter;
import com.eldaza.futang.doctor.module.doctor.adapter.DoctorPraiseAdapter;
import com.eldaza.futang.doctor.module.doctor.adapter.InqSeekDoctorServiceAdapter;
import com.eldaza.futang.doctor.module.doctor.bean.DoctorHomePageBean;
import com.eldaza.futang.doctor.module.doctor.bean.InqDoctorNotiBean;
import com.eldaza.futang.doctor.module.doctor.bean.InqDoctorsServicesGroup;
import com.eldaza.futang.doctor.module.doctor.presenter.ADoctorHomePagePresenter;
import com.eldaza.futang.doctor.module.doctor.presenter.DoctorHomePagePresenterImpl;
import com.eldaza.futang.doctor.module.doctor.view.DoctorHomePageView;
import com.eldaza.futang.doctor.module.main.entity.HealthNumberLIstBean;
import com.eldaza.futang.doctor.module.main.entity.MyPraiseBean;
import com.eldaza.futang.doctor.module.main.visitinformation.bean.VisitInformationBean;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.eldaza.futang.doctor.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class DoctorHomePageActivity extends BchBaseActivity implements DoctorHomePageView {
    @BindView(R.id.image_doctor_avatar)
    CircleImageView mImageDoctorAvatar;
    @BindView(R.id.tv_doctor_dept)
    TextView mTvDoctorDept;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @BindView(R.id.tv_service_doctor_score)
    TextView mTvServiceDoctorScore;
    @BindView(R.id.tv_recent_doctor_amount)
    TextView mTvRecentDoctorAmount;
    @BindView(R.id.tv_service_doctor_efficiency)
    TextView mTvServiceDoctorEfficiency;
    @BindView(R.id.tv_service_doctor_wait)
    TextView mTvServiceDoctorWait;
    @BindView(R.id.tv_service_doctor_desc)
    TextView mTvServiceDoctorDesc;
    @BindView(R.id.lin_doctor_noti)
    LinearLayout mLinDoctorNoti;
    @BindView(R.id.lin_doctor_praise)
    LinearLayout mLinDoctorPraise;
    @BindView(R.id.rcv_doctor_service)
    RecyclerView mRcvDoctorService;
    @BindView(R.id.doctor_say_recycler)
    RecyclerView mDoctorSayRecycler;
    @BindView(R.id.doctor_praise_recycler)
    RecyclerView mDoctorPraiseRecycler;
    @BindView(R.id.lin_doctor_say)
    LinearLayout mLinDoctorSay;
    @BindView(R.id.doctor_tag_fl)
    MyCollectDetailFlowLayout mDoctorTagFl;
    @BindView(R.id.tv_noti_title)
    TextView mTvNotiTitle;
    @BindView(R.id.iv_doctor_break_line)
    ImageView mIvDoctorBreakLine;
    @BindView(R.id.tv_doctor_hospName)
    TextView mTvDoctorHospName;
    @BindView(R.id.tv_see_info)
    TextView mTvSeeInfo;
    @BindView(R.id.lin_no_doctor_say)
    LinearLayout mLinNoDoctorSay;
    @BindView(R.id.lin_no_doctor_praise)
    LinearLayout mLinNoDoctorPraise;
    @BindView(R.id.home_page_ScrollView)
    NestedScrollView mHomePageScrollView;
    @BindView(R.id.tv_doctor_out_call)
    TextView mTvDoctorOutCall;
    @BindView(R.id.wv_doctor_out_call)
    WebView mWvDoctorOutCall;
    @BindView(R.id.ll_service_doctor_score)
    LinearLayout llServiceDoctorScore;
    @BindView(R.id.tv_doctor_ProfTitle)
    TextView mTvDoctorProfTitle;
    /**
     * Copied from getConcern() on each non-null setDoctorInfo call; 0 until then.
     */
    private int mDoctorCollention = 0;
    private Unbinder unbinder;
    private ADoctorHomePagePresenter mIDoctorPresenterPresenter;
    /**
     * Backing list handed to DoctorPraiseAdapter; setDoctorCommentLists clears and refills this
     * same instance, then notifies the adapter.
     */
    private List<MyPraiseBean.CommentBean> mDoctorPraiseBeans = new ArrayList<>();
    private DoctorPraiseAdapter mDoctorPraiseAdapter;
    /**
     * Paging for the initial requests in initViews: page 1 with 10 items. Nothing in this class
     * changes either value.
     */
    private int pageSize = 10;
    private int pageNumber = 1;
    /**
     * Filled from the header's service groups in setDoctorInfo and shown in the horizontal service
     * row.
     */
    private List<InqDoctorsServicesGroup> mDoctorServiceList = new ArrayList<>();
    private InqSeekDoctorServiceAdapter mDoctorServiceAdapter;
    /**
     * Holds at most two posts for the preview; refilled in place by setDoctorSayList.
     */
    private List<HealthNumberLIstBean> mDoctorSayListBeans = new ArrayList<>();
    private DoctorPageSayAdapter mDoctorPageSayAdapter;
    /**
     * Last non-null header from setDoctorInfo. It stays null until the first response, and the
     * click handlers skip navigation while it is null.
     */
    private DoctorHomePageBean mDdoctorHeaderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_home_page);
        // Binding must follow setContentView so the @BindView fields resolve; the Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
        // Status bar styling is wrapped so any exception there only prints a stack trace and does
        // not stop initViews from running.
        try {
            StatusBarUtil.addTranslucentViewStatusBar(this, 0);
            StatusBarUtil.setTranslucent(this, 0);
            StatusBarUtil.setStatusBarDarkTheme(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initViews();
    }

    @Override
    public void initViews() {
        //设置P层
        mIDoctorPresenterPresenter = new DoctorHomePagePresenterImpl();
        // The presenter is attached to this view before any request is issued, so results have a
        // view to be delivered to.
        mIDoctorPresenterPresenter.attach(this);
        mIDoctorPresenterPresenter.onCreate(null);
        mIDoctorPresenterPresenter.getCommentList(pageNumber, pageSize);
        mIDoctorPresenterPresenter.getQueryAnnounce();
        // Loads the first page of published info with the same paging values as the comment
        // request.
        mIDoctorPresenterPresenter.getDoctorPubInfo(pageNumber, pageSize, "0");
        mDoctorServiceAdapter = new InqSeekDoctorServiceAdapter(this, mDoctorServiceList);
        // Service groups lay out horizontally in a single row; the list starts empty until
        // setDoctorInfo fills it.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRcvDoctorService.setLayoutManager(manager);
        mRcvDoctorService.setAdapter(mDoctorServiceAdapter);

        mDoctorPraiseAdapter = new DoctorPraiseAdapter(this, mDoctorPraiseBeans);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        mDoctorPraiseRecycler.setLayoutManager(manager1);
        mDoctorPraiseRecycler.setAdapter(mDoctorPraiseAdapter);
        // Nested scrolling is off, so the praise list scrolls with the outer NestedScrollView
        // instead of on its own.
        mDoctorPraiseRecycler.setHasFixedSize(true);
        mDoctorPraiseRecycler.setNestedScrollingEnabled(false);

        mDoctorPageSayAdapter = new DoctorPageSayAdapter(getActivity(), mDoctorSayListBeans);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        mDoctorSayRecycler.setLayoutManager(manager2);
        mDoctorSayRecycler.setAdapter(mDoctorPageSayAdapter);
        mDoctorSayRecycler.setHasFixedSize(true);
        mDoctorSayRecycler.setNestedScrollingEnabled(false);
        // Runs last, after binding, because the guide highlights mTvSeeInfo.
        showGuide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Doctor and visit info are requested here rather than in initViews, so they are fetched
        // again every time the activity resumes.
        if (mIDoctorPresenterPresenter != null) {
            mIDoctorPresenterPresenter.getDoctorInfo();
            mIDoctorPresenterPresenter.queryDoctorViewInfo();
        }
    }

    @Override
    public void onStartLoading(String message) {
        showLoading(this, message);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setDoctorInfo(DoctorHomePageBean doctorInfos) {
        // A null response leaves every view and the cached header unchanged.
        if (doctorInfos != null) {
            mDdoctorHeaderInfo = doctorInfos;
            GlideUtils.loadDoctorImage(this, doctorInfos.getDoctorAvatarUrl(), mImageDoctorAvatar);
            mTvDoctorName.setText(doctorInfos.getDoctorName());
            // An empty title hides the title view entirely; most other fields show the 暂无
            // placeholder instead.
            if (!TextUtils.isEmpty(doctorInfos.getUniProfTitle())) {
                mTvDoctorProfTitle.setVisibility(View.VISIBLE);
                mTvDoctorProfTitle.setText(doctorInfos.getUniProfTitle());
            } else {
                mTvDoctorProfTitle.setVisibility(View.GONE);
            }
            mTvDoctorDept.setText(doctorInfos.getHospDeptName());
            mTvDoctorHospName.setText(doctorInfos.getHospName());
            // Stats appear only when the inquiry count is above zero. With 0 inquiries, all four
            // stat fields show the placeholder whatever the labels hold.
            if (doctorInfos.getInquiryTimes() > 0) {
                if (!TextUtils.isEmpty(doctorInfos.getServiceRatingLabel())) {
                    // Any rating label containing the substring 0.0 is shown as the placeholder:
                    // "0.0" shows 暂无, while "4.8" is shown as is.
                    if (doctorInfos.getServiceRatingLabel().contains("0.0")) {
                        mTvServiceDoctorScore.setText("暂无");
                    } else {
                        mTvServiceDoctorScore.setText(doctorInfos.getServiceRatingLabel());
                    }
                } else {
                    mTvServiceDoctorScore.setText("暂无");
                }

                mTvRecentDoctorAmount.setText(TextUtils.isEmpty(doctorInfos.getInquiryTimesLabel()) ? "暂无" : doctorInfos.getInquiryTimesLabel());
                // The ratio gets a percent sign appended, so "95" shows as "95%"; an empty ratio
                // shows the placeholder.
                mTvServiceDoctorEfficiency.setText(TextUtils.isEmpty(doctorInfos.getInqRatio()) ? "暂无" : doctorInfos.getInqRatio() + "%");
                mTvServiceDoctorWait.setText(TextUtils.isEmpty(doctorInfos.getServiceAcceptSpeedLabel()) ? "暂无" : doctorInfos.getServiceAcceptSpeedLabel());
            } else {
                mTvServiceDoctorScore.setText("暂无");
                mTvRecentDoctorAmount.setText("暂无");
                mTvServiceDoctorEfficiency.setText("暂无");
                mTvServiceDoctorWait.setText("暂无");
            }
            String goodat = "暂无";
            if (!TextUtils.isEmpty(doctorInfos.getGoodat())) {
                goodat = doctorInfos.getGoodat();
            }
            // The good-at text is capped at two lines and always prefixed, so an empty value reads
            // 擅长：暂无.
            mTvServiceDoctorDesc.setMaxLines(2);
            mTvServiceDoctorDesc.setText("擅长：" + goodat);
            // Tags are rebuilt into a fresh list on each call. When getTags() is null the flow
            // layout is not touched and keeps whatever it showed before.
            if (doctorInfos.getTags() != null) {
                List<CollectKeyValueBean> collectKeyValueBeans = new ArrayList<>();
                for (int i = 0; i < doctorInfos.getTags().size(); i++) {
                    collectKeyValueBeans.add(new CollectKeyValueBean(5, doctorInfos.getTags().get(i).getTagTitle()));
                }
                mDoctorTagFl.setHorizontalSpacing(8);
                mDoctorTagFl.setVerticalSpacing(0);
                // This second vertical-spacing call overrides the first, leaving vertical spacing
                // at 6 and horizontal spacing at 8.
                mDoctorTagFl.setVerticalSpacing(6);
                mDoctorTagFl.setFlowLayoutItemClick(R.layout.inq_view_doctor_service_tv, collectKeyValueBeans, null);
            }
            // The list is cleared before the null check, so a response without service groups
            // empties the row instead of keeping old entries.
            mDoctorServiceList.clear();
            if (doctorInfos.getServicesGroup() != null) {
                mDoctorServiceList.addAll(doctorInfos.getServicesGroup());
            }
            mDoctorServiceAdapter.notifyDataSetChanged();
            mDoctorCollention = doctorInfos.getConcern();
        }
    }

    @Override
    public void setDoctorCommentLists(List<MyPraiseBean.CommentBean> doctorCommentList) {
        // A null list changes nothing. Otherwise only the first two comments are kept for the
        // preview: 5 incoming shows 2, and 1 incoming shows 1.
        if (doctorCommentList != null) {
            mDoctorPraiseBeans.clear();
            if (doctorCommentList.size() > 2) {
                mDoctorPraiseBeans.addAll(doctorCommentList.subList(0, 2));
            } else {
                mDoctorPraiseBeans.addAll(doctorCommentList);
            }
            mDoctorPraiseAdapter.notifyDataSetChanged();
            // Visibility follows the incoming size. An empty list swaps the recycler for the
            // no-praise layout.
            if (doctorCommentList.size() > 0) {
                mDoctorPraiseRecycler.setVisibility(View.VISIBLE);
                mLinNoDoctorPraise.setVisibility(View.GONE);
            } else {
                mLinNoDoctorPraise.setVisibility(View.VISIBLE);
                mDoctorPraiseRecycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setDoctorNotiInfo(List<InqDoctorNotiBean> doctorNotiBeans) {
        // Only the first notice's content is shown. A null or empty list hides both the notice row
        // and its divider image.
        if (doctorNotiBeans != null && doctorNotiBeans.size() > 0) {
            mLinDoctorNoti.setVisibility(View.VISIBLE);
            mIvDoctorBreakLine.setVisibility(View.VISIBLE);
            mTvNotiTitle.setText(doctorNotiBeans.get(0).getContent());
        } else {
            mLinDoctorNoti.setVisibility(View.GONE);
            mIvDoctorBreakLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(), releasing the view bindings made in onCreate.
        unbinder.unbind();
    }

    @Override
    public void setDoctorSayList(List<HealthNumberLIstBean> doctorSayListBeans) {
        // Same trimming as the comment list: a null list is ignored, and at most the first two
        // posts are kept. Here the empty-state choice uses the trimmed list, which is empty only
        // when the incoming list is.
        if (doctorSayListBeans != null) {
            mDoctorSayListBeans.clear();
            if (doctorSayListBeans.size() > 2) {
                mDoctorSayListBeans.addAll(doctorSayListBeans.subList(0, 2));
            } else {
                mDoctorSayListBeans.addAll(doctorSayListBeans);
            }
            mDoctorPageSayAdapter.notifyDataSetChanged();
            if (mDoctorSayListBeans.size() > 0) {
                mLinNoDoctorSay.setVisibility(View.GONE);
                mDoctorSayRecycler.setVisibility(View.VISIBLE);
            } else {
                mLinNoDoctorSay.setVisibility(View.VISIBLE);
                mDoctorSayRecycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setDoctorViewInfo(List<VisitInformationBean> visitInformationBeanList) {
        // A null list changes nothing; an empty list shows the plain text view with the
        // no-visit-info placeholder. Otherwise only the first entry is used.
        if (visitInformationBeanList != null) {
            if (visitInformationBeanList.size() > 0) {
                VisitInformationBean visitInformationBean = visitInformationBeanList.get(0);
                // A show type of 2 renders rich text in the WebView and hides the text view; any
                // other value shows plain content in the TextView.
                if (visitInformationBean.getShowType() == 2) {
                    mTvDoctorOutCall.setVisibility(View.GONE);
                    mWvDoctorOutCall.setVisibility(View.VISIBLE);
                    String content = "暂无出诊信息";
                    if (!TextUtils.isEmpty(visitInformationBean.getRichText())) {
                        // BchConstants.HEADER_STR is prepended only to real rich text. With empty
                        // rich text, the bare placeholder string is loaded as HTML instead.
                        content = BchConstants.HEADER_STR + visitInformationBean.getRichText();
                    }
                    // Loaded as text/html in UTF-8 with a null base URL. MyWebViewClient then
                    // takes over link taps inside this content.
                    mWvDoctorOutCall.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                    mWvDoctorOutCall.setWebViewClient(new MyWebViewClient());
                } else {
                    mTvDoctorOutCall.setVisibility(View.VISIBLE);
                    mWvDoctorOutCall.setVisibility(View.GONE);
                    String content = "暂无出诊信息";
                    if (!TextUtils.isEmpty(visitInformationBean.getContent())) {
                        content = visitInformationBean.getContent();
                    }
                    mTvDoctorOutCall.setText(content);
                }
            } else {
                mTvDoctorOutCall.setVisibility(View.VISIBLE);
                mWvDoctorOutCall.setVisibility(View.GONE);
                mTvDoctorOutCall.setText("暂无出诊信息");
            }
        }
    }

    @OnClick({R.id.tv_doctor_info, R.id.image_back, R.id.tv_see_info})
    public void onViewClicked(View view) {
        // Both navigation cases need the cached header, so taps before setDoctorInfo has delivered
        // one do nothing. tv_doctor_info passes only the hospital name; tv_see_info passes good-at
        // and intro under the keys majorIn and introduce.
        switch (view.getId()) {
            case R.id.tv_doctor_info:
                if (mDdoctorHeaderInfo != null) {
                    Intent intent = new Intent(this, DoctorInfoActivity.class);
                    intent.putExtra("hospName", mDdoctorHeaderInfo.getHospName());
                    startActivity(intent);
                }
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_see_info:
                if (mDdoctorHeaderInfo != null) {
                    Intent intent = new Intent(this, EditDoctorInfoActivity.class);
                    intent.putExtra("majorIn", mDdoctorHeaderInfo.getGoodat());
                    intent.putExtra("introduce", mDdoctorHeaderInfo.getIntro());
                    startActivity(intent);
                }
                break;
        }
    }

    public void showGuide() {
        // The guide has one page, tinted with guide_color, that highlights mTvSeeInfo. It is keyed
        // by the label "DoctorHomePageActivity", and setShowCounts(1) sets how many times it may
        // appear.
        NewbieGuide.with(getActivity())
                .setLabel("DoctorHomePageActivity")
                .setShowCounts(1)//设置可以显示的次数
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mTvSeeInfo)
                        .setLayoutRes(R.layout.guide_doctor_home_1)
                        .setBackgroundColor(getResources().getColor(R.color.guide_color)))
                .show();
    }

    @Override
    public Activity getActivity() {
        // Returns this activity instance; the post adapter and the guide get their context through
        // it.
        return DoctorHomePageActivity.this;
    }

    /**
     * Each non-empty URL the WebView tries to load is opened in HomeWebActivity through the
     * web_url extra. Returning true in every case stops the WebView from navigating itself, so an
     * empty URL is simply ignored.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent();
                intent.setClass(DoctorHomePageActivity.this, HomeWebActivity.class);
                intent.putExtra("web_url", url);
                startActivity(intent);
            }
            return true;
        }
    }
}
