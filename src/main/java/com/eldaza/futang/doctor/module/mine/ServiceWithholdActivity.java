/*
 * Runs the screen where a doctor reads the withholding agreement, uploads front and back ID card
 * photos and turns the withholding service on. initViews sets up the WebView, loads the agreement
 * article into it and attaches the presenter, which reports the open status to loadOpenStatus and
 * the stored photos to setQueryIdCardImageBeans. The photo grid ends with a placeholder entry
 * whose id equals mSelectImageId; tapping it opens a camera/album popup, then checkPermission
 * reaches intent(), and onActivityResult passes the chosen file paths to the presenter's
 * uploadIdcardPic. The presenter answers in setWhitHoldImageBeans with a key and token per path,
 * each file is uploaded on its own thread, and the photos are queried again once every upload in
 * the batch has succeeded. Submitting needs at least two real photos and the ticked agreement box
 * before openAgreement is called.
 */
package com.eldaza.futang.doctor.module.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.module.main.adapter.SelectPopwindowAdapetr;
import com.eldaza.futang.doctor.module.mine.adapter.ServiceWithholdAdapter;
import com.eldaza.futang.doctor.module.mine.entity.DoctorDkdjDisplayBean;
import com.eldaza.futang.doctor.module.mine.entity.QueryIdCardImageBean;
import com.eldaza.futang.doctor.module.mine.entity.WhitHoldBean;
import com.eldaza.futang.doctor.module.mine.entity.WhitHoldImageBean;
import com.eldaza.futang.doctor.module.mine.presenter.AWithHoldPresenter;
import com.eldaza.futang.doctor.module.mine.presenter.WhirHoldPresenterImpl;
import com.eldaza.futang.doctor.module.mine.view.IWithHoldView;
import com.eldaza.futang.doctor.module.photo.ServiceWothholdPhotoViewActivity;
import com.eldaza.futang.doctor.utils.Article;
import com.eldaza.futang.doctor.utils.MyGridView;
import com.eldaza.futang.doctor.utils.ProtocolHelper;
import com.lidong.photopicker.ImageConfig;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 用户代扣代缴页
 **/

public class ServiceWithholdActivity extends BchBaseActivity implements IWithHoldView, EasyPermissions.PermissionCallbacks {
    /**
     * Shows the agreement page whose URL comes from getAgreement.
     */
    @BindView(R.id.web_agreement)
    WebView webAgreement;
    @BindView(R.id.image_whit_hold_select)
    ImageView imageWhitHoldSelect;
    @BindView(R.id.lin_add_idCard)
    LinearLayout linAddIdCard;
    @BindView(R.id.lin_i_do)
    LinearLayout linIDo;
    /**
     * Submit button; loadOpenStatus changes its label, selected state and enabled state from the
     * server's open flag.
     */
    @BindView(R.id.whit_hold_btn)
    Button whitHoldBtn;
    /**
     * Photo grid backed by imagePaths through mServiceWithholdAdapter.
     */
    @BindView(R.id.whit_hold_gridView)
    MyGridView mGridView;
    @BindView(R.id.service_title_view)
    CommonTitleView mServiceTitleView;
    /**
     * Created in initViews, so it is null before that; the presenter callbacks and resume handling
     * check for null before using it.
     */
    private AWithHoldPresenter mAWithHoldPresenter;

