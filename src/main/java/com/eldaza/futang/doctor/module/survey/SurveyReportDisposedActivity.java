/*
 * Shows one survey order's details to a doctor and lets the doctor open the patient's visit
 * records, call the patient, or pick prescriptions and health products. initViews creates two
 * presenters. The survey presenter answers through setData with the order, and through
 * onReloadRecipes and onReloadHps with the two item lists. The med-card presenter answers through
 * setQiLuUserMedCards after the history row is tapped. mOrderInfoBean is shared state set by
 * setData; the history click and the med-card callback both read it and do nothing useful until it
 * is set. The phone popup is built in setData, shown by the phone text click, and dims the window
 * until it is dismissed.
 */
package com.eldaza.futang.doctor.module.survey;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.device.ScreenUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.module.main.adapter.SelectPopwindowAdapetr;
import com.eldaza.futang.doctor.module.medcard.presenter.AMedCardListPresenter;
import com.eldaza.futang.doctor.module.medcard.presenter.MedCardListPresenterImpl;
import com.eldaza.futang.doctor.module.medcard.view.IMedCardListView;
import com.eldaza.futang.doctor.module.order.entity.ImagesBean;
import com.eldaza.futang.doctor.module.patient.record.VisitingRecordActivity;
import com.eldaza.futang.doctor.module.photo.OriginalPhotoViewActivity;
import com.eldaza.futang.doctor.module.report.bean.UserMedCardInfo;
import com.eldaza.futang.doctor.module.survey.entity.RecipeBean;
import com.eldaza.futang.doctor.module.survey.entity.SROrderInfoBean;
import com.eldaza.futang.doctor.module.survey.presenter.ASurveyReportDisposedPresenter;
import com.eldaza.futang.doctor.module.survey.presenter.SurveyReportDisposedPresenterImpl;
import com.eldaza.futang.doctor.module.survey.view.ISROrderDisposedView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 问卷处方Activity
 */

public class SurveyReportDisposedActivity extends BchBaseActivity implements ISROrderDisposedView, IMedCardListView {
    @BindView(R.id.survey_dispose_title_view)
    CommonTitleView mSurveyDisposeTitleView;
    @BindView(R.id.survey_dispose_avatar_iv)
    CircleImageView mSurveyDisposeAvatarIv;
    @BindView(R.id.survey_dispose_name_tv)
    TextView mSurveyDisposeNameTv;
    @BindView(R.id.survey_dispose_age_tv)
    TextView mSurveyDisposeAgeTv;
    @BindView(R.id.survey_dispose_gender_tv)
    TextView mSurveyDisposeGenderTv;
    @BindView(R.id.survey_dispose_inq_type_tv)
    TextView mSurveyDisposeInqTypeTv;
    @BindView(R.id.survey_dispose_history_rl)
    RelativeLayout mSurveyDisposeHistoryRl;
    @BindView(R.id.survey_dispose_disease_description_tv)
    TextView mSurveyDisposeDiseaseDescriptionTv;
    @BindView(R.id.survey_dispose_inq_status_tv)
    TextView mSurveyDisposeInqStatusTv;
    @BindView(R.id.survey_dispose_inq_amount_tv)
    TextView mSurveyDisposeInqAmountTv;
    @BindView(R.id.survey_dispose_inq_time_tv)
    TextView mSurveyDisposeInqTimeTv;
    @BindView(R.id.survey_dispose_inq_time_rl)
    RelativeLayout mSurveyDisposeInqTimeRl;
    @BindView(R.id.survey_dispose_tel_tv)
    TextView mSurveyDisposeTelTv;
    @BindView(R.id.apply_detail_reason_tv)
    TextView applyDetailReasonTv;
    @BindView(R.id.detail_disease_img_ll)
    LinearLayout mDetailDiseaseImgLl;
    @BindView(R.id.images_ll)
    LinearLayout mImagesLl;
    @BindView(R.id.survey_dispose_reply_ll)
    LinearLayout mSurveyDisposeReplyLl;
    @BindView(R.id.survey_dispose_disease_name_tv)
    EditText mSurveyDisposeDiseaseNameTv;
    @BindView(R.id.survey_dispose_recipe_select_rl)
    RelativeLayout mSurveyDisposeRecipeSelectRl;
    @BindView(R.id.survey_dispose_recipe_ll)
    LinearLayout mSurveyDisposeRecipeLl;

