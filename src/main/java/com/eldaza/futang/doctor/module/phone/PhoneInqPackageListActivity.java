/*
 * Lists the packages of the phone-consultation service and links to the screen that creates a
 * package. A PhonePackageListImpl presenter, attached with this activity as its view, loads the
 * services on every resume. setServicePackageBean keeps only the packages of service id 9 in
 * packagesBeanList, which the adapter reads directly, and then notifies the adapter.
 */
package com.eldaza.futang.doctor.module.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;
import com.eldaza.futang.doctor.module.phone.adapter.PhonePackageListAdapter;
import com.eldaza.futang.doctor.module.phone.presenter.APhonePackageListPresenter;
import com.eldaza.futang.doctor.module.phone.presenter.PhonePackageListImpl;
import com.eldaza.futang.doctor.module.phone.view.IPhonePackageListView;

import java.util.ArrayList;
import java.util.List;

public class PhoneInqPackageListActivity extends BchBaseActivity implements IPhonePackageListView {

    @BindView(R.id.recyclerView_phone_package)
    RecyclerView mRecyclerViewPhonePackage;

    private APhonePackageListPresenter mAPhonePackageListPresenter;

    private PhonePackageListAdapter mPhonePackageListAdapter;

    /**
     * This list is shared with the adapter, so it must be changed in place with clear and addAll
     * and never reassigned, or the adapter would keep showing the old list.
     */
    private List<ServicePackageBean.ServicesBean.PackagesBean> packagesBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_inq_package_list);
        ButterKnife.bind(this);
        initViews();

    }

    @Override
    public void initViews() {

        mAPhonePackageListPresenter = new PhonePackageListImpl();
        mAPhonePackageListPresenter.attach(this);
        mAPhonePackageListPresenter.onCreate(null);
        mRecyclerViewPhonePackage.setLayoutManager(new LinearLayoutManager(this));
        mPhonePackageListAdapter = new PhonePackageListAdapter(packagesBeanList, PhoneInqPackageListActivity.this);
        mRecyclerViewPhonePackage.setAdapter(mPhonePackageListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading on every resume means that returning from PhoneCreateEditPackageActivity fetches
        // the list again.
        if (mAPhonePackageListPresenter != null) {
            mAPhonePackageListPresenter.loadService();
        }
    }

    @Override
    public void onStartLoading() {
        showLoading(this, "");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setServicePackageBean(ServicePackageBean mServicePackageBean) {
        // Clearing first means that a null response, or one without service 9, leaves an empty
        // list instead of stale rows.
        packagesBeanList.clear();

        if (mServicePackageBean != null && mServicePackageBean.services != null) {
            for (int i = 0; i < mServicePackageBean.services.size(); i++) {
                ServicePackageBean.ServicesBean servicesBean = mServicePackageBean.services.get(i);

                if (9 == servicesBean.id) {
                    // id 为9的是电话问诊
                    if (servicesBean.packages != null) {
                        packagesBeanList.addAll(servicesBean.packages);
                    }
                    // The loop stops at the first service with id 9, so any later entry with the
                    // same id is ignored.
                    break;
                }
            }
        }

        // The presenter is attached and created before the adapter exists, so this check covers a
        // result that arrives in that gap.
        if (mPhonePackageListAdapter != null) {
            mPhonePackageListAdapter.notifyDataSetChanged();
        }

    }

    @OnClick(R.id.create_package)
    public void onViewClicked() {

        Intent intent = new Intent(this, PhoneCreateEditPackageActivity.class);
        startActivity(intent);

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
