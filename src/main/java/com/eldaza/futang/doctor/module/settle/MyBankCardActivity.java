/*
 * Lets the user add, view, edit or delete one bank card record, moving between three header-button
 * states held in mRightTvClick. initViews reads an optional BankCardBean from the launch Intent.
 * Without one, the form starts empty and editable (state 1). With one, the fields are filled and
 * read-only (state 2), and tapping the header text unlocks them (state 3). Tapping it in state 1
 * or 3 validates the form and asks ABankCardPresenter to add (operate 1) or update (operate 2);
 * the delete button sends operate 3. The bank choice comes back through onActivityResult and the
 * city choice arrives as a CityTransBean EventBus event, and both set the shared bankId and cityId
 * that validation checks.
 */
package com.eldaza.futang.doctor.module.settle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.otherutil.IdCardUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.settle.entity.BankCardBean;
import com.eldaza.futang.doctor.module.settle.entity.CityTransBean;
import com.eldaza.futang.doctor.module.settle.presenter.ABankCardPresenter;
import com.eldaza.futang.doctor.module.settle.presenter.BankCardPresenterImpl;
import com.eldaza.futang.doctor.module.settle.view.IBankCardView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBankCardActivity extends BchBaseActivity implements IBankCardView {

    @BindView(R.id.card_title_view)
    CommonTitleView mCardTitleView;
    @BindView(R.id.card_account_holder_input)
    EditText mCardAccountHolderInput;
    @BindView(R.id.card_idcard_input)
    EditText mCardIdcardInput;
    @BindView(R.id.card_card_input)
    EditText mCardCardInput;
    @BindView(R.id.bank_temp_tv)
    TextView mBankTempTv;
    @BindView(R.id.bank_right_iv)
    ImageView mBankRightIv;
    @BindView(R.id.bank_name_tv)
    TextView mBankNameTv;
    @BindView(R.id.bank_rl)
    RelativeLayout mBankRl;
    @BindView(R.id.city_temp_tv)
    TextView mCityTempTv;
    @BindView(R.id.city_right_iv)
    ImageView mCityRightIv;
    @BindView(R.id.city_name_tv)
    TextView mCityNameTv;
    @BindView(R.id.city_rl)
    RelativeLayout mCityRl;
    @BindView(R.id.card_sub_bank_info_input)
    EditText mCardSubBankInfoInput;
    @BindView(R.id.card_delete_btn)
    Button mCardDeleteBtn;


    /**
     * Intent extras key under which a caller passes a Serializable BankCardBean; when it is
     * present the screen opens in read-only state 2.
     */
    public static final String EXTRA = "extra_bank_card";

    private ABankCardPresenter mBankCardPresenter;

    /**
     * 右上角的状态 1-完成  2-编辑  3-完成
     */
    private int mRightTvClick = 0;


    /**
     * Card being shown or edited: read from the Intent, replaced by onQueryCardSuccess, or created
     * fresh on a state-1 save tap. Validation writes the form values into this same object before
     * it goes to the presenter.
     */
    private BankCardBean mCardBean;

    /**
     * Request code matched in onActivityResult for the bank picker; the city picker is started
     * without one because its choice arrives by EventBus.
     */
    private static final int CODE_BANK_REQUEST = 10003;
    private static final int CODE_CITY_REQUEST = 10004;
    /**
     * Ids of the chosen bank and city, where 0 means none chosen; validation rejects 0 for either.
     */
    private int bankId = 0;
    private int cityId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        // Binding must come after setContentView, so the views exist, and before initViews, which
        // reads every bound field.
        ButterKnife.bind(this);
        initViews();
    }


    @Override
    public void initViews() {
        // The header back icon goes through the same unsaved-changes check as the hardware back
        // key.
        mCardTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkResultBack();
            }
        });
        // The presenter is attached to this view before its onCreate, so its loading, query and
        // result callbacks can reach the activity.
        mBankCardPresenter = new BankCardPresenterImpl();
        mBankCardPresenter.attach(this);
        mBankCardPresenter.onCreate(null);
        // Needed for onRetire to receive the chosen city; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mCardBean = (BankCardBean) bundle.getSerializable(MyBankCardActivity.EXTRA);
        }
        mCardTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        mCardTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.colorAccent));
        mCardTitleView.mRightTextTv.setTextSize(16);
        // No card was passed, so this is new-card state 1: delete is hidden and the arrows mark
        // the bank and city rows as tappable.
        if (null == mCardBean) {
            mRightTvClick = 1;
            mCardTitleView.mRightTextTv.setText("完成");
            mCardDeleteBtn.setVisibility(View.GONE);
            mBankRightIv.setVisibility(View.VISIBLE);
            mCityRightIv.setVisibility(View.VISIBLE);
        } else {
            // The ids are copied so that a later save keeps them without reselecting, and so
            // checkResultBack can compare against the card.
            cityId = mCardBean.cityId;
            bankId = mCardBean.bankId;
            mCardCardInput.setEnabled(false);
            mCardIdcardInput.setEnabled(false);
            mCardAccountHolderInput.setEnabled(false);
            mCardSubBankInfoInput.setEnabled(false);
            mBankRl.setClickable(false);
            mCityRl.setClickable(false);

            mCardCardInput.setText(mCardBean.cardNo);
            String idCard = mCardBean.idCard;
            // Masks the last eight characters. For example, an 18-character ID shows its first 10
            // characters and then eight asterisks. An ID of 10 characters or fewer leaves the
            // field empty.
            if (idCard.length() > 10) {
                mCardIdcardInput.setText(idCard.substring(0, idCard.length() - 8) + "********");
            }
            mCardAccountHolderInput.setText(mCardBean.cardHolder);
            mCardSubBankInfoInput.setText(mCardBean.subBankInfo);
            mBankNameTv.setText(mCardBean.bank_name);
            mCityNameTv.setText(mCardBean.location);
            mBankRightIv.setVisibility(View.INVISIBLE);
            mCityRightIv.setVisibility(View.INVISIBLE);

            mCardTitleView.mRightTextTv.setText("编辑");
            mRightTvClick = 2;
        }

        mCardTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 1 starts from a new bean on every tap; state 3 reuses the loaded card.
                if (1 == mRightTvClick) {
                    mCardBean = new BankCardBean();
                }
                // Validation runs only in states 1 and 3 and stops at the first missing value with
                // a toast. Values that passed earlier checks are already written into mCardBean,
                // so a failed tap still changes the bean.
                if (1 == mRightTvClick || 3 == mRightTvClick) {
                    String cardNoInput = mCardCardInput.getText().toString().trim();
                    if (TextUtils.isEmpty(cardNoInput)) {
                        ToastUtils.show("银行卡号必填");
                        return;
                    }
                    // Spaces inside the number are removed, e.g. "1234 5678" becomes "12345678".
                    String cardNo = cardNoInput.replace(" ","");
                    mCardBean.cardNo = cardNo;
                    String holder = mCardAccountHolderInput.getText().toString().trim();
                    if (TextUtils.isEmpty(holder)) {
                        ToastUtils.show("持卡人必填");
                        return;
                    }
                    mCardBean.cardHolder = holder;

                    String idCardNo = mCardIdcardInput.getText().toString().trim();
                    if (TextUtils.isEmpty(idCardNo)) {
                        ToastUtils.show("身份证号必填");
                        return;
                    }
                    mCardBean.idCard = idCardNo;

                    String subBankInfo = mCardSubBankInfoInput.getText().toString().trim();
                    if (TextUtils.isEmpty(subBankInfo)) {
                        ToastUtils.show("分行信息必填");
                        return;
                    }
                    mCardBean.subBankInfo = subBankInfo;

                    if (cityId == 0) {
                        ToastUtils.show("所在城市必填");
                        return;
                    }
                    // The city is stored in location as the decimal text of cityId, e.g. 110
                    // becomes "110".
                    mCardBean.location = String.valueOf(cityId);

                    if (bankId == 0) {
                        ToastUtils.show("所在银行必填");
                        return;
                    }
                    mCardBean.bankId = bankId;

                    // The ID number check runs last; any result from isCorrect other than 0 counts
                    // as invalid.
                    IdCardUtil idCardUtil = new IdCardUtil(idCardNo);
                    if (0 != idCardUtil.isCorrect()) {
                        ToastUtils.show("请输入正确的身份证号");
                        return;
                    }
                }


                //  完成
                if (1 == mRightTvClick) {
                    // Operate code 1 adds the card, and onResultSuccess receives the same code
                    // back.
                    if (mBankCardPresenter != null) {
                        mBankCardPresenter.operateBankCard(1, mCardBean);
                    }
                }
                //  编辑
                else if (2 == mRightTvClick) {

                    // State 2 saves nothing. It unlocks the form, moves to state 3 and replaces
                    // the masked ID with the full value, so it can be edited and validated.
                    mCardTitleView.mRightTextTv.setText("完成");
                    mRightTvClick = 3;
                    mCardCardInput.setEnabled(true);
                    mCardIdcardInput.setEnabled(true);
                    mCardAccountHolderInput.setEnabled(true);
                    mCardSubBankInfoInput.setEnabled(true);
                    mBankRl.setClickable(true);
                    mCityRl.setClickable(true);

                    mCardIdcardInput.setText(mCardBean.idCard);
                    mCardDeleteBtn.setVisibility(View.VISIBLE);
                    mBankRightIv.setVisibility(View.VISIBLE);
                    mCityRightIv.setVisibility(View.VISIBLE);
                }
                //  保存
                else if (3 == mRightTvClick) {
                    // Operate code 2 updates the existing card with the values that were just
                    // validated.
                    if (mBankCardPresenter != null) {
                        mBankCardPresenter.operateBankCard(2, mCardBean);
                    }
                }
            }
        });

    }


    @Override
    public void onStartLoading(String msg) {
        showLoading(this, msg);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    /**
     * The presenter calls this with the stored cards. A null or empty list switches to an editable
     * form in state 1; otherwise the first card is shown read-only in state 2. Unlike initViews,
     * this branch shows the ID number unmasked.
     */
    @Override
    public void onQueryCardSuccess(List<BankCardBean> list) {
        // Delete is hidden in both branches and only appears after pressing edit.
        mCardDeleteBtn.setVisibility(View.GONE);
        if (list == null || list.size() == 0) {
            mCardCardInput.setEnabled(true);
            mCardIdcardInput.setEnabled(true);
            mCardAccountHolderInput.setEnabled(true);
            mCardSubBankInfoInput.setEnabled(true);
            mBankRl.setClickable(true);
            mCityRl.setClickable(true);

            mCardTitleView.mRightTextTv.setText("完成");
            mRightTvClick = 1;
            mBankRightIv.setVisibility(View.VISIBLE);
            mCityRightIv.setVisibility(View.VISIBLE);
        } else {
            mCardBean = list.get(0);
            cityId = mCardBean.cityId;
            bankId = mCardBean.bankId;
            mCardCardInput.setEnabled(false);
            mCardIdcardInput.setEnabled(false);
            mCardAccountHolderInput.setEnabled(false);
            mCardSubBankInfoInput.setEnabled(false);
            mBankRl.setClickable(false);
            mCityRl.setClickable(false);

            mCardCardInput.setText(mCardBean.cardNo);
            mCardIdcardInput.setText(mCardBean.idCard);
            mCardAccountHolderInput.setText(mCardBean.cardHolder);
            mCardSubBankInfoInput.setText(mCardBean.subBankInfo);
            mBankNameTv.setText(mCardBean.bank_name);
            mCityNameTv.setText(mCardBean.location);

            mCardTitleView.mRightTextTv.setText("编辑");
            mRightTvClick = 2;

            mBankRightIv.setVisibility(View.INVISIBLE);
            mCityRightIv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Operates 1 and 2 (add and update) share one message and 3 (delete) has another; any other
     * code shows an empty toast. The screen closes in every case.
     */
    @Override
    public void onResultSuccess(int operate) {
        String tip = "";
        if (1 == operate || 2 == operate) {
            tip = "保存成功";
        } else if (3 == operate) {
            tip = "删除银行卡信息成功";
        }
        ToastUtils.show(tip);
        finish();
    }


    /**
     * The bank picker is started for a result handled in onActivityResult. The city picker is
     * started plainly and reports back through the CityTransBean event handled by onRetire.
     */
    @OnClick({R.id.bank_rl, R.id.city_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_rl:
                startActivityForResult(new Intent(this,SelectBankActivity.class),CODE_BANK_REQUEST);

                break;
            case R.id.city_rl:
                startActivity(new Intent(this, ProvinceSelectActivity.class));
                break;
        }
    }

    /**
     * Delete asks for confirmation first; only the positive button sends operate code 3 with the
     * current card.
     */
    @OnClick(R.id.card_delete_btn)
    public void onViewClicked() {
        BchMaterialDialog.getInstance().create(MyBankCardActivity.this)
                .content("确定删除该银行卡信息")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        if (mBankCardPresenter != null) {
                            mBankCardPresenter.operateBankCard(3, mCardBean);
                        }
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without result data the current bank choice stays unchanged.
        if (null == data){
            return;
        }
        if (requestCode == CODE_BANK_REQUEST){
            // A missing bankId extra falls back to 0, which validation then reports as no bank
            // chosen.
            int tempBankId = data.getIntExtra("bankId",0);
            String tempBankName = data.getStringExtra("bankName");

            bankId = tempBankId;
            mBankNameTv.setText(tempBankName);

        }

    }

    /**
     * Delivered on the main thread so the TextView can be updated. event.id must be numeric text,
     * or parseInt throws NumberFormatException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetire(CityTransBean event){
        cityId = Integer.parseInt(event.id);
        mCityNameTv.setText(event.name);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Shows the leave dialog when needed. The key is consumed, so only checkResultBack
            // closes the screen.
            checkResultBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Decides whether leaving would lose input. In state 1, any non-empty field or any chosen bank
     * or city counts. In state 3, any difference from mCardBean counts. State 2 has nothing
     * editable, so it closes at once.
     */
    private void checkResultBack() {
        boolean isShowDialog = false;
        if (1 == mRightTvClick) {
            String cardNo = mCardCardInput.getText().toString().trim();
            String cardHolder = mCardAccountHolderInput.getText().toString().trim();
            String idCard = mCardIdcardInput.getText().toString().trim();
            String subBankInfo = mCardSubBankInfoInput.getText().toString().trim();
            if (!TextUtils.isEmpty(cardNo) || !TextUtils.isEmpty(cardHolder)
                    || !TextUtils.isEmpty(idCard) || !TextUtils.isEmpty(subBankInfo)
                    || !(bankId == 0) || !(cityId == 0)){
                isShowDialog = true;
            }
        }
        else if (3 == mRightTvClick){
            String cardNo = mCardCardInput.getText().toString().trim();
            String cardHolder = mCardAccountHolderInput.getText().toString().trim();
            String idCard = mCardIdcardInput.getText().toString().trim();
            String subBankInfo = mCardSubBankInfoInput.getText().toString().trim();
            // The form is compared with mCardBean, whose fields each state-3 header tap also
            // overwrites during validation, before any save.
            if (!mCardBean.cardNo.equals(cardNo) || !mCardBean.cardHolder.equals(cardHolder)
                    || !mCardBean.idCard.equals(idCard) || !mCardBean.subBankInfo.equals(subBankInfo)
                    || !(mCardBean.bankId == bankId)|| !(mCardBean.cityId == cityId)){
                isShowDialog = true;
            }
        }
        if (!isShowDialog){
            finish();
        }else {

            // The negative button leaves the user editing; only the positive button calls finish.
            BchMaterialDialog.getInstance().create(MyBankCardActivity.this)
                    .content("您有信息尚未保存，离开后将丢失这些信息。")
                    .negativeText("继续编辑")
                    .negativeColor(getResources().getColor(R.color.color_normal_text_black))
                    .positiveText("确认离开")
                    .positiveColor(getResources().getColor(R.color.colorAccent))
                    .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog) {
                            finish();
                        }
                    }).show();
        }
    }

    /**
     * Gives the presenter the hosting Activity through IBankCardView.
     */
    @Override
    public Activity getActivity() {
        return MyBankCardActivity.this;
    }
}