    @BindView(R.id.survey_dispose_product_select_rl)
    RelativeLayout mSurveyDisposeProductSelectRl;
    @BindView(R.id.survey_dispose_product_ll)
    LinearLayout mSurveyDisposeProductLl;

    @BindView(R.id.order_line)
    View orderLine;

    @BindView(R.id.apply_detail_reason_rl)
    LinearLayout applyDetailReasonRl;
    @BindView(R.id.apply_detail_reason)
    TextView applyDetailReason;
    @BindView(R.id.lin_reply)
    LinearLayout linReply;

    /**
     * Latest prescription list passed to onReloadRecipes; orderLine visibility depends on both
     * this list and listRecipBeans2, so each reload callback refreshes it from the pair.
     */
    private List<RecipeBean> listRecipBeans1 = new ArrayList<>();
    /**
     * Latest health-product list passed to onReloadHps, the counterpart of listRecipBeans1 for the
     * orderLine check.
     */
    private List<RecipeBean> listRecipBeans2 = new ArrayList<>();
    /**
     * Cards from the last med-card result whose patId equals the order's patId; rebuilt on every
     * non-null result.
     */
    private List<UserMedCardInfo> mUserQiLuMedCards = new ArrayList<>();
    /**
     * Null until setData runs, which is why the history click and setQiLuUserMedCards check it
     * before use.
     */
    private SROrderInfoBean mOrderInfoBean;

