/*
 * Lets a doctor set a patient-specific price and validity period for one service package.
 * initViews reads the patient and package ids from the intent, attaches a presenter and requests
 * the package info, and the presenter answers through setInqChargeData, which fills the labels and
 * builds a single-choice price tag row, a day tag row and two free-entry fields. The shared fields
 * mSelectPrice, mOldPrice and mDefaultPrice hold the current choice, the platform price and the
 * earlier exclusive price. The title's confirm button compares them to pick a confirmation dialog,
 * confirming sends the choice through setChangePckCharge, and setPatFeeChargeSuccess closes the
 * screen.
 */
package com.eldaza.futang.doctor.module.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CollectFlowLayout;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.report.bean.PatientServiceBean;
import com.eldaza.futang.doctor.module.report.bean.SpecialPackageInfoBean;
import com.eldaza.futang.doctor.module.report.presenter.AServiceChildSettingPresenter;
import com.eldaza.futang.doctor.module.report.presenter.ServiceChildSettingPresenterImpl;
import com.eldaza.futang.doctor.module.report.view.IPatientChildSettingView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 描述：服务单项价格设置页面
 */
public class IndividualPriceChangeActivity extends BchBaseActivity implements IPatientChildSettingView {
    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;
    @BindView(R.id.tv_patName)
    TextView mTvPatName;
    @BindView(R.id.tv_service_default_price)
    TextView mTvServiceDefaultPrice;
    @BindView(R.id.tv_service_exclusive_price)
    TextView mTvServiceExclusivePrice;
    @BindView(R.id.collect_select_price_fl)
    CollectFlowLayout mCollectSelectPriceFl;
    @BindView(R.id.price_edit)
    EditText mPriceEdit;
    @BindView(R.id.tv_service_name)
    TextView mTvServiceName;
    @BindView(R.id.tv_service_time)
    TextView mTvServiceTime;
    @BindView(R.id.collect_select_date_fl)
    CollectFlowLayout mCollectSelectDateFl;
    @BindView(R.id.date_edit)
    EditText mDateEdit;
    /**
     * Created in initViews; the confirm click handler checks it for null before use.
     */
    private AServiceChildSettingPresenter mAServiceSettingPresenter;
    private String patName;
    /**
     * Falls back to 0 when the intent has no such extra, and is sent to the presenter unchanged.
     */
    private int patId;
    private int packageId;
    /**
     * Main-thread handler used only to delay building the day tags by 10 ms in
     * showChangePriceDialog.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Earlier exclusive price for this patient as a whole-number string, or empty when none was
     * set; an empty value switches the confirm flow to the first-time messages.
     */
    private String mDefaultPrice = "";
    /**
     * Text of the chosen price tag or typed price, possibly ending in the unit 元; the price
     * field's watcher clears it on every edit.
     */
    private String mSelectPrice = "";
    /**
     * Platform price string from the server, the upper bound an exclusive price may reach.
     */
    private String mOldPrice = "";
    /**
     * Today as yyyy-MM-dd, set in showChangePriceDialog and used by setSelectData as the first day
     * of the period.
     */
    private String mDefaultDate = "";
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Taken when the activity is built, so "today" stays fixed for the life of the screen.
     */
    private Date date = new Date(System.currentTimeMillis());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual_price_change);
        // Views must be bound before initViews, which touches the title view.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (null != intent) {
            patId = intent.getIntExtra("patId", 0);
            patName = intent.getStringExtra("patName");
            packageId = intent.getIntExtra("packageId", 0);
        }
        mAServiceSettingPresenter = new ServiceChildSettingPresenterImpl();
        // The view is attached before loading so the presenter's callbacks have a target.
        mAServiceSettingPresenter.attach(this);
        mAServiceSettingPresenter.onCreate(null);
        // Asynchronous; the answer arrives in setInqChargeData, which builds the rest of the page.
        mAServiceSettingPresenter.loadSpecialPackageInfoV2Data(patId, packageId);
        mCommonTitleView.mRightTextTv.setText("确定");
        mCommonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.color_cBFBFBF));
        mCommonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        // Starts disabled; setCommonTitleViewEnable turns it on once both a price and a period are
        // chosen.
        mCommonTitleView.mRightTextTv.setEnabled(false);
        mCommonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typed text is given the unit 元 so that both sources have one format before the
                // unit is stripped below.
                if (null != mAServiceSettingPresenter) {
                    //如果处于直接自己输入的就算自己所输入的费用
                    if (TextUtils.isEmpty(mSelectPrice) &&
                            !TextUtils.isEmpty(mPriceEdit.getText().toString().trim())) {
                        mSelectPrice = mPriceEdit.getText().toString().trim() + "元";
                    }
                    if (!TextUtils.isEmpty(mOldPrice) && !TextUtils.isEmpty(mSelectPrice)) {
                        // Drops the last character, where the unit sits; the stripped value is
                        // kept in the field, so a later click reuses it as is.
                        if (mOldPrice.contains("元")) {
                            mOldPrice = mOldPrice.substring(0, mOldPrice.length() - 1);
                        }
                        if (mSelectPrice.contains("元")) {
                            mSelectPrice = mSelectPrice.substring(0, mSelectPrice.length() - 1);
                        }
                        // For example "0元" becomes "0", parses to 0.0 and is rejected with a toast
                        // before any dialog.
                        if (0D == Double.parseDouble(mSelectPrice)) {
                            ToastUtils.show("专属价格不能设置0元");
                            return;
                        }
                        // Compares against the platform price: with platform 100 and choice 120
                        // only a toast appears and nothing is sent.
                        if (Double.parseDouble(mSelectPrice) > Double.parseDouble(mOldPrice)) {
                            ToastUtils.show("无法设置高于平台的价格");
                        } else if (Double.parseDouble(mSelectPrice) == Double.parseDouble(mOldPrice)) {
                            //相等的时候说明恢复原价,弹框
                            if (!TextUtils.isEmpty(mDefaultPrice)) { //之前修改过价格--需要弹框
                                String message = "您设置的价格与默认价格一致，确认取消对该患者的专属设置吗？";
                                if (!TextUtils.isEmpty(message)) {
                                    Spanned changeContent = Html.fromHtml(message);
                                    showDialog(changeContent);
                                }
                            } else { //之前没有修改过价格--无需修改
                                ToastUtils.show("设置的价格与平台价格一致，无需修改");
                            }
                        } else if (Double.parseDouble(mSelectPrice) < Double.parseDouble(mOldPrice)) {
                            // A lower price always needs a dialog; when an earlier exclusive price
                            // exists its wording depends on how the choice compares with it, for
                            // example earlier 80 and choice 90 gives the "higher than last time"
                            // text.
                            if (!TextUtils.isEmpty(mDefaultPrice)) {//原来存在修改价格的时候需要弹框
                                if (mDefaultPrice.contains("元")) {
                                    mDefaultPrice = mDefaultPrice.substring(0, mDefaultPrice.length() - 1);
                                }
                                double newPrice = Double.parseDouble(mDefaultPrice);
                                double newSltPrice = Double.parseDouble(mSelectPrice);
                                String message = "";
                                if (newPrice > newSltPrice) {
                                    // The price is wrapped in an HTML font tag so Html.fromHtml
                                    // colours it in the dialog.
                                    message = "确认将价格修改为<font color='#FF9800'>" + mSelectPrice + "元</font>吗？";
                                } else if (newPrice < newSltPrice) {
                                    message = "本次设置价格高于上次修改价格，确认将价格修改为<font color='#FF9800'>" + mSelectPrice + "元</font>吗？";
                                } else {
                                    message = "修改后价格与上次一致，确认将当前价格有效期重置吗？";
                                }
                                if (!TextUtils.isEmpty(message)) {
                                    Spanned changeContent = Html.fromHtml(message);
                                    showDialog(changeContent);
                                }
                            } else {//原来不存在价格修改,需要弹框
                                String message = "确认将价格修改为<font color='#FF9800'>" + mSelectPrice + "元</font>吗？";
                                if (!TextUtils.isEmpty(message)) {
                                    Spanned changeContent = Html.fromHtml(message);
                                    showDialog(changeContent);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Only the positive button does anything; it saves through setChangePrice, while cancel just
     * closes the dialog.
     */
    private void showDialog(Spanned changeContent) {
        BchMaterialDialog.getInstance().create(this)
                .contentSpannable(changeContent)
                .negativeText("取消")
                .positiveText("确定")
                .positiveColor(getResources().getColor(R.color.colorAccent))
                .negativeColor(getResources().getColor(R.color.color_c808080))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        //设置套餐专属价格
                        setChangePrice();
                    }
                }).show();
    }

    /**
     * 设置价格
     */
    private void setChangePrice() {
        // The code treats id 0 as no tag selected in that row.
        int selectedIntId = mCollectSelectPriceFl.getSelectedIntId();
        int selectedDateId = mCollectSelectDateFl.getSelectedIntId();
        String priceContent = mPriceEdit.getText().toString().trim();
        String dateContent = mDateEdit.getText().toString().trim();
        // Guards against confirming with neither a price tag nor a typed price; the same rule
        // keeps the title button disabled.
        if (0 == selectedIntId && TextUtils.isEmpty(priceContent)) {
            ToastUtils.show("请设置时长");
            return;
        }
        if (0 == selectedDateId && TextUtils.isEmpty(dateContent)) {
            ToastUtils.show("请设置回复数量");
            return;
        }
        // Typed values are parsed as whole numbers and sent alongside the tag ids, with 0 standing
        // for an empty field; for example price tag id 3 and typed days "15" gives
        // setChangePckCharge(patId, packageId, 3, dateId, 0, 15).
        if (TextUtils.isEmpty(priceContent) && !TextUtils.isEmpty(dateContent)) { //价格为空
            mAServiceSettingPresenter.setChangePckCharge(patId, packageId, selectedIntId, selectedDateId,
                    0, Integer.parseInt(dateContent));
        } else if (TextUtils.isEmpty(dateContent) && !TextUtils.isEmpty(priceContent)) {//日期为空
            mAServiceSettingPresenter.setChangePckCharge(patId, packageId, selectedIntId, selectedDateId,
                    Integer.parseInt(priceContent), 0);
        } else if (!TextUtils.isEmpty(dateContent) && !TextUtils.isEmpty(priceContent)) { //两个都不为空
            mAServiceSettingPresenter.setChangePckCharge(patId, packageId, selectedIntId, selectedDateId,
                    Integer.parseInt(priceContent), Integer.parseInt(dateContent));
        } else {//两个都为空
            mAServiceSettingPresenter.setChangePckCharge(patId, packageId, selectedIntId, selectedDateId,
                    0, 0);
        }
        // Closes the keyboard while the request runs; success is reported through
        // setPatFeeChargeSuccess.
        hideSoftKeyboard(getActivity(), mDateEdit);
    }

    /**
     * Enables the confirm text only when each row has a selected tag or typed text, and greys it
     * out otherwise; every selection change calls it.
     */
    private void setCommonTitleViewEnable() {
        int selectedIntId = mCollectSelectPriceFl.getSelectedIntId();
        int selectedDateId = mCollectSelectDateFl.getSelectedIntId();
        String priceContent = mPriceEdit.getText().toString().trim();
        String dateContent = mDateEdit.getText().toString().trim();
        if (0 == selectedIntId && TextUtils.isEmpty(priceContent)) { //两个为选中
            mCommonTitleView.mRightTextTv.setEnabled(false);
            mCommonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.color_cBFBFBF));
        } else if (0 == selectedDateId && TextUtils.isEmpty(dateContent)) { //第二个两个都未选中
            mCommonTitleView.mRightTextTv.setEnabled(false);
            mCommonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.color_cBFBFBF));
        } else {
            mCommonTitleView.mRightTextTv.setEnabled(true);
            mCommonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    @Override
    public void onStartLoading(String message) {
        // Ignores the given message and always shows a fixed loading text.
        showLoading(this, "加载中。。。");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setInqChargeData(SpecialPackageInfoBean specialPackageInfoBean) {
        // A null result leaves the page unfilled and the confirm button disabled.
        if (null != specialPackageInfoBean) {
            showChangePriceDialog(specialPackageInfoBean);
        }
    }

    /**
     * Fills the page in a fixed order: labels, price tags, price watcher, prefilled custom price
     * and days, day watcher, then the day tags 10 ms later.
     */
    public void showChangePriceDialog(final SpecialPackageInfoBean specialPackageInfoBean) {
        //套餐名称
        mTvServiceName.setText(specialPackageInfoBean.getPackageName());
        //患者姓名
        if (!TextUtils.isEmpty(patName)) {
            mTvPatName.setText(Html.fromHtml("您可为" + "<b><tt>" + patName + "</tt></b>" + "设置专属价格和该价格有效期"));
        }
        //平台默认价格
        mTvServiceDefaultPrice.setText(specialPackageInfoBean.getOldPrice() + "元");
        // Stored without a unit, while the label above shows it with 元 appended.
        mOldPrice = specialPackageInfoBean.getOldPrice();
        //看选中哪个
        if ("未设置".equals(specialPackageInfoBean.getNewPrice())) {
            mTvServiceExclusivePrice.setText(specialPackageInfoBean.getNewPrice());
            mTvServiceExclusivePrice.setTextColor(getResources().getColor(R.color.color_cBFBFBF));
            mTvServiceExclusivePrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            if (!TextUtils.isEmpty(specialPackageInfoBean.getNewPrice())) {
                // Truncates to a whole number, for example "88.5" becomes 88 and mDefaultPrice
                // "88".
                double v = Double.valueOf(specialPackageInfoBean.getNewPrice());
                int newPrice = (int) v;
                mDefaultPrice = String.valueOf(newPrice);
            }
            mTvServiceExclusivePrice.setText(specialPackageInfoBean.getNewPrice() + "元");
            mTvServiceExclusivePrice.setTextColor(getResources().getColor(R.color.color_cFF9800));
            mTvServiceExclusivePrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        //默认有效期
        mDefaultDate = simpleDateFormat.format(date);
        List<CollectKeyValueBean> mSelectNameList = new ArrayList<>();
        // Starts empty and is filled only in the delayed runnable below; the listeners share this
        // same list.
        List<CollectKeyValueBean> mSelectDateNameList = new ArrayList<>();
        //对具体的价格进行选择
        if (null != specialPackageInfoBean.getPriceTags()) {
            for (int i = 0; i < specialPackageInfoBean.getPriceTags().size(); i++) {
                SpecialPackageInfoBean.PriceTagsBean dataBean = specialPackageInfoBean.getPriceTags().get(i);
                // A selected flag of 0 means not selected; any other value marks the tag and makes
                // its name the current choice, so with several flagged the last wins.
                if (0 == dataBean.getSelected()) {
                    mSelectNameList.add(new CollectKeyValueBean(dataBean.getId(), dataBean.getName(), false));
                } else {
                    mSelectNameList.add(new CollectKeyValueBean(dataBean.getId(), dataBean.getName(), true));
                    mSelectPrice = dataBean.getName();
                }
            }
        }
        mCollectSelectPriceFl.setRadioChoice(true);
        mCollectSelectPriceFl.setFlowLayoutOnLabel(
                R.layout.view_new_collect_item_tv,
                mSelectNameList, new CollectFlowLayout.OnCustomItemClickListener() {
                    @Override
                    public void onItemClick(int position, int id, String content, boolean isSelected) {
                        // Clearing the typed price first matters: its watcher empties
                        // mSelectPrice, and the tag's text is written only after that.
                        mPriceEdit.setText("");
                        mSelectPrice = content;
                        mTvServiceExclusivePrice.setText(content);
                        mTvServiceExclusivePrice.setTextColor(getResources().getColor(R.color.color_cFF9800));
                        mTvServiceExclusivePrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        //联动获取到对应的日期
                        setDefaultDate(mSelectDateNameList);
                    }
                });
        mPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                // Any edit cancels a tag choice; the typed value is read from the field at confirm
                // time instead.
                mSelectPrice = "";
                if (trim.length() > 0) {
                    //把单项的取消掉
                    mCollectSelectPriceFl.selectNone();
                    // Removes one leading zero, for example "05" becomes "5"; setText re-enters
                    // this watcher, and the outer call then reads the updated text, showing "5元".
                    if (trim.length() > 1 && trim.startsWith("0")) {
                        //如果两位且第一位是0
                        mPriceEdit.setText(trim.substring(1));
                        mPriceEdit.setSelection(mPriceEdit.getText().toString().trim().length());
                    }
                    mTvServiceExclusivePrice.setText(Integer.parseInt(s.toString().trim()) + "元");
                    mTvServiceExclusivePrice.setTextColor(getResources().getColor(R.color.color_cFF9800));
                    mTvServiceExclusivePrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // A typed price also resets the period to the 30-day tag, like a tag click.
                    setDefaultDate(mSelectDateNameList);
                } else {
                    mTvServiceExclusivePrice.setText("未设置");
                    mTvServiceExclusivePrice.setTextColor(getResources().getColor(R.color.color_cBFBFBF));
                    mTvServiceExclusivePrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                setCommonTitleViewEnable();
            }
        });
        //如果专属价格
        if (!TextUtils.isEmpty(specialPackageInfoBean.getCustomPrice())) {
            // Setting the text below runs the price watcher just added, which clears mSelectPrice
            // and calls setDefaultDate while the day list is still empty.
            mCollectSelectPriceFl.selectNone();
            double v = Double.valueOf(specialPackageInfoBean.getCustomPrice());
            int customPrice = (int) v;
            mPriceEdit.setText(customPrice + "");
            mPriceEdit.setSelection(mPriceEdit.getText().toString().trim().length());
        }
        //对有效期进行选择
        if (!TextUtils.isEmpty(specialPackageInfoBean.getCustomDay())) {
            mCollectSelectDateFl.selectNone();
            // Set before the day watcher is added, so this prefill does not recompute the end
            // date.
            mDateEdit.setText(specialPackageInfoBean.getCustomDay());
            mDateEdit.setSelection(mDateEdit.getText().toString().trim().length());
        }
        mDateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                if (trim.length() > 0) {
                    //把单项的取消掉
                    mCollectSelectDateFl.selectNone();
                    // Same leading-zero rule as the price field, then the end date is recomputed
                    // from the typed number of days.
                    if (trim.length() > 1 && trim.startsWith("0")) {
                        //如果两位且第一位是0
                        mDateEdit.setText(trim.substring(1));
                        mDateEdit.setSelection(mDateEdit.getText().toString().trim().length());
                    }
                    setSelectData(s.toString().trim());
                } else {
                    mTvServiceTime.setText("未设置");
                    mTvServiceTime.setTextColor(getResources().getColor(R.color.color_cBFBFBF));
                    mTvServiceTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                setCommonTitleViewEnable();
            }
        });
        //这里给他默认值
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ("未设置".equals(specialPackageInfoBean.getValidDate())) {
                    mTvServiceTime.setText(specialPackageInfoBean.getValidDate());
                    mTvServiceTime.setTextColor(getResources().getColor(R.color.color_cBFBFBF));
                    mTvServiceTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    mTvServiceTime.setText(specialPackageInfoBean.getValidDate());
                    mTvServiceTime.setTextColor(getResources().getColor(R.color.color_cFF9800));
                    mTvServiceTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                mCommonTitleView.mRightTextTv.setEnabled(false);
                mCommonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.color_cBFBFBF));
                if (null != specialPackageInfoBean.getDayTags()) {
                    for (int i = 0; i < specialPackageInfoBean.getDayTags().size(); i++) {
                        SpecialPackageInfoBean.DayTagsBean dataBean = specialPackageInfoBean.getDayTags().get(i);
                        if (0 == dataBean.getSelected()) {
                            mSelectDateNameList.add(new CollectKeyValueBean(dataBean.getId(), dataBean.getName(), false));
                        } else {
                            mSelectDateNameList.add(new CollectKeyValueBean(dataBean.getId(), dataBean.getName(), true));
                        }
                    }
                }
                mCollectSelectDateFl.setRadioChoice(true);
                mCollectSelectDateFl.setFlowLayoutOnLabel(
                        R.layout.view_new_collect_item_tv,
                        mSelectDateNameList, new CollectFlowLayout.OnCustomItemClickListener() {
                            @Override
                            public void onItemClick(int position, int id, String content, boolean isSelected) {
                                mDateEdit.setText("");
                                //天数的id 如果是-1
                                if ((-1 == id) || "永久".equals(content)) {
                                    mTvServiceTime.setText(content);
                                    mTvServiceTime.setTextColor(getResources().getColor(R.color.color_cFF9800));
                                    mTvServiceTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                } else {
                                    String newContent = content.substring(0, content.length() - 1);
                                    setSelectData(newContent);
                                }
                                setCommonTitleViewEnable();
                            }
                        });
                setCommonTitleViewEnable();
            }
        }, 10);
    }

    /**
     * Resets the period after a price change: clears typed days, marks the 30-day tag, shows its
     * end date and rebuilds the day row from the same list.
     */
    private void setDefaultDate(List<CollectKeyValueBean> mSelectNameList) {
        //直接将日期恢复原价 显示为30天
        mDateEdit.setText("");
        for (int i = 0; i < mSelectNameList.size(); i++) {
            CollectKeyValueBean dataBean = mSelectNameList.get(i);
            // The match is by containment, so each tag whose text contains 30 is marked and its
            // end date computed, the last such tag setting the label.
            if ("30天".equals(dataBean.content) || dataBean.content.contains("30")) { //直接显示默认选择的30天
                dataBean.isSelected = true;
                String content = dataBean.content;
                String newContent = content.substring(0, content.length() - 1);
                setSelectData(newContent);
            } else {
                dataBean.isSelected = false;
            }
        }
        mCollectSelectDateFl.setRadioChoice(true);
        mCollectSelectDateFl.setFlowLayoutOnLabel(
                R.layout.view_new_collect_item_tv,
                mSelectNameList, new CollectFlowLayout.OnCustomItemClickListener() {
                    @Override
                    public void onItemClick(int position, int id, String content, boolean isSelected) {
                        mDateEdit.setText("");
                        //天数的id 如果是-1说明要显示永久
                        if ((-1 == id) || "永久".equals(content)) {
                            mTvServiceTime.setText(content);
                            mTvServiceTime.setTextColor(getResources().getColor(R.color.color_cFF9800));
                            mTvServiceTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            String newContent = content.substring(0, content.length() - 1);
                            setSelectData(newContent);
                        }
                    }
                });
        setCommonTitleViewEnable();
    }

    /**
     * Counts the period including today: it adds days minus one, so "1" ends today and "30"
     * starting on the 1st ends on the 30th.
     */
    private void setSelectData(String days) {
        try {
            Calendar calendar = Calendar.getInstance();
            // When mDefaultDate is still empty the calendar stays at the current time.
            if (!TextUtils.isEmpty(mDefaultDate)) {
                calendar.setTime(simpleDateFormat.parse(mDefaultDate));
            }
            if (!TextUtils.isEmpty(days)) {
                int intDay = Integer.parseInt(days);
                calendar.add(Calendar.DATE, intDay - 1);
            }
            Date end = calendar.getTime();
            String timeEnd = simpleDateFormat.format(end);
            mTvServiceTime.setText(timeEnd);
            mTvServiceTime.setTextColor(getResources().getColor(R.color.color_cFF9800));
            mTvServiceTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            setCommonTitleViewEnable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard when the screen loses focus.
        if (null != getActivity() && null != mPriceEdit) {
            hideSoftKeyboard(getActivity(), mPriceEdit);
        }
    }

    /**
     * Needs a view attached to a window, since its window token tells the input method which
     * window to close.
     */
    public static void hideSoftKeyboard(Context context, EditText edit) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }


    @Override
    public Activity getActivity() {
        // Gives the presenter this screen as its context.
        return this;
    }

    @Override
    public void setData(PatientServiceBean bean) {

    }

    @Override
    public void setPatFeeChargeSuccess() {
        // Called by the presenter once the price is saved; shows a toast and closes the screen.
        ToastUtils.show("修改成功");
        this.finish();
    }
}
