/*
 * Lets the user pick goods from a category tree loaded through a presenter and hands the picks
 * back as JSON. Top categories fill the left list, and the chosen one's third-level categories
 * with their goods fill the right list. A text search rebuilds the right list from matching goods
 * across all categories. Per-good isSelect flags in the shared tree are the source of truth:
 * shopHandle reads them to rebuild goodInfoBeans, the total price and the count. initData writes
 * them from a list of goods. A bottom dialog edits goodInfoBeans directly. setDataList uses both
 * adapters created in initViews.
 */
package com.eldaza.futang.doctor.module.followup;

import android.app.Activity;
import android.content.Intent;
import android.icu.math.BigDecimal;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.otherutil.KeyBoardUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomSearchView;
import com.eldaza.futang.doctor.common.weight.MaxHeightRecyclerView;
import com.eldaza.futang.doctor.module.followup.adapter.MyPlanSelectProductBean;
import com.eldaza.futang.doctor.module.followup.adapter.MySelectProductPlanAdapter;
import com.eldaza.futang.doctor.module.followup.adapter.SelectProductLeftAdapter;
import com.eldaza.futang.doctor.module.followup.adapter.SelectProductRightAdapter;
import com.eldaza.futang.doctor.module.followup.bean.MyPlanGoodInfoBean;
import com.eldaza.futang.doctor.module.followup.presenter.ASelectProductListPresenter;
import com.eldaza.futang.doctor.module.followup.presenter.SelectProductListPresenterImpl;
import com.eldaza.futang.doctor.module.followup.view.IProductListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SelectProductActivity extends BchBaseActivity implements IProductListView {

  @BindView(R.id.commonTitleView)
  CommonTitleView mSelectDiseaseTitle;
  @BindView(R.id.product_search_view)
  CustomSearchView mSearchView;
  @BindView(R.id.left_RecyclerView)
  RecyclerView leftRecyclerView;
  @BindView(R.id.right_RecyclerView)
  RecyclerView rightRecyclerView;
  @BindView(R.id.lin_is_have_shop)
  LinearLayout linIsHaveShop;
  @BindView(R.id.tv_product_all_price)
  TextView tvProductAllPrice;
  @BindView(R.id.tv_shop_all_num)
  TextView tvShopAllNum;
  @BindView(R.id.tv_product_add_plan)
  TextView tvProductAddPlan;
  /**
   * Top-level categories from the presenter; their third-level categories' goodLists hold the
   * isSelect flags that shopHandle totals.
   */
  private List<MyPlanSelectProductBean> selectProductBeans = new ArrayList<>();
  /**
   * Third-level categories of the selected left item, the unfiltered source that the right list
   * resets to when the search is cleared.
   */
  private List<MyPlanSelectProductBean.MyGoodsThreeCategorysDTO> goodsThreeCategorysDTOS = new ArrayList<>();
  /**
   * List shown by the right adapter: either a copy of goodsThreeCategorysDTOS or the current
   * search matches.
   */
  private List<MyPlanSelectProductBean.MyGoodsThreeCategorysDTO> mSearchDataList = new ArrayList<>();

  /**
   * Selected goods collected by shopHandle; shopHandle only appends, so every caller clears this
   * first.
   */
  private List<MyPlanGoodInfoBean> goodInfoBeans = new ArrayList<>();
  private SelectProductLeftAdapter mSelectProductAdapter;
  private SelectProductRightAdapter mSelectProductRightAdapter;
  private ASelectProductListPresenter mASelectProductListPresenter;
  /**
   * Read from the intent and returned unchanged in the result intent.
   */
  private int chlidPosition;

  private Gson gson = new Gson();

  /**
   * Goods already selected by the caller, parsed from JSON; they are marked in the tree once
   * setDataList delivers the data.
   */
  private List<MyPlanGoodInfoBean> mySelectProductBeans = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_product);
    ButterKnife.bind(this);
    initViews();
  }

  @Override
  public void initViews() {
    mySelectProductBeans.clear();
    String mySelectProducts = getIntent().getStringExtra("mySelectProducts");
    chlidPosition = getIntent().getIntExtra("chlidPosition", 0);
    mSearchView.setEditHint("搜索营养品");
    // An absent or empty extra leaves nothing pre-selected.
    if (!TextUtils.isEmpty(mySelectProducts)) {
      List<MyPlanGoodInfoBean> selectProductBeans =
          gson.fromJson(mySelectProducts, new TypeToken<List<MyPlanGoodInfoBean>>() {
          }.getType());
      mySelectProductBeans.addAll(selectProductBeans);
    }
    // Attached before the request so the presenter's callbacks (setDataList, loading) reach this
    // view.
    mASelectProductListPresenter = new SelectProductListPresenterImpl();
    mASelectProductListPresenter.attach(this);
    mASelectProductListPresenter.onCreate(null);
    mASelectProductListPresenter.getProductList();
    leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mSelectProductAdapter = new SelectProductLeftAdapter(this, selectProductBeans);
    leftRecyclerView.setAdapter(mSelectProductAdapter);
    // Makes the tapped category the only highlighted one and shows its subcategories; a category
    // with null goodsThreeCategorys only changes the highlight.
    mSelectProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyPlanSelectProductBean myPlanSelectProductBean = mSelectProductAdapter.getItem(position);
        for (int i = 0; i < selectProductBeans.size(); i++) {
          selectProductBeans.get(i).setSelect(false);
        }
        myPlanSelectProductBean.setSelect(true);
        mSelectProductAdapter.notifyDataSetChanged();

        if (myPlanSelectProductBean.goodsThreeCategorys != null) {
          goodsThreeCategorysDTOS.clear();
          goodsThreeCategorysDTOS.addAll(myPlanSelectProductBean.goodsThreeCategorys);
          mSearchDataList.clear();
          mSearchDataList.addAll(goodsThreeCategorysDTOS);
          mSelectProductRightAdapter.replaceData(mSearchDataList);
          // Clearing the text triggers afterTextChanged with an empty query, which reloads the
          // same unfiltered list.
          mSearchView.mSearViewEt.setText("");
        }

      }
    });

    rightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mSelectProductRightAdapter = new SelectProductRightAdapter(this, mSearchDataList);
    rightRecyclerView.setAdapter(mSelectProductRightAdapter);
    // Any child click in the right list recomputes totals from the isSelect flags; goodInfoBeans
    // is cleared first because shopHandle appends.
    mSelectProductRightAdapter.setOnItemChildClickListener(new SelectProductRightAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick() {
        goodInfoBeans.clear();
        shopHandle();
      }
    });
    // Cancel resets the search and shows the selected category's full list; making the field
    // non-focusable keeps it from regaining focus until it is tapped.
    mSearchView.mSearViewCancelTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mSearchView.mSearViewEt.setText("");
        mSearchView.mSearViewEt.clearFocus();
        mSearchView.mSearViewEt.setFocusable(false);
        mSearchDataList.clear();
        mSearchDataList.addAll(goodsThreeCategorysDTOS);
        mSelectProductRightAdapter.replaceData(mSearchDataList);

      }
    });
    // A tap restores focusability that the cancel button removed, then takes focus, which shows
    // the keyboard through the focus listener.
    mSearchView.mSearViewEt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mSearchView.mSearViewEt.setFocusable(true);
        mSearchView.mSearViewEt.setFocusableInTouchMode(true);
        mSearchView.mSearViewEt.requestFocus();
        mSearchView.mSearViewEt.findFocus();
      }
    });
    mSearchView.mSearViewEt.requestFocus();
    mSearchView.mSearViewCancelTv.setVisibility(View.VISIBLE);
    // The cancel button is shown only while the field has focus, and the keyboard opens or closes
    // with it.
    mSearchView.mSearViewEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          mSearchView.mSearViewCancelTv.setVisibility(View.VISIBLE);
          KeyBoardUtil.openKeybord(mSearchView.mSearViewEt, SelectProductActivity.this);
        } else {
          mSearchView.mSearViewCancelTv.setVisibility(View.GONE);
          KeyBoardUtil.closeKeybord(mSearchView.mSearViewEt, SelectProductActivity.this);
        }
      }
    });
    mSearchView.mSearViewEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Searches every category, not only the selected one. Each subcategory with a match is
      // copied into a new DTO that holds only the matching goods, so the tree itself is not
      // filtered: for query "milk", goods "milk powder" and "oil" give a copy containing only
      // "milk powder". Matching uses String.contains, so it is case-sensitive and substring-based.
      @Override
      public void afterTextChanged(Editable s) {
        mSearchDataList.clear();
        String searchName = s.toString().trim();
        // A blank or whitespace-only query restores the selected category's full list without
        // scanning.
        if (searchName.isEmpty()) {
          mSearchDataList.clear();
          mSearchDataList.addAll(goodsThreeCategorysDTOS);
          mSelectProductRightAdapter.replaceData(mSearchDataList);
          return;
        }
        for (int i = 0; i < selectProductBeans.size(); i++) {
          MyPlanSelectProductBean myPlanSelectProductBean = selectProductBeans.get(i);
          if (myPlanSelectProductBean.goodsThreeCategorys != null) {
            for (int j = 0; j < myPlanSelectProductBean.goodsThreeCategorys.size(); j++) {
              MyPlanSelectProductBean.MyGoodsThreeCategorysDTO myGoodsThreeCategorysDTO =
                  myPlanSelectProductBean.goodsThreeCategorys.get(j);
              boolean isHaveData = false;
              MyPlanSelectProductBean.MyGoodsThreeCategorysDTO myChildGoodsThreeCategorysDTO =
                  new MyPlanSelectProductBean.MyGoodsThreeCategorysDTO();
              myChildGoodsThreeCategorysDTO.setCateName(myGoodsThreeCategorysDTO.cateName);
              myChildGoodsThreeCategorysDTO.setCategoryPatient(myGoodsThreeCategorysDTO.categoryPatient);
              myChildGoodsThreeCategorysDTO.setCateId(myGoodsThreeCategorysDTO.cateId);
              List<MyPlanGoodInfoBean> goodsList = new ArrayList<>();
              if (myGoodsThreeCategorysDTO.goodLists != null) {
                for (int k = 0; k < myGoodsThreeCategorysDTO.goodLists.size(); k++) {
                  MyPlanGoodInfoBean myPlanGoodInfoBean = myGoodsThreeCategorysDTO.goodLists.get(k);
                  if (myPlanGoodInfoBean.name.contains(searchName)) {
                    goodsList.add(myPlanGoodInfoBean);
                    isHaveData = true;
                  }
                }
              }
              // Subcategories with no matching good are left out entirely.
              if (isHaveData) {
                myChildGoodsThreeCategorysDTO.setGoodLists(goodsList);
                mSearchDataList.add(myChildGoodsThreeCategorysDTO);
              }
            }
          }
        }
        mSelectProductRightAdapter.replaceData(mSearchDataList);
        if (mSearchDataList.isEmpty()) {
          ToastUtils.show("未搜索到相关营养品信息");
        }
      }
    });

  }

  @Override
  public void setDataList(List<MyPlanSelectProductBean> myPlanSelectProductBeans) {
    if (myPlanSelectProductBeans == null) {
      return;
    }
    selectProductBeans.clear();
    selectProductBeans.addAll(myPlanSelectProductBeans);
    if (selectProductBeans.size() > 0) {
      MyPlanSelectProductBean myPlanSelectProductBean = selectProductBeans.get(0);
      myPlanSelectProductBean.setSelect(true);
      if (myPlanSelectProductBean.goodsThreeCategorys != null) {
        goodsThreeCategorysDTOS.clear();
        goodsThreeCategorysDTOS.addAll(myPlanSelectProductBean.goodsThreeCategorys);
        mSearchDataList.clear();
        mSearchDataList.addAll(goodsThreeCategorysDTOS);
        mSelectProductRightAdapter.replaceData(mSearchDataList);
      }
      // Runs after the tree is filled, because initData marks goods by id inside
      // selectProductBeans.
      initData(mySelectProductBeans);

    }
    mSelectProductAdapter.replaceData(selectProductBeans);
  }


  @Override
  public void setDrugsDataList(List<MyPlanGoodInfoBean> drugsList) {

  }

  @Override
  public void onStartLoading() {
    showLoading();
  }

  @Override
  public void onStopLoading() {
    stopLoading();
  }

  @Override
  public void onBackPressed() {
    // The keyboard is closed after the default back handling, and only if the view was bound.
    super.onBackPressed();
    if (mSearchView != null) {
      KeyBoardUtil.closeKeybord(mSearchView.mSearViewEt, SelectProductActivity.this);
    }
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  /**
   * Walks every good in the tree, appends each one with isSelect set to goodInfoBeans, and sums
   * their prices exactly with BigDecimal. The sum is rounded half-up to two places and shown
   * through doubleValue, so 12.5 + 3.255 = 15.755 shows as ¥15.76 while 10.50 shows as ¥10.5. The
   * count badge and the basket and add views are enabled and selected only when something is
   * selected.
   */
  private void shopHandle() {
    BigDecimal bPrice = new BigDecimal("0.0");
    for (int i = 0; i < selectProductBeans.size(); i++) {
      MyPlanSelectProductBean myPlanSelectProductBean = selectProductBeans.get(i);
      if (myPlanSelectProductBean.goodsThreeCategorys != null) {
        for (int j = 0; j < myPlanSelectProductBean.goodsThreeCategorys.size(); j++) {
          MyPlanSelectProductBean.MyGoodsThreeCategorysDTO myGoodsThreeCategorysDTO =
              myPlanSelectProductBean.goodsThreeCategorys.get(j);
          if (myGoodsThreeCategorysDTO.goodLists != null) {
            for (int k = 0; k < myGoodsThreeCategorysDTO.goodLists.size(); k++) {
              MyPlanGoodInfoBean myPlanGoodInfoBean = myGoodsThreeCategorysDTO.goodLists.get(k);
              if (myPlanGoodInfoBean.isSelect) {
                goodInfoBeans.add(myPlanGoodInfoBean);
                bPrice = bPrice.add(new BigDecimal(myPlanGoodInfoBean.price));
              }

            }
          }
        }
      }
    }
    tvProductAllPrice.setText("¥" + bPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    tvShopAllNum.setText(String.valueOf(goodInfoBeans.size()));
    if (goodInfoBeans.size() > 0) {
      tvShopAllNum.setVisibility(View.VISIBLE);
      linIsHaveShop.setSelected(true);
      linIsHaveShop.setEnabled(true);
      tvProductAddPlan.setSelected(true);
      tvProductAddPlan.setEnabled(true);
    } else {
      tvShopAllNum.setVisibility(View.GONE);
      linIsHaveShop.setSelected(false);
      linIsHaveShop.setEnabled(false);
      tvProductAddPlan.setSelected(false);
      tvProductAddPlan.setEnabled(false);
    }
  }

  /**
   * The basket opens the dialog on goodInfoBeans itself, so removals there change this list
   * directly. Add serialises the selected goods to JSON under setSelectProducts, together with
   * chlidPosition and result code 100002, then finishes.
   */
  @OnClick({R.id.lin_is_have_shop, R.id.tv_product_add_plan})
  public void onViewClicked(View view) {

    switch (view.getId()) {
      case R.id.lin_is_have_shop:
        if (goodInfoBeans.size() > 0) {
          showModeSelectDialog(goodInfoBeans);
        }
        break;
      case R.id.tv_product_add_plan:
        if (goodInfoBeans.size() > 0) {
          Intent intent = new Intent();
          String json = gson.toJson(goodInfoBeans);
          intent.putExtra("setSelectProducts", json);
          intent.putExtra("chlidPosition", chlidPosition);
          setResult(100002, intent);
          finish();
        } else {
          ToastUtils.show("请先选择营养品");
        }
        break;
    }
  }

  /**
   * The casts below assume getViews returns views in the order of the id array, so index 1 is the
   * list and 2 to 5 are the dialog's basket, count, price and add views; reordering the array
   * breaks them.
   */
  public void showModeSelectDialog(List<MyPlanGoodInfoBean> bottomSelectTypeBeans) {
    CustomDialog myDialog = new CustomDialog(this, R.layout.view_bottom_select_product_dialog,
        new int[]{R.id.comm_select_dialog_clear, R.id.recyclerView,R.id.lin_is_have_shop,R.id.tv_shop_all_num,R.id.tv_product_all_price, R.id.tv_product_add_plan}, 0, true, true, Gravity.BOTTOM);
    if (!myDialog.isShowing()) {
      myDialog.show();
    }
    List<View> views=myDialog.getViews();
    MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) views.get(1);
    LinearLayout linDialogIsHaveShop = (LinearLayout) views.get(2);
    TextView tvDialogShopAllNum = (TextView) views.get(3);
    TextView tvDialogProductAllPrice = (TextView) views.get(4);
    TextView tvDialogProductAddPlan = (TextView) views.get(5);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    MySelectProductPlanAdapter mySelectProductPlanAdapter = new MySelectProductPlanAdapter(this, bottomSelectTypeBeans);
    recyclerView.setAdapter(mySelectProductPlanAdapter);
    mySelectProductPlanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Removes the good from the list shared with the screen and refreshes the dialog totals.
        // initData then re-marks the tree from what remains and rebuilds that same list from the
        // flags.
        if (view.getId() == R.id.image_delete) {
          // Ignores a position beyond the list's current size.
          if (bottomSelectTypeBeans.size() > position) {
            bottomSelectTypeBeans.remove(position);
            mySelectProductPlanAdapter.notifyDataSetChanged();
            dialogViewHandle(bottomSelectTypeBeans, linDialogIsHaveShop,tvDialogShopAllNum,tvDialogProductAllPrice,tvDialogProductAddPlan);
            initData(bottomSelectTypeBeans);
          }
        }
      }
    });
    myDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
      @Override
      public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
        switch (view.getId()) {
          // Clearing the shared list makes initData unmark every good, so the screen's totals drop
          // to zero before the dialog closes.
          case R.id.comm_select_dialog_clear:
            bottomSelectTypeBeans.clear();
            mySelectProductPlanAdapter.notifyDataSetChanged();
            initData(bottomSelectTypeBeans);
            myDialog.dismiss();
            break;
        }
      }
    });
    // Sets the dialog's totals and button states for the list as it is opened.
    dialogViewHandle(bottomSelectTypeBeans, linDialogIsHaveShop,tvDialogShopAllNum,tvDialogProductAllPrice,tvDialogProductAddPlan);

  }

  /**
   * Sets isSelect on every good in the tree to whether its id appears in the given list, refreshes
   * the right list, then rebuilds goodInfoBeans through shopHandle. Marking finishes before
   * goodInfoBeans is cleared. This matters when the argument is goodInfoBeans itself: clearing it
   * first would unmark everything. Cost grows with the number of goods times the list size.
   */
  private void initData(List<MyPlanGoodInfoBean> myPlanGoodInfoBeans) {
    for (int i = 0; i < selectProductBeans.size(); i++) {
      MyPlanSelectProductBean myPlanSelectProductBean = selectProductBeans.get(i);
      if (myPlanSelectProductBean.goodsThreeCategorys != null) {
        for (int j = 0; j < myPlanSelectProductBean.goodsThreeCategorys.size(); j++) {
          MyPlanSelectProductBean.MyGoodsThreeCategorysDTO myGoodsThreeCategorysDTO =
              myPlanSelectProductBean.goodsThreeCategorys.get(j);
          if (myGoodsThreeCategorysDTO.goodLists != null) {
            for (int k = 0; k < myGoodsThreeCategorysDTO.goodLists.size(); k++) {
              MyPlanGoodInfoBean myPlanGoodInfoBean = myGoodsThreeCategorysDTO.goodLists.get(k);
              myPlanGoodInfoBean.setSelect(false);
              for (int l = 0; l < myPlanGoodInfoBeans.size(); l++) {
                MyPlanGoodInfoBean myPlanGoodInfoBean1 = myPlanGoodInfoBeans.get(l);
                if (myPlanGoodInfoBean1.id == myPlanGoodInfoBean.id) {
                  myPlanGoodInfoBean.setSelect(true);
                  break;
                }
              }
            }
          }

        }
      }
    }
    mSelectProductRightAdapter.notifyDataSetChanged();
    goodInfoBeans.clear();
    shopHandle();
  }

  /**
   * Same totals and button states as shopHandle, but computed from the given list alone and
   * applied to the dialog's views; the tree's flags are not read.
   */
  private void dialogViewHandle(List<MyPlanGoodInfoBean> bottomSelectTypeBeans,  LinearLayout linDialogIsHaveShop,TextView tvDialogShopAllNum,TextView tvDialogProductAllPrice,TextView tvDialogProductAddPlan) {
    BigDecimal bPrice = new BigDecimal("0.0");
    for (int i = 0; i < bottomSelectTypeBeans.size(); i++) {
      MyPlanGoodInfoBean myPlanGoodInfoBean = bottomSelectTypeBeans.get(i);
      bPrice = bPrice.add(new BigDecimal(myPlanGoodInfoBean.price));
    }
    tvDialogProductAllPrice.setText("¥" +bPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    tvDialogShopAllNum.setText(String.valueOf(bottomSelectTypeBeans.size()));
    if (bottomSelectTypeBeans.size() > 0) {
      tvDialogShopAllNum.setVisibility(View.VISIBLE);
      linDialogIsHaveShop.setSelected(true);
      linDialogIsHaveShop.setEnabled(true);
      tvDialogProductAddPlan.setSelected(true);
      tvDialogProductAddPlan.setEnabled(true);
    } else {
      tvDialogShopAllNum.setVisibility(View.GONE);
      linDialogIsHaveShop.setSelected(false);
      linDialogIsHaveShop.setEnabled(false);
      tvDialogProductAddPlan.setSelected(false);
      tvDialogProductAddPlan.setEnabled(false);
    }
  }


}