    private ASurveyReportDisposedPresenter mReportDisposedPresenter;
    private AMedCardListPresenter mAMedCardListPresenter;
    /**
     * Created in setData only when the order has a phone number; while null, tapping the phone
     * text does nothing.
     */
    private CustomPopWindow mCustomPhonePopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_report_disposed);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The presenter is attached and given the launching intent before loadData, so it has this
        // view and its input when the order request starts.
        mReportDisposedPresenter = new SurveyReportDisposedPresenterImpl();
        mReportDisposedPresenter.attach(this);
        mReportDisposedPresenter.checkAndInitIntent(getIntent());
        mReportDisposedPresenter.onCreate(null);
        mReportDisposedPresenter.loadData();

        mAMedCardListPresenter = new MedCardListPresenterImpl();
        mAMedCardListPresenter.attach(this);
        // No load is started here; this presenter only queries when the history row is tapped.
        mAMedCardListPresenter.onCreate(null);

        mSurveyDisposeHistoryRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrderInfoBean == null) {
                    ToastUtils.show("未获取到相关数据");
                    return;
                }
                if (mAMedCardListPresenter != null) {
                    // The userid comes from the loaded order; the result arrives in
                    // setQiLuUserMedCards, which does the patient filtering.
                    mAMedCardListPresenter.getQueryUserMedCards(mOrderInfoBean.userid, 1);

                }

            }
        });
        mSurveyDisposeTelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCustomPhonePopWindow) {
                    // Anchored to the bottom of the window, 60 px above the edge; lightoff dims
                    // the activity, and the popup's dismiss listener brightens it again.
                    mCustomPhonePopWindow.showAtLocation(mSurveyDisposeTelTv,
                            Gravity.BOTTOM, 0, 60);
                    lightoff();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mReportDisposedPresenter != null) {
            // Runs on every resume, including the first one after onCreate, so both item lists
            // refresh whenever the activity returns to the foreground.
            mReportDisposedPresenter.loadRecipeHp(0);
        }

    }


    @Override
    public void onStartLoading() {
        // Loading callbacks forward to the base class's progress display; this variant uses a
        // fixed "loading" message.
        showLoading(this, "加载中");
    }

    @Override
    public void onStartLoading(String msg) {
        showLoading(this, msg);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }


    @Override
    public void setQiLuUserMedCards(List<UserMedCardInfo> userQiLuMedCards) {
        // A null result is ignored outright, so the previous filtered cards stay and no dialog
        // appears.
        if (userQiLuMedCards == null) {
            return;
        }
        mUserQiLuMedCards.clear();
        // If the order has not loaded yet, the list is cleared and nothing else happens: no screen
        // opens and no dialog shows.
        if (userQiLuMedCards != null && mOrderInfoBean != null) {
            for (int i = 0; i < userQiLuMedCards.size(); i++) {
                UserMedCardInfo userQiLuMedCard = userQiLuMedCards.get(i);
                if (mOrderInfoBean.patId == userQiLuMedCard.getPatId()) {
                    mUserQiLuMedCards.add(userQiLuMedCard);
                }
            }

            // Every entry already matches patId, so the loop acts on the first card only. For
            // example, with cards for patIds 5, 7, 7 and an order patId of 7, two cards are kept
            // and only the first is checked; an empty hospital code on it shows the dialog even if
            // the second card has one.
            if (mUserQiLuMedCards.size() > 0) {
                for (int i = 0; i < mUserQiLuMedCards.size(); i++) {
                    UserMedCardInfo userQiLuMedCard = mUserQiLuMedCards.get(i);
                    if (mOrderInfoBean.patId == userQiLuMedCard.getPatId()) {
                        if (TextUtils.isEmpty(userQiLuMedCard.getHospPMedcardCode())) {
                            showNoCardDialog();
                            return;
                        }
                        Intent intent = new Intent(this, VisitingRecordActivity.class);
                        // The hospital med-card code, not the numeric patId, is sent under the
                        // "patId" key.
                        intent.putExtra("patId", userQiLuMedCard.getHospPMedcardCode());
                        startActivity(intent);
                        return;
                    }
                }
            } else {
                // Reached when none of the returned cards belongs to the order's patient.
                showNoCardDialog();
            }

        }
    }

    /**
     * Tells the doctor that without a medical card no report data can be looked up; the positive
     * callback is empty, so the dialog only informs.
     */
    private void showNoCardDialog() {
        // The positive button only closes the dialog; taps outside it do not.
        BchMaterialDialog.getInstance().create(getActivity())
                .content("未获取到就诊卡，无法查询到报告数据")
                .positiveText("确定")
                .setCanceledOnTouchOutside(false)
                .positiveColor(getActivity().getResources().getColor(R.color.colorAccent))
                .negativeColor(getActivity().getResources().getColor(R.color.colorAccent))
                .setContentGravity(Gravity.CENTER)
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {

                    }
                })
                .show();

    }

    @Override
    public void setData(SROrderInfoBean orderInfoBean) {
        mOrderInfoBean = orderInfoBean;
        // Status 8 shows the reply section read-only, filled with disposeResult, and reloads the
        // item lists now that the order is known.
        if (8 == orderInfoBean.inqStatus) {
            mSurveyDisposeReplyLl.setVisibility(View.VISIBLE);
            mSurveyDisposeDiseaseNameTv.setEnabled(false);
            mSurveyDisposeDiseaseNameTv.setText(orderInfoBean.disposeResult);
            if (mReportDisposedPresenter != null) {
                mReportDisposedPresenter.loadRecipeHp(0);
            }
        }

        //头像
        if (!TextUtils.isEmpty(orderInfoBean.avatarUrl)) {
            // Without a URL the avatar view keeps whatever image its layout gives it.
            Glide.with(this).load(orderInfoBean.avatarUrl).into(mSurveyDisposeAvatarIv);
        }
        //名字
        mSurveyDisposeNameTv.setText(orderInfoBean.patName);
        //年龄
        mSurveyDisposeAgeTv.setText(orderInfoBean.patAge);
        //性别
        mSurveyDisposeGenderTv.setText(DbDataTransformer.getGender(orderInfoBean.patGender));
        //疾病描述
        mSurveyDisposeDiseaseDescriptionTv.setText(orderInfoBean.diseaseDescri);
        //状态
        mSurveyDisposeInqStatusTv.setText(orderInfoBean.inqStatusLabel);
        //金额
        mSurveyDisposeInqAmountTv.setText("¥" + orderInfoBean.amount);
        //提交时间
        mSurveyDisposeInqTimeTv.setText(orderInfoBean.submitTime);
        //联系方式
        mSurveyDisposeTelTv.setText(orderInfoBean.telNumber);
        if (!TextUtils.isEmpty(orderInfoBean.telNumber)) {
            // The name is passed empty, so the popup's single item reads as a space followed by
            // the number. Each setData call builds a new popup and replaces the field.
            initPopPhoneWindow(mSurveyDisposeTelTv, "", orderInfoBean.telNumber);
        }
        // Statuses 7 and 10 both show the reason row and differ only in its label; the text itself
        // always comes from refuseReason below.
        if (7 == orderInfoBean.inqStatus) {
            applyDetailReasonRl.setVisibility(View.VISIBLE);
            applyDetailReason.setText("拒诊原因");

        } else if (10 == orderInfoBean.inqStatus) {
            applyDetailReasonRl.setVisibility(View.VISIBLE);
            applyDetailReason.setText("退诊原因");
        } else {
            applyDetailReasonRl.setVisibility(View.GONE);
        }

        // Status 11 hides the reply area; every other status shows it.
        if (11 == orderInfoBean.inqStatus) {
            linReply.setVisibility(View.GONE);
        } else {
            linReply.setVisibility(View.VISIBLE);
        }
        // Set for every status; it is only visible when the reason row is shown.
        applyDetailReasonTv.setText(orderInfoBean.refuseReason);

        // With no images, the image section keeps the visibility its layout gives it.
        if (orderInfoBean.images != null && orderInfoBean.images.size() > 0) {
            setImages(orderInfoBean.images);
        }

    }

    private void setImages(final List<ImagesBean> images) {
        mDetailDiseaseImgLl.setVisibility(View.VISIBLE);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            urls.add(images.get(i).getThumbnailUrl());
        }
        // Clearing first keeps repeated setData calls from stacking duplicate thumbnails.
        mImagesLl.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        //直接将View放入linearlayout
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Top and bottom margins are 12 dp and the right margin is 10 dp, converted to pixels; one
        // params object is shared by every thumbnail.
        param.setMargins(0, ScreenUtil.dip2px(this, 12), ScreenUtil.dip2px(this, 10), ScreenUtil.dip2px(this, 12));
        for (int i = 0; i < images.size(); i++) {
            View view = inflater.inflate(R.layout.view_ill_image, null);
            final SimpleDraweeView imgView = view.findViewById(R.id.my_image_view);

            imgView.setImageURI(images.get(i).getThumbnailUrl());
            // The index is copied to a final local so each click listener opens the viewer at its
            // own image.
            final int position = i;
            imgView.setTag(position);
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception while building or starting the viewer intent is caught and
                    // ignored, so the tap then does nothing.
                    try {
                        Intent intent = new Intent(getActivity(), OriginalPhotoViewActivity.class);
                        intent.putExtra("position", position);
                        // The full image list, not just the tapped one, goes to the viewer
                        // together with the start position.
                        intent.putExtra("imgList", (Serializable) images);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
            //添加Item到容器中
            mImagesLl.addView(view, param);
        }
    }

    @Override
    public void onReloadRecipes(final List<RecipeBean> list) {
        // The picker row is hidden when there is nothing to choose.
        if (list == null || list.size() == 0) {
            mSurveyDisposeRecipeSelectRl.setVisibility(View.GONE);
        } else {
            mSurveyDisposeRecipeSelectRl.setVisibility(View.VISIBLE);
        }
        listRecipBeans1.clear();
        if (list != null) {
            listRecipBeans1.addAll(list);
        }
        if (listRecipBeans1.size() > 0 || listRecipBeans2.size() > 0) {
            orderLine.setVisibility(View.VISIBLE);
        } else {
            orderLine.setVisibility(View.GONE);
        }

        // A new listener replaces the previous one on every reload; a tap asks the presenter to
        // load the prescription choices.
        mSurveyDisposeRecipeSelectRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mReportDisposedPresenter != null) {
                    mReportDisposedPresenter.loadRecipe();
                }

            }
        });

    }

    @Override
    public void onReloadHps(List<RecipeBean> list) {
        // Same pattern as onReloadRecipes, applied to health products and listRecipBeans2.
        if (list == null || list.size() == 0) {
            mSurveyDisposeProductSelectRl.setVisibility(View.GONE);
        } else {
            mSurveyDisposeProductSelectRl.setVisibility(View.VISIBLE);
        }
        listRecipBeans2.clear();
        if (list != null) {
            listRecipBeans2.addAll(list);
        }
        if (listRecipBeans1.size() > 0 || listRecipBeans2.size() > 0) {
            orderLine.setVisibility(View.VISIBLE);
        } else {
            orderLine.setVisibility(View.GONE);
        }

        // Replaced on every reload; a tap asks the presenter to load the health-product choices.
        mSurveyDisposeProductSelectRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mReportDisposedPresenter != null) {
                    mReportDisposedPresenter.loadHealthProduct();
                }

            }
        });

    }


    private void initPopPhoneWindow(View parent, final String name, final String phone) {
        // The list always holds one entry, "name phone". For example, an empty name and the number
        // 12345 give " 12345".
        List<String> telPhones = new ArrayList<>();
        telPhones.add(name + " " + phone);
        View phoneView = LayoutInflater.from(getActivity()).inflate(R.layout.view_health_selectpic_popwindow, null);
        RecyclerView recyclerView = phoneView.findViewById(R.id.select_RecyclerView);
        TextView tv = (TextView) phoneView.findViewById(R.id.tv_cancle);
        LinearLayout lin = (LinearLayout) phoneView.findViewById(R.id.lin);
        // Tapping the outer container dismisses the popup; the dismiss listener restores the
        // window brightness.
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPhonePopWindow.dissmiss();
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // lighton here repeats what the dismiss listener already does; calling it twice
                // only sets alpha to 1 again.
                mCustomPhonePopWindow.dissmiss();
                lighton();
            }
        });
        List<String> telStr = new ArrayList<>();
        for (int i = 0; i < telPhones.size(); i++) {
            telStr.add(telPhones.get(i));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        SelectPopwindowAdapetr adapter = new SelectPopwindowAdapetr(parent.getContext(), telStr);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectPopwindowAdapetr.OnItemClickListener() {

            @Override
            public void onClick(int position, int type) {
                // The dial only runs on API level 17 and above; on older devices the tap neither
                // dials nor closes the popup.
                if (Build.VERSION.SDK_INT >= 17) {
                    // Position and type are not used, because the list has only the one number.
                    call(phone);
                    mCustomPhonePopWindow.dissmiss();
                    lighton();
                }
            }

        });
        //创建popWindow
        mCustomPhonePopWindow = new CustomPopWindow.PopupWindowBuilder
                (getActivity())
                .setView(phoneView)
                .setFocusable(true)//是否获取焦点
                .size(-1, -2)//显示大小
                .setOutsideTouchable(false)//是否PopupWindow 以外触摸dissmiss
                .enableOutsideTouchableDissmiss(true)//是否点击任意地方消失
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lighton();
                    }
                })
                .create();
    }


    /**
     * 背景变暗
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // An alpha of 0.3 fades the whole activity window behind the popup.
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 背景变亮
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Resets the window to fully opaque, undoing lightoff.
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * 打电话
     */
    private void call(String phoneNum) {
        // getActivity returns this, so the guard never stops a call from this class.
        if (getActivity() == null) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        getActivity().startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
