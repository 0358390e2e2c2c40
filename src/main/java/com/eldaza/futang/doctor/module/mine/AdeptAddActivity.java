/*
 * Lets the user pick diseases grouped by department and submit them, or submit a new disease as
 * free text. Clicking a department copies its diseases into mMenuDiseasesList, and toggling a
 * disease updates its flag and the department's selected count. The departments are loaded once
 * for the stored user id, which also fills the flat list handed to the search screen. The add
 * button gathers every selected disease id across departments, asks for confirmation and posts
 * them as JSON. The title-bar dialog posts text of up to 30 characters instead. Either successful
 * post closes the screen.
 */
package com.eldaza.futang.doctor.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialogNew;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.mine.adapter.MenuAdapter;
import com.eldaza.futang.doctor.module.mine.adapter.MenuItemAdapter;
import com.eldaza.futang.doctor.module.mine.entity.AdeptBean;
import com.eldaza.futang.doctor.module.mine.entity.DeptDiseaseBean;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdeptAddActivity extends BchBaseActivity {
    private static final String TAG = "AdeptAddActivity";

    @BindView(R.id.adept_add_title_view)
    CommonTitleView mTitleView;
    @BindView(R.id.adept_menu_lv)
    RecyclerView mAdeptMenuRv;
    @BindView(R.id.adept_item_iv)
    RecyclerView mAdeptItemRv;
    @BindView(R.id.tv_adept_add)
    TextView mTvAdeptAdd;
    @BindView(R.id.lin_search)
    LinearLayout mLinSearch;

    private MenuAdapter mMenuAdapter;
    private MenuItemAdapter mMenuItemAdapter;
    private Gson gson = new Gson();
    /**
     * Departments with their diseases as loaded from the server; the disease objects here are the
     * same ones placed in mMenuDiseasesList and toggled, so selections survive switching
     * departments.
     */
    private List<DeptDiseaseBean> mMenuList = new ArrayList<>();
    /**
     * Diseases of the department clicked last; disease click positions index into this list.
     */
    private List<DeptDiseaseBean.DiseasesBean> mMenuDiseasesList = new ArrayList<>();
    /**
     * Every disease of every department in one list, passed to the search screen.
     */
    private List<DeptDiseaseBean.DiseasesBean> mAllSearchDataList = new ArrayList<>();

    private CommonApiService mCommonApiService;

    /**
     * Index of the department clicked last, -1 until one is clicked; while it is -1, disease
     * toggles are not written back to mMenuList.
     */
    private int mMenuItemPosition = -1;
    /**
     * Selected-disease count of the current department, seeded from its selectNum on each
     * department click and moved by each toggle.
     */
    private int mMenuItemAllNum  = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adept_add);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The icon starts hidden; its image and click listener are set anyway, so making it
        // visible opens the free-text add dialog.
        mTitleView.mRightIv.setVisibility(View.GONE);
        mTitleView.mRightIv.setImageResource(R.mipmap.ic_adept_add);
        mTitleView.mRightIv.setOnClickListener(mAddDialogListener);

        mLinSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdeptAddActivity.this, SearchAdeptAddActivity.class);
                Bundle bundle = new Bundle();
                // The list is cast to Serializable to fit putSerializable; an ArrayList is
                // Serializable.
                bundle.putSerializable("allList", (Serializable) mAllSearchDataList);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        mMenuAdapter = new MenuAdapter(this);
        mMenuAdapter.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public void onClick(String id,int position) {
                mMenuItemAllNum = mMenuList.get(position).getSelectNum();
                if(mMenuItemAdapter != null) {
                    mMenuItemPosition = position;
                    DeptDiseaseBean item = mMenuList.get(position);
                    // The list is cleared and refilled, not replaced, so the same instance stays
                    // in use; a department with null diseases leaves it empty.
                    mMenuDiseasesList.clear();
                    if (item.getDiseases() != null) mMenuDiseasesList.addAll(item.getDiseases());
                    mMenuItemAdapter.addAll(mMenuDiseasesList);
                }
            }
        });

        mAdeptMenuRv.setAdapter(mMenuAdapter);
        mAdeptMenuRv.setLayoutManager(new LinearLayoutManager(this));

        mMenuItemAdapter = new MenuItemAdapter(this);
        mAdeptItemRv.setLayoutManager(new LinearLayoutManager(this));
        mMenuItemAdapter.setOnDiseaseItemClickListener(new OnDiseaseItemClickListener() {
            @Override
            public void onClick(int position, int diseaseId, String diseaseName) {
                // Only diseases whose getSelected() is 0 react; others ignore the click. A click
                // flips mSelected and moves the count, for example selectNum 2 plus one new pick
                // gives 3, while a removal never takes it below 0.
                DeptDiseaseBean.DiseasesBean item = mMenuDiseasesList.get(position);
                if(item.getSelected() == 0){
                    if (item.ismSelected()) {
                        item.setmSelected(false);
                        if(mMenuItemAllNum>0){
                            mMenuItemAllNum--;
                        }
                    }else {
                        item.setmSelected(true);
                        mMenuItemAllNum++;
                    }
                    mMenuItemAdapter.notifyDataSetChanged();
                    if(mMenuItemPosition >= 0){
                        // The same index is valid in the department's own list because
                        // mMenuDiseasesList was filled from it in order; the new count is stored
                        // so the department list can show it.
                        mMenuList.get(mMenuItemPosition).getDiseases().set(position,item);
                        mMenuList.get(mMenuItemPosition).setSelectNum(mMenuItemAllNum);
                        mMenuAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mAdeptItemRv.setAdapter(mMenuItemAdapter);



        mTvAdeptAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walks every department, not only the open one, so picks made before switching
                // departments are included.
                List<Integer> diseaseIds = new ArrayList<>();
                for (int i = 0; i < mMenuList.size(); i++) {
                    DeptDiseaseBean deptDiseaseBean = mMenuList.get(i);
                    List<DeptDiseaseBean.DiseasesBean> itemDiseases = deptDiseaseBean.getDiseases();
                    for (int j = 0; itemDiseases != null && j < itemDiseases.size(); j++) {
                        DeptDiseaseBean.DiseasesBean deptSubDisease = itemDiseases.get(j);
                        if (deptSubDisease.ismSelected()) {
                            diseaseIds.add(deptSubDisease.getDiseaseId());
                        }
                    }
                }

                if (diseaseIds.size() > 0) {
                    // Gson turns the ids into a JSON array, for example ids 3 and 7 give "[3,7]".
                    showDiseaseIdSSelectedDialog(gson.toJson(diseaseIds));
                } else {
                    ToastUtils.show("请先选择擅长疾病");
                }
            }
        });

        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);

        // With no stored user id nothing is loaded and both lists stay empty; a non-numeric id
        // makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            mCommonApiService.deptDiseases(Integer.parseInt(CommonSharePreference.getUserId()))
                    .compose(setThread())
                    .compose(bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<DeptDiseaseBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // The loading dialog shown here is closed in onComplete.
                            showLoading(AdeptAddActivity.this, "加载中...");
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<DeptDiseaseBean>> response) {
                            List<DeptDiseaseBean> data = response.getData();
                            // Both lists are appended to, not replaced; this request runs once,
                            // from initViews.
                            mMenuList.addAll(data);
                            mMenuAdapter.addAll(mMenuList);
                            mMenuAdapter.setSelected(0);

                            // Departments with a null or empty disease list add nothing to the
                            // search list.
                            for (int i = 0; i < data.size(); i++) {
                                DeptDiseaseBean deptDiseaseBean = data.get(i);
                                if (deptDiseaseBean.getDiseases() != null && !deptDiseaseBean.getDiseases().isEmpty()) {
                                    mAllSearchDataList.addAll(deptDiseaseBean.getDiseases());
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            stopLoading();
                        }
                    });
        }
    }

    /**
     * 新增Adept 弹框
     */
    private View.OnClickListener mAddDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            View mView = LayoutInflater.from(AdeptAddActivity.this).inflate(R.layout.view_dept_edit_text, null);
            final EditText editText = mView.findViewById(R.id.common_et);
            editText.setHint("请输入擅长疾病，提交后需要审核，最多30字");
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Over 30 characters, a toast is shown and the characters past 30 before the
                    // cursor are removed. For example, a 31st typed character is taken back.
                    nSelStart = editText.getSelectionStart();
                    nSelEnd = editText.getSelectionEnd();
                    nOverMaxLength = editable.length() > 30;
                    if (nOverMaxLength) {
                        Toast.makeText(AdeptAddActivity.this, "最多输入30字", Toast.LENGTH_SHORT).show();
                        // The removed range is the excess just before the cursor: pasting 5
                        // characters into 29 with the cursor ending at 20 gives length 34, so
                        // delete(16, 20) drops the 4 characters before the cursor.
                        editable.delete(Math.max(0, nSelEnd - (editable.length() - 30)), Math.max(nSelEnd, editable.length() - 30));
                        // The delete fires afterTextChanged again, but the length is then 30, so
                        // this branch does not repeat; setTextKeepState keeps the cursor state
                        // while setting the text.
                        editText.setTextKeepState(editable);
                    }
                }
            });

            BchMaterialDialogNew.getInstance().create(AdeptAddActivity.this).title("添加我的擅长疾病")
                    .setView(mView)
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new BchMaterialDialogNew.BchSingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog) {
                            // The length check runs on the trimmed text, so spaces at either end
                            // do not count toward the 30.
                            String adeptStr = editText.getText().toString().trim();
                            if (TextUtils.isEmpty(adeptStr)) {
                                ToastUtils.show("请输入擅长疾病");
                                // Writing back the trimmed empty string clears any spaces left in
                                // the field; the dialog is not dismissed on this path.
                                editText.setText(adeptStr);
                            } else if (adeptStr.length() > 30) {
                                ToastUtils.show("最多输入30个字");
                            } else {
                                dialog.dismiss();
                                // Free text goes as type 1, so the -1 id is never sent.
                                upload(1, -1, adeptStr);
                            }
                        }
                    })
                    .onNegative(new BchMaterialDialogNew.BchSingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    };

    /**
     * Reports a department click; the handler in initViews uses only position, as an index into
     * mMenuList.
     */
    public interface OnMenuItemClickListener {
        void onClick(String id,int position);
    }

    /**
     * Reports a disease click; the handler in initViews uses only position, as an index into
     * mMenuDiseasesList.
     */
    public interface OnDiseaseItemClickListener {
        void onClick(int position, int diseaseId, String diseaseName);
    }

    /**
     * Posts the doctor id and the JSON id array. Success shows a toast and closes the screen; a
     * server error shows its message and keeps the screen open for another try. The loading dialog
     * opens on subscribe and closes on completion.
     */
    private void uploadDiseaseIds(String diseaseIds) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("diseaseIds", String.valueOf(diseaseIds));
        mCommonApiService.doctorSelectTag(map)
                .compose(setThread())
                .compose(bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        showLoading(AdeptAddActivity.this, "加载中...");
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        ToastUtils.show(R.string.add_success);
                        finish();
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        stopLoading();
                    }
                });
    }

    /**
     * Only the positive button starts uploadDiseaseIds; cancelling sends nothing and keeps all
     * selections.
     */
    private void showDiseaseIdSSelectedDialog(final String diseaseIds) {
        BchMaterialDialog.getInstance().create(AdeptAddActivity.this)
                .content("确定添加至擅长疾病")
                .positiveText("确定")
                .negativeText("取消")
                .setContentGravity(Gravity.CENTER)
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        uploadDiseaseIds(diseaseIds);
                    }
                }).show();
    }


    /**
     * @param type       类型   1：传入 contentStr  2：传入 id
     * @param id         type 为 2 时传入的 diseaseId
     * @param contentStr type 为 1 时传入的内容
     */
    private void upload(int type, int id, String contentStr) {
        // Type 1 adds content, type 2 adds diseaseId, and any other type sends neither.
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(1));
        map.put("doctorid", CommonSharePreference.getUserId());
        if (type == 1) {
            map.put("content", contentStr);
        } else if (type == 2) {
            map.put("diseaseId", String.valueOf(id));
        }

        mCommonApiService.doAdept(map)
                .compose(setThread())
                .compose(bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<AdeptBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        showLoading(AdeptAddActivity.this, "加载中...");
                    }

                    @Override
                    public void onSuccess(BasicResponse<AdeptBean> response) {
                        ToastUtils.show(R.string.add_success);
                        finish();
                    }

                    // A server error shows its message and leaves the screen open, unlike success,
                    // which closes it.
                    @Override
                    public void onBadServer(BasicResponse<AdeptBean> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        stopLoading();
                    }
                });
    }

    /**
     * Set by the add dialog's text watcher on every edit: the cursor selection and whether the
     * text went past 30 characters.
     */
    int nSelStart = 0;
    int nSelEnd = 0;
    boolean nOverMaxLength = false;

}
