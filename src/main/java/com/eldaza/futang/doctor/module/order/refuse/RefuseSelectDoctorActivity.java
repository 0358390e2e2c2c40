/*
 * Lets the user pick one doctor from the department chosen on the previous screen and returns that
 * choice. initViews reads a starting index and a department id from the intent and asks the
 * presenter for the full department list. setResultList keeps only the doctors of departments
 * whose id equals deptId and pre-selects the starting index. Row clicks keep at most one
 * DoctorsBean flagged. The title bar's confirm button returns the flagged doctor's name and id and
 * the index, then finishes. The adapter reads mList by reference, so each refill appears after
 * notifyDataSetChanged.
 */
package com.eldaza.futang.doctor.module.order.refuse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.order.entity.RefuseBean;
import com.eldaza.futang.doctor.module.order.entity.SelectBean;
import com.eldaza.futang.doctor.module.order.presenter.RefusePresenter;
import com.eldaza.futang.doctor.module.order.presenter.RefusePresenterImpl;
import com.eldaza.futang.doctor.module.order.view.IRefuseDetailView;

import java.util.ArrayList;
import java.util.List;

public class RefuseSelectDoctorActivity extends BchBaseActivity implements IRefuseDetailView {



    @BindView(R.id.refuse_title_view)
    CommonTitleView mCommonTitleView;

    /**
     * Refilled in place by setResultList and read directly by the adapter; assigning a new list
     * would detach it from the adapter.
     */
    private List<SelectBean.DoctorsBean> mList =new ArrayList<>();
    private Adapter adapter;
    @BindView(R.id.list_select)
    ListView mListView;

    /**
     * Index of the selected doctor. It starts from the intent, changes on row clicks and is
     * returned as doctorPosition.
     */
    private int position;
    private RefusePresenter mPatientAdvisoryPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse_select);
        ButterKnife.bind(this);
        initViews();
    }

    private int deptId;  // 根据上一个页面选择的科室获取
    @Override
    public void initViews() {

        Intent intent = getIntent();
        if(intent!=null){
            // Both extras default to 110000 when absent. A position at or beyond the doctor count
            // selects nothing, and a deptId that matches no department leaves the list empty.
            position = intent.getIntExtra("position",110000);
            deptId = intent.getIntExtra("deptId",110000);
        }
        adapter =new Adapter(this,mList);
        mListView.setAdapter(adapter);
        mPatientAdvisoryPresenter = new RefusePresenterImpl();
        mPatientAdvisoryPresenter.attach(this);
        mPatientAdvisoryPresenter.onCreate(null);
        // Fetches every department together with its doctors; narrowing to deptId happens in
        // setResultList.
        mPatientAdvisoryPresenter.getList();

        mCommonTitleView.mMiddleTextTv.setText("选择医生");
        mCommonTitleView.mRightTextTv.setText("确定");
        mCommonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.colorAccent));
        mCommonTitleView.mRightTextTv.setTextSize(16);
        mCommonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        mCommonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no doctor flagged, the result holds an empty name and id 100.
                String name = "";
                int id = 100;
                for(int i = 0;i<mList.size();i++){
                    if(mList.get(i).isSelect()){
                        name = mList.get(i).getDoctorName();
                        id = mList.get(i).getDoctorId();
                    }
                }
                Intent intent =new Intent();
                intent.putExtra("doctorName",name);
                intent.putExtra("doctorId",id);
                intent.putExtra("doctorPosition",position);
                // Returns result code 102 under the keys doctorName, doctorId and doctorPosition,
                // which differ from the department screen's name, id and position.
                setResult(102,intent);
                finish();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping the flagged doctor unselects everything and keeps position as it was.
                // Tapping another doctor clears every flag, flags only that doctor and records its
                // index as position.
                if(mList.get(i).isSelect()){
                    for(int j = 0;j<mList.size();j++){
                        mList.get(j).setSelect(false);
                    }
                }else{
                    for(int j = 0;j<mList.size();j++){
                        mList.get(j).setSelect(false);
                    }
                    mList.get(i).setSelect(true);
                    position = i;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Works like the department screen's adapter, but its rows show DoctorsBean names.
     */
    class Adapter extends BaseAdapter {
        Context context;
        List<SelectBean.DoctorsBean> mList;
        public Adapter(Context context, List<SelectBean.DoctorsBean> mList) {
            this.context =context;
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder ;
            // Views are inflated and looked up only for new rows; recycled rows reuse the
            // ViewHolder kept in their tag.
            if (view==null) {
                view = LayoutInflater.from(context).inflate(R.layout.test_pop_item, null);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) view.findViewById(R.id.item_tv);
                viewHolder.selected_iv = (ImageView) view.findViewById(R.id.selected_iv);
                view.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.textView.setText(mList.get(i).getDoctorName());
            viewHolder.selected_iv.setVisibility(View.VISIBLE);
            // Both branches set the selected state because a recycled row may still show the
            // previous doctor's state.
            if (mList.get(i).isSelect()){
                viewHolder.selected_iv.setSelected(true);
            }else{
                viewHolder.selected_iv.setSelected(false);
            }
            return view;
        }

        class ViewHolder {
            TextView textView;
            ImageView selected_iv;
        }
    }

    @Override
    public void onStartLoading() {
        showLoading(this,"");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    /**
     * These callbacks are left empty because only the list and loading callbacks matter here.
     */
    @Override
    public void setRefuseReason(List<RefuseBean> beans) {

    }

    @Override
    public void setSuccess() {

    }

    @Override
    public void setResultList(List<SelectBean> mListNames) {
        // A null list leaves the rows as they were. Example: with deptId 7 and departments 5 and 7
        // returned, only department 7's doctors are added; if two departments shared id 7, both
        // doctor lists would be appended in order. The saved position is then flagged only when in
        // range.
        if(mListNames!=null){
            mList.clear();
            for (int i = 0; i < mListNames.size(); i++) {
                if (deptId == mListNames.get(i).getDeptId()) {
                    mList.addAll(mListNames.get(i).getDoctors());
                }
            }
            if(position<mList.size()){
                mList.get(position).setSelect(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