    /**
     * 0 means the agreement box is unticked and 1 means ticked; the lin_i_do click flips it, and
     * loadOpenStatus overwrites it with the server's open flag.
     */
    private int imageSelectType = 0;//协议勾选状态
    /**
     * Set to false by loadOpenStatus once the service is open; grid taps then always open the
     * viewer with type 1 and never the add-photo popup.
     */
    private boolean imageGridIsEnable = true;//图片Enable的状态
    private ServiceWithholdAdapter mServiceWithholdAdapter;
    private CustomPopWindow mCustomPopWindow;//弹窗
    /**
     * Written by the popup before checkPermission runs; intent() opens the album only for 2 and
     * the camera for any other value.
     */
    private int mType = 1;//选择图片的方式  拍摄==1   2手机相册
    /**
     * Both permissions must be granted before intent() runs, for the album path as well as the
     * camera path.
     */
    private static final String[] mNeedPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};//打开拍摄所需权限
    private static final int mRequestPermissionCode = 10001;//打开拍摄所需权限的请求码
    /**
     * Request code for the multi-select album picker, whose result carries the chosen paths under
     * "select_result".
     */
    private static final int REQUEST_CAMERA_CODE = 10;// 相册请求code

    private static final int RC_TAKE_PHOTO = 102;//拍照--请求code
    /**
     * Kept in the saved state bundle so that onActivityResult can still find the captured file if
     * the activity is recreated while the camera app is in front.
     */
    private File photoFile;//拍的照片
    /**
     * Content Uri from FileProvider, handed to the camera as EXTRA_OUTPUT so the picture is
     * written to photoFile.
     */
    private Uri imageUri;

    /**
     * Passed to the adapter at construction and refilled in place rather than reassigned, then
     * notifyDataSetChanged redraws the grid.
     */
    private ArrayList<QueryIdCardImageBean> imagePaths = new ArrayList<QueryIdCardImageBean>();//存放身份证照片的集合（网络获取）
    /**
     * Scratch copy of imagePaths with the placeholder removed; the grid taps and the submit button
     * rebuild it before each use, and it is sent to the viewer as "imgList".
     */
    private ArrayList<QueryIdCardImageBean> imageResultPaths = new ArrayList<QueryIdCardImageBean>();;//存放身份证照片的集合(处理后的)
    /**
     * Counts finished uploads in the current batch; setWhitHoldImageBeans resets it to 0, and when
     * it reaches the batch size the loading stops and the photos are queried again.
     */
    private int frequency = 0;// 添加一个标记，用来标记上传是否成功  上传成功一张图片标记+1
    /**
     * Used both to decide whether the placeholder is appended and to cap how many photos the album
     * picker may return.
     */
    private int mImageNum = 2;// 一共需要两张照片

    /**
     * Id given to the placeholder "add photo" entry; every check for the placeholder compares an
     * item's id with this value.
     */
    private int mSelectImageId = -10000;// 默认选择图片的ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file before the layout is built, so a camera result that arrives
        // after recreation still has a path.
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable("photoFile");
        }
        setContentView(R.layout.activity_service_withhold);
        // Must run after setContentView so every @BindView field is set before initViews touches
        // it.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photoFile", photoFile);
    }

    @Override
    public void initViews() {
        mServiceTitleView.mMiddleTextTv.setTextSize(16.0F);
        WebSettings webSettings = webAgreement.getSettings();
        // The agreement page is loaded with JavaScript, zoom, wide viewport, DOM storage and
        // database support turned on.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportMultipleWindows(false);
        // 允许http与https混合使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 允许 JS 自动打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setDatabaseEnabled(true);
        // A private app directory whose path is used as the geolocation database location.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        webAgreement.setWebChromeClient(new WebChromeClient());
        // Needs only the title view and web view, so it can run before the presenter exists.
        getAgreement();
        mAWithHoldPresenter = new WhirHoldPresenterImpl();
        // The presenter is attached, created and then asked for the open flag; its answer arrives
        // later in loadOpenStatus.
        mAWithHoldPresenter.attach(this);
        mAWithHoldPresenter.onCreate(null);
        mAWithHoldPresenter.agreementOpenFlag();

//        多选图片
        mServiceWithholdAdapter = new ServiceWithholdAdapter(imagePaths, this, mSelectImageId);
        mGridView.setAdapter(mServiceWithholdAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An editable grid offers the popup for the placeholder and the viewer with type 2
                // for a real photo; a read-only grid always opens the viewer with type 1.
                if (imageGridIsEnable) {
                    // A tap on the placeholder opens the camera/album chooser anchored to the
                    // grid.
                    if(mSelectImageId == imagePaths.get(position).getId()){
                        initPopuwindow(mGridView);
                    }else {
                        // The placeholder is appended last, so real photos keep the same positions
                        // in both lists; for example, with [front, placeholder], tapping front
                        // sends [front] and position 0.
                        imageResultPaths.clear();
                        imageResultPaths.addAll(imagePaths);
                        for (int i = 0; i < imageResultPaths.size(); i++) {
                            if(mSelectImageId==imageResultPaths.get(i).getId()){
                                imageResultPaths.remove(i);
                            }
                        }
                        Intent intent = new Intent(ServiceWithholdActivity.this, ServiceWothholdPhotoViewActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("imgList", imageResultPaths);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                } else {
                    imageResultPaths.clear();
                    imageResultPaths.addAll(imagePaths);
                    for (int i = 0; i < imageResultPaths.size(); i++) {
                        if(mSelectImageId==imageResultPaths.get(i).getId()){
                            imageResultPaths.remove(i);
                        }
                    }
                    Intent intent = new Intent(ServiceWithholdActivity.this, ServiceWothholdPhotoViewActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("imgList", imageResultPaths);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Refreshes the photos whenever the screen returns to the front, including after the
        // picker, the camera or the viewer.
        super.onResume();
        if(mAWithHoldPresenter != null){
            mAWithHoldPresenter.queryIdcard();
        }
    }

    /**
     * 代扣代缴协议
     */
    public void getAgreement() {
        // Loads protocol "U028"; a non-null article sets the title and, if contentUrl is not
        // empty, the web page, while a null article or an error leaves the screen unchanged.
        ProtocolHelper.getInstance().load(this, "U028", 0, new ProtocolHelper.OnProtocolCallback() {
            @Override
            public void onSuccess(boolean bchData, Article newArticle) {
                if (null != newArticle) {

                    mServiceTitleView.mMiddleTextTv.setText(newArticle.title);

                    if (!TextUtils.isEmpty(newArticle.contentUrl)) {
                        webAgreement.loadUrl(newArticle.contentUrl);
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    @OnClick({R.id.lin_i_do, R.id.whit_hold_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_i_do:
                // Toggles between 0 and 1 and swaps the tick image to match; loadOpenStatus
                // disables this row once the service is open.
                if (imageSelectType == 0) {
                    imageWhitHoldSelect.setBackgroundResource(R.drawable.ic_doctor_selected);
                    imageSelectType = 1;
                } else {
                    imageWhitHoldSelect.setBackgroundResource(R.drawable.ic_doctor_un_selected);
                    imageSelectType = 0;
                }

                break;
            case R.id.whit_hold_btn:
                // Counts the real photos by dropping the placeholder from a copy of imagePaths.
                imageResultPaths.clear();
                imageResultPaths.addAll(imagePaths);
                for (int i = 0; i < imageResultPaths.size(); i++) {
                    if(mSelectImageId==imageResultPaths.get(i).getId()){
                        imageResultPaths.remove(i);
                    }
                }
                // For example, [placeholder] gives 0 and the "upload your ID photo" message,
                // [front, placeholder] gives 1 and the "upload both sides" message, and [front,
                // back] gives 2 and moves on to the agreement check.
                if (imageResultPaths.size()==0) {
                    BchMaterialDialog.getInstance().create(this).content("请上传您的身份证照片").positiveText("知道了")
                            .positiveColor(getResources().getColor(R.color.colorPrimary))
                            .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog) {
                                    materialDialog.dismiss();
                                }
                            }).show();
                } else if (imageResultPaths.size()==1){
                    BchMaterialDialog.getInstance().create(this).content("请上传身份证正反面照片").positiveText("知道了")
                            .positiveColor(getResources().getColor(R.color.colorPrimary))
                            .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog) {
                                    materialDialog.dismiss();
                                }
                            }).show();
                } else {
                    // An unticked box only shows the "read and accept the agreement first"
                    // message; a ticked box asks for confirmation.
                    if (imageSelectType == 0) {
                        showDialogIDO();
                    } else {
                        showDialogIsWithHold();
                    }
                }
                break;
        }
    }

    /**
     * 请按照协议流程走
     */
    public void showDialogIDO() {
        BchMaterialDialog.getInstance().create(this).content("请先阅读并同意协议内容").positiveText("知道了")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog) {
                        materialDialog.dismiss();
                    }
                }).show();
    }

    /**
     * 开通代扣代缴服务的提示
     */
    public void showDialogIsWithHold() {
        // The positive button carries the "No" label and only dismisses, while the negative button
        // carries "Yes" and calls openAgreement, so labels and callbacks must be changed together.
        BchMaterialDialog.getInstance().create(this).content("您是否同意开通代扣代缴服务？").positiveText("否").negativeText("是")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.colorPrimary))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog) {
                        materialDialog.dismiss();
                    }
                }).onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog) {
                if(mAWithHoldPresenter != null){
                    mAWithHoldPresenter.openAgreement();
                }
                materialDialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onOpenSuccess() {
        // Called by the presenter after openAgreement succeeds; confirming the dialog also closes
        // this screen.
        BchMaterialDialog.getInstance().create(this).content("您的代扣代缴服务已开通").positiveText("确定")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog) {
                        materialDialog.dismiss();
                        finish();
                    }
                }).show();
    }

    @BindView(R.id.tv_Tips)
    TextView tvTips;
    /**
     * 加载协议是否开通的状态框
     *
     * @param whitHoldBean
     */
    @Override
    public void loadOpenStatus(WhitHoldBean whitHoldBean) {
        // A null bean leaves the current state in place; open flag 0 unlocks the button, the
        // checkbox row and the grid, and any other value locks them and shows the tips text.
        if (null != whitHoldBean) {
            if (whitHoldBean.getOpenFlag() == 0) {
                whitHoldBtn.setSelected(true);
                whitHoldBtn.setEnabled(true);
                linIDo.setEnabled(true);
                imageWhitHoldSelect.setBackgroundResource(R.drawable.ic_doctor_un_selected);
                whitHoldBtn.setText("开通服务");
                tvTips.setVisibility(View.GONE);
                imageGridIsEnable=true;
            } else {
                whitHoldBtn.setSelected(false);
                whitHoldBtn.setEnabled(false);
                linIDo.setEnabled(false);
                imageWhitHoldSelect.setBackgroundResource(R.drawable.ic_doctor_selected);
                whitHoldBtn.setText("已开通服务");
                tvTips.setVisibility(View.VISIBLE);
                imageGridIsEnable=false;
            }
            // Copying the flag makes a later tick check agree with the server's state, and for an
            // open service it holds that non-zero flag.
            imageSelectType = whitHoldBean.getOpenFlag();
        }
    }

    @BindView(R.id.tv_add_red_tips)
    TextView tvAddRedTips;
    /**
     * 加载身份证照片
     *
     * @param queryIdcard
     */
    @Override
    public void setQueryIdCardImageBeans(List<QueryIdCardImageBean> queryIdcard) {
        // A null list leaves the grid untouched; otherwise the list is rebuilt in place and the
        // adapter is told to redraw.
        if(queryIdcard != null){
            imagePaths.clear();
            // For example, one stored photo gives [photo, placeholder] in three columns, and two
            // photos give no placeholder.
            if(queryIdcard.size()>0){
                for (int i = 0; i < queryIdcard.size(); i++) {
                    imagePaths.add(queryIdcard.get(i));
                }
                // 照片不足时在末尾追加"添加图片"占位项
                if(imagePaths.size()<mImageNum){
                    QueryIdCardImageBean queryIdCardImageBean = new QueryIdCardImageBean();
                    queryIdCardImageBean.setId(mSelectImageId);
                    queryIdCardImageBean.setPicurl("");
                    imagePaths.add(imagePaths.size(),queryIdCardImageBean);
                }
                tvAddRedTips.setVisibility(View.GONE);
                mGridView.setNumColumns(3);
            }else {
                if(imagePaths.size()<mImageNum){
                    if(!imagePaths.contains(mSelectImageId)){
                        QueryIdCardImageBean queryIdCardImageBean = new QueryIdCardImageBean();
                        queryIdCardImageBean.setId(mSelectImageId);
                        queryIdCardImageBean.setPicurl("");
                        imagePaths.add(imagePaths.size(),queryIdCardImageBean);
                    }
                }
                tvAddRedTips.setVisibility(View.VISIBLE);
                mGridView.setNumColumns(1);
            }
            mServiceWithholdAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化底部弹窗 （拍摄 相册）
     *
     * @param view 基础背景view
     */
    private void initPopuwindow(View view) {
        // Builds a bottom popup that offers camera or album, plus a cancel action and an outer
        // area that dismisses it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_health_selectpic_popwindow, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.select_RecyclerView);
        TextView tv_cancle = contentView.findViewById(R.id.tv_cancle);
        LinearLayout lin = contentView.findViewById(R.id.lin);
        // Tapping the outer layout only dismisses; the dismiss listener set below restores the
        // window brightness.
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                lighton();
            }
        });
        List<String> strings = new ArrayList<>();
        strings.add("拍照");
        strings.add("手机相册");
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        SelectPopwindowAdapetr selectPopwindowAdapetr = new SelectPopwindowAdapetr(view.getContext(), strings);
        recyclerView.setAdapter(selectPopwindowAdapetr);
        // mType must be set before checkPermission, because intent() reads it once the permissions
        // are in place.
        selectPopwindowAdapetr.setOnItemClickListener(new SelectPopwindowAdapetr.OnItemClickListener() {
            @Override
            public void onClick(int position, int num) {
                switch (position) {
                    case 0:
                        mType = 1;
                        mCustomPopWindow.dissmiss();
                        checkPermission();
                        lighton();
                        break;
                    case 1:
                        mType = 2;
                        mCustomPopWindow.dissmiss();
                        checkPermission();
                        lighton();
                        break;

                }
            }
        });
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setFocusable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lighton();
                    }
                })
                .create();
        // Shown at the bottom of the anchor's window, 60 pixels up, and then the window behind it
        // is dimmed.
        mCustomPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 60);
        lightoff();
    }

    /**
     * 变暗效果
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = 0.30f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 恢复颜色
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);

    }

    /**
     * 检查请求权限
     */
    @AfterPermissionGranted(mRequestPermissionCode)
    private void checkPermission() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With both permissions already held the picker or camera opens at once; otherwise
                // a request is made with an explanation built from the app name and the storage
                // and camera reasons.
                if (EasyPermissions.hasPermissions(ServiceWithholdActivity.this, mNeedPermission)) {
                    intent();
                } else {
                    String message = String.format(getResources().getString(R.string.permission_dialog_msg)
                            , getResources().getString(R.string.app_name));
                    message += ("\n" + getResources().getString(R.string.permission_storage) + "\n"
                            + getResources().getString(R.string.permission_camera));
                    EasyPermissions.requestPermissions(ServiceWithholdActivity.this, message, mRequestPermissionCode, mNeedPermission);
                }
            }
        });
    }

    /**
     * 请求权限成功的回调
     **/
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The @AfterPermissionGranted method opens the picker once all permissions are granted.
    }

    /**
     * 请求权限失败的回调
     **/
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // If any permission is permanently denied, a dialog points the user to the app settings,
        // whose return comes back to onActivityResult under DEFAULT_SETTINGS_REQ_CODE; otherwise a
        // refusal toast is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setPositiveButton(getResources().getString(R.string.permission_go_to_setting))
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .build().show();
        } else {
            ToastUtils.show(getResources().getString(R.string.permission_refused));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to EasyPermissions, which calls the granted and denied callbacks
        // and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private static final int SERVICE_PHOTO_VIEW_CODE = 30;

    /**
     * 权限处理 选择需要的需求
     * 拍照  =1   相册=2
     */
    private void intent() {
        // Album path: multi-select, at least 200 by 200 pixels, JPEG or PNG only, minSize 40000,
        // and no camera entry inside the picker.
        if (mType == 2) {
            // 打开相册选择框
            PhotoPickerIntent photoPickerIntent = new PhotoPickerIntent(this);
            photoPickerIntent.setSelectModel(SelectModel.MULTI);
            ImageConfig imageConfig = new ImageConfig();
            imageConfig.minHeight = 200;
            imageConfig.minWidth = 200;
            imageConfig.mimeType = new String[]{"image/jpeg", "image/png"};
            imageConfig.minSize = 40000L;
            photoPickerIntent.setImageConfig(imageConfig);
            photoPickerIntent.setShowCarema(false); // 是否显示拍照

            // 统计占位项，剩余可选数量 = 总数 - 已有照片数
            int num = 0;
            for (int i=0;i<imagePaths.size();i++){
                if(mSelectImageId == imagePaths.get(i).getId()){
                    num += 1;
                }
            }
            photoPickerIntent.setMaxTotal(mImageNum - (imagePaths.size()-num));// 最多选择照片数量
            startActivityForResult(photoPickerIntent, REQUEST_CAMERA_CODE);
        } else {
            // 准备拍照  打开相机
            try {
                // Camera path: a timestamp-named JPEG file under a "photoTest" folder in external
                // storage receives the capture.
                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 设置照片存储位置
                String folderPath = Environment.getExternalStorageDirectory()
                        + File.separator + "photoTest" + File.separator;
                File fileDir = new File(folderPath);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                String fileName = System.currentTimeMillis() + ".jpeg";
                photoFile = new File(fileDir, fileName);

                // 通过 FileProvider 获取 uri
                imageUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", photoFile);

                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(takePhotoIntent, RC_TAKE_PHOTO);
            } catch (Exception e) {
                Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 and the settings-return code both retry intent() only if both permissions
        // are now held.
        switch (requestCode) {
            case 1:
                if (EasyPermissions.hasPermissions(ServiceWithholdActivity.this, mNeedPermission)) {
                    intent();
                }
                break;
            // 从 AppSettingsDialog 打开的设置页返回
            case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                if (EasyPermissions.hasPermissions(this, mNeedPermission)) {
                    intent();
                }
                break;
            case REQUEST_CAMERA_CODE://相册回的图片张数
                // A null Intent or a missing "select_result" list uploads nothing.
                if (data != null) {
                    final ArrayList<String> photo_path = data.getStringArrayListExtra("select_result");
                    if (null != photo_path) {
                        if (mAWithHoldPresenter != null) {
                            mAWithHoldPresenter.uploadIdcardPic(photo_path);
                        }
                    }
                }
                break;
            case RC_TAKE_PHOTO:
                // resultCode is not checked; the captured path is uploaded only if a file now
                // exists there.
                String cameraFile = photoFile.getAbsolutePath();
                boolean y = fileIsExists(cameraFile);
                if(y && !TextUtils.isEmpty(cameraFile)){
                    ArrayList<String> mList = new ArrayList<>();
                    mList.add(cameraFile);
                    if (mAWithHoldPresenter != null) {
                        mAWithHoldPresenter.uploadIdcardPic(mList);
                    }
                }
                break;
        }

    }

    /**
     * Returns true only when the file exists; any exception while checking counts as missing.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Created lazily by the first upload thread and reused by later uploads.
     */
    private UploadManager uploadManager;

    /**
     * Reports the end of one upload; success always passes an empty string.
     */
    public interface UploadListener {

        void onUploadSuccess(String url);

        void onUploadFail(Error error);
    }


    /**
     * 上传多张图片
     *
     * @param images
     * @param bchDatas
     */
    @Override
    public void setWhitHoldImageBeans(final List<WhitHoldImageBean> images, final ArrayList<String> bchDatas) {
        // images holds the key and token for each local path in bchDatas, matched by index, so
        // both lists must be the same size and in the same order.
        frequency  = 0;
        if (null != images) {
            showNoTimeLoading();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty or size-mismatched list starts no uploads and goes to onStopLoading
                    // instead.
                    if (images.size() > 0 && images.size() == bchDatas.size()) {
                        for (int i=0;i<bchDatas.size();i++){
                            Log.e("TAG", "+++++++++++++++++++++++++++photo_path+\"上传中。。。\"+i" + i);
                            // Each path starts its own upload thread, so completions may arrive in
                            // any order and only the count in frequency is tracked.
                            uploadFile(bchDatas.get(i), images.get(i).getKey(), images.get(i).getToken(), new UploadListener() {

                                @Override
                                public void onUploadSuccess(String url) {
                                    frequency  += 1;
                                    Log.e("TAG", "+++++++++++++++++++++++++++photo_path+\"上传成功。。。\"+i" + url);
                                    // For example, with two paths the second success makes
                                    // frequency 2, which stops the loading, shows "upload
                                    // succeeded" and refreshes the grid.
                                    if(frequency == bchDatas.size()){
                                        stopNoTimeLoading();
                                        ToastUtils.show("上传成功");
                                        mAWithHoldPresenter.queryIdcard();
                                    }
                                }

                                @Override
                                public void onUploadFail(final Error error) {
                                    // A failure stops the loading and shows the "please upload
                                    // again" toast on the UI thread.
                                    ServiceWithholdActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            stopNoTimeLoading();
                                            ToastUtils.show("身份证照片上传失败，请重新上传");
                                        }
                                    });

                                }
                            });
                        }
                    } else {
                        onStopLoading();
                    }
                }
            });
        }
    }

    /**
     * A null path returns at once without calling the listener; otherwise the upload runs on a new
     * thread.
     */
    public void uploadFile(final String photo_path, final String key, final String token, final UploadListener listener) {
        if (photo_path == null)
            return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (uploadManager == null) {
                    uploadManager = new UploadManager();
                }
                // put uploads the file under the given key and token; respInfo.isOK() decides
                // between the success and failure callbacks.
                uploadManager.put(photo_path, key, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                        if (respInfo.isOK()) {
                            listener.onUploadSuccess("");
                        } else {
                            listener.onUploadFail(new Error("上传失败" + respInfo.error));
                        }
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            public void progress(String key, double percent) {

                            }
                        }, null));
            }
        }).start();
    }

    /**
     * Empty here; setWhitHoldImageBeans uses showNoTimeLoading and stopNoTimeLoading instead.
     */
    @Override
    public void onStartLoading() {
    }

    @Override
    public void onStopLoading() {
    }

    /**
     * Empty here, so display data from the presenter is ignored on this screen.
     */
    @Override
    public void setDoctorDkdjDisplayBean(DoctorDkdjDisplayBean mDataBean) {

    }

    @Override
    public Activity getActivity() {
        // Used by the popup builder and the dimming helpers to reach this activity's window.
        return ServiceWithholdActivity.this;
    }

}
