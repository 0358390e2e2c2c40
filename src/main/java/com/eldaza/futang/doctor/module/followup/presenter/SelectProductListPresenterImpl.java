/*
 * Loads products for a plan in two forms. getProductList fetches a category tree and maps it into
 * the view's own bean types. getDrugsList runs a keyword search and maps the hits into a flat list
 * of the same item bean. onCreate must run before either call, since it sets the activity used for
 * threading and lifecycle binding and the API service. Both requests show the view's loading state
 * from subscription and stop it on success with data or on a failed response. Each result goes to
 * its own view setter, so the two lists are kept apart.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.followup.adapter.MyPlanSelectProductBean;
import com.eldaza.futang.doctor.module.followup.bean.MyPlanGoodInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.QueryDrugGoodInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.QueryProductBean;
import com.eldaza.futang.doctor.module.followup.bean.QueryProductGoodInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectProductListPresenterImpl extends ASelectProductListPresenter {

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getProductList() {
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        mCommonApiService.queryNourishment(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<QueryProductBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Unlike onSuccess, this call is not guarded by a mView null check.
                        mView.onStartLoading();

                    }

                    @Override
                    public void onSuccess(BasicResponse<List<QueryProductBean>> basicResponse) {
                        if (mView != null) {
                            if (basicResponse.getData() != null) {
                                // Loading is stopped before the mapping runs. Null data skips both
                                // the mapping and this stop.
                                onComplete();
                                // Maps three levels: top category to MyPlanSelectProductBean,
                                // sub-category to MyGoodsThreeCategorysDTO, and product to
                                // MyPlanGoodInfoBean. Category ids, names and categoryPatient are
                                // copied at both upper levels.
                                List<MyPlanSelectProductBean> cateList = new ArrayList<>();
                                for(int i=0;i<basicResponse.getData().size();i++){
                                    QueryProductBean itemBean = basicResponse.getData().get(i);
                                    MyPlanSelectProductBean bean = new MyPlanSelectProductBean();
                                    // A new list is created for every top category, so each bean
                                    // gets its own sub-category list even when the server sends
                                    // none.
                                    List<MyPlanSelectProductBean.MyGoodsThreeCategorysDTO> goodsThreeCategorysDTOS = new ArrayList<>();
                                    bean.setCategoryPatient(itemBean.categoryPatient);
                                    bean.setCateId(itemBean.cateId);
                                    bean.setCateName(itemBean.cateName);
                                    // A null goodsThreeCategorys gives an empty list rather than
                                    // null. For example, a category with no sub-categories still
                                    // yields a bean with zero children.
                                    if(itemBean.goodsThreeCategorys!=null){
                                        for(int j=0;j<itemBean.goodsThreeCategorys.size();j++){
                                            QueryProductBean.GoodsThreeCategorysDTO goodThreeBean = itemBean.goodsThreeCategorys.get(j);
                                            MyPlanSelectProductBean.MyGoodsThreeCategorysDTO myBean =new MyPlanSelectProductBean.MyGoodsThreeCategorysDTO();
                                            myBean.setCategoryPatient(goodThreeBean.categoryPatient);
                                            myBean.setCateId(goodThreeBean.cateId);
                                            myBean.setCateName(goodThreeBean.cateName);
                                            // The same rule applies one level down: a null
                                            // nourishments list becomes an empty product list on
                                            // the sub-category.
                                            List<MyPlanGoodInfoBean> myPlanGoodInfoBeans = new ArrayList<>();
                                            if(goodThreeBean.nourishments!=null){
                                                for(int k=0;k<goodThreeBean.nourishments.size();k++){
                                                    QueryProductGoodInfoBean endProductBean = goodThreeBean.nourishments.get(k);
                                                    MyPlanGoodInfoBean bean1  = new MyPlanGoodInfoBean();
                                                    // Product fields are renamed from the goods-prefixed
                                                    // server names to the plain setters: goodsId to id,
                                                    // goodsIcon to icon, goodsPrice to price, goodsName
                                                    // to name and goodsSpec to spec.
                                                    bean1.setId(endProductBean.goodsId);
                                                    bean1.setIcon(endProductBean.goodsIcon);
                                                    bean1.setPrice(endProductBean.goodsPrice);
                                                    bean1.setName(endProductBean.goodsName);
                                                    bean1.setSpec(endProductBean.goodsSpec);
                                                    myPlanGoodInfoBeans.add(bean1);
                                                }
                                            }
                                            myBean.setGoodLists(myPlanGoodInfoBeans);
                                            goodsThreeCategorysDTOS.add(myBean);
                                        }
                                    }
                                    bean.setGoodsThreeCategorys(goodsThreeCategorysDTOS);
                                    cateList.add(bean);
                                }

                                // The mapped tree replaces whatever the view shows, and its order
                                // follows the server's order at every level.
                                mView.setDataList(cateList);

                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<QueryProductBean>> basicResponse) {
                        super.onBadServer(basicResponse);
                        // On failure the message is toasted and loading is stopped, and the view's
                        // existing list is kept.
                        ToastUtils.show(basicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // No null check on mView here, unlike in onSuccess.
                        mView.onStopLoading();

                    }
                });

    }

    @Override
    public void getDrugsList(String key) {
        Map<String, String> map = new HashMap<>();
        // This method uses the key "doctorId", while getProductList uses "doctorid". Changing the
        // spelling changes the request.
        map.put("doctorId", CommonSharePreference.getUserId());
        map.put("key", key);
        // serviceId is always sent as "22".
        map.put("serviceId", String.valueOf(22));
        mCommonApiService.queryMallGoods(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<QueryDrugGoodInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();

                    }

                    @Override
                    public void onSuccess(BasicResponse<List<QueryDrugGoodInfoBean>> basicResponse) {
                        if (mView != null) {
                            if (basicResponse.getData() != null) {
                                onComplete();
                                // The hits form a flat list with no category level, in server
                                // order.
                                List<MyPlanGoodInfoBean> cateList = new ArrayList<>();
                                for(int i=0;i<basicResponse.getData().size();i++){
                                    MyPlanGoodInfoBean planGoodInfoBean = new MyPlanGoodInfoBean();
                                    QueryDrugGoodInfoBean itemBean = basicResponse.getData().get(i);
                                    // The server's snake_case fields are mapped to the same
                                    // setters as in the tree: goods_id to id, shop_price to price,
                                    // goods_name to name and goods_spec to spec.
                                    planGoodInfoBean.setId(itemBean.goods_id);
                                    planGoodInfoBean.setPrice(itemBean.shop_price);
                                    planGoodInfoBean.setName(itemBean.goods_name);
                                    planGoodInfoBean.setSpec(itemBean.goods_spec);
                                    // The drug result carries no icon field in this mapping, so
                                    // icon is set to an empty string rather than left unset.
                                    planGoodInfoBean.setIcon("");
                                    cateList.add(planGoodInfoBean);
                                }

                                // Drug hits use setDrugsDataList, so they never overwrite the
                                // category list set by getProductList.
                                mView.setDrugsDataList(cateList);

                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<QueryDrugGoodInfoBean>> basicResponse) {
                        super.onBadServer(basicResponse);
                        ToastUtils.show(basicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // This ends the loading state shown in onSubscribe, on the success path
                        // and through onBadServer alike.
                        mView.onStopLoading();

                    }
                });
    }
}
