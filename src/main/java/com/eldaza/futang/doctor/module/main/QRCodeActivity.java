/*
 * Shows a doctor's card: avatar, name, department and title come from the launching Intent, and a
 * QR code is built from a string the presenter fetches. The presenter is created and attached in
 * initViews and answers through getQRCode, which draws the QR image. Tapping save asks for the
 * storage permissions through EasyPermissions. Once they are held, the scroll view is rendered to
 * a bitmap by shotScrollView and passed to DonwloadSaveImg. Permission results pass from
 * onRequestPermissionsResult into EasyPermissions, which calls the granted or denied handlers.
 */
package com.eldaza.futang.doctor.module.main;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.device.ScreenUtil;
import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.ZXingUtils;
import com.eldaza.futang.doctor.module.main.entity.QrCodeSecretStrBean;
import com.eldaza.futang.doctor.module.main.presenter.AQRCodePresenter;
import com.eldaza.futang.doctor.module.main.presenter.QRCodePresenterImpl;
import com.eldaza.futang.doctor.module.main.view.IQRCodeView;
import com.eldaza.futang.doctor.utils.DonwloadSaveImg;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 二维码页面
 */

public class QRCodeActivity extends BchBaseActivity implements IQRCodeView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.mine_avatar_iv)
    CircleImageView mineAvatarIv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Created in initViews with this activity attached as its view; the fetched QR string comes
     * back through getQRCode.
     */
    private AQRCodePresenter mQRCodePresenter;


    /**
     * Latest generated QR image; it stays null until getQRCode has run.
     */
    private Bitmap QRCodeBitmap;

    private static final int mRequestPermissionCode = 10001;
    private static final String[] mNeedPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The order here is attach to this view, start, then request the QR string; the answer is
        // delivered separately through getQRCode.
        mQRCodePresenter = new QRCodePresenterImpl();
        mQRCodePresenter.attach(QRCodeActivity.this);
        mQRCodePresenter.onCreate(null);
        mQRCodePresenter.getQRCode();

        Intent intent = getIntent();
        // An extra missing from the Intent comes back null, and setText shows null as empty text;
        // for the avatar, Glide shows the default avatar when loading fails.
        String deptName = intent.getStringExtra("deptName");
        String doctorAvatar = intent.getStringExtra("doctorAvatar");
        String doctorName = intent.getStringExtra("doctorName");
        String proTitle = intent.getStringExtra("proTitle");

        tvName.setText(doctorName);
        tvDept.setText(deptName);
        tvPost.setText(proTitle);
        Glide.with(this).load(doctorAvatar).error(R.mipmap.ic_default_avatar).into(mineAvatarIv);


    }

    @Override
    public void getQRCode(QrCodeSecretStrBean qrCodeSecretStrBean) {
        // The QR payload is the bean's QRSecretStr field, and the side length is 200 dp converted
        // to pixels for this screen.
        QRCodeBitmap = ZXingUtils.createQRImage(qrCodeSecretStrBean.QRSecretStr, ScreenUtil.dip2px(QRCodeActivity.this, 200));
        ivQrCode.setImageBitmap(QRCodeBitmap);
    }

    @OnClick(R.id.tv_save_local)
    public void onViewClicked() {
        checkPermission();
    }

    /**
     * Runs on each tap. Through the annotation it also runs again once EasyPermissions reports
     * that every permission in mNeedPermission was granted for this request code.
     */
    @AfterPermissionGranted(mRequestPermissionCode)
    private void checkPermission() {
        if (EasyPermissions.hasPermissions(this.getActivity(), mNeedPermission)) {
            CommonLog.i("TAG", "hasPermissions->YES");

            // The capture is taken only while the scroll view is bound.
            if (scrollView != null){
                DonwloadSaveImg.donwloadImg(this,  shotScrollView(scrollView));
            }

        } else {
            CommonLog.i("TAG", "hasPermissions->NO");
            // The rationale text is a format string filled with the app name, followed by a
            // storage-specific line.
            String msg = String.format(getString(R.string.permission_dialog_msg), getString(R.string.app_name));
            EasyPermissions.requestPermissions(this, msg + "\n" + getResources().getString(R.string.permission_storage), mRequestPermissionCode, mNeedPermission);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        CommonLog.i("TAG", "onPermissionsGranted requestCode" + requestCode + "   perms" + perms);

        if (scrollView != null && requestCode != mRequestPermissionCode){
            DonwloadSaveImg.donwloadImg(this, shotScrollView(scrollView));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        CommonLog.i("TAG", "onPermissionsDenied requestCode" + requestCode + "   perms" + perms);

        // When the user has chosen not to be asked again, only the system settings screen can
        // grant the permission, so a dialog offers to go there; its cancel handler does nothing
        // extra. Otherwise a short refusal toast is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setPositiveButton(getResources().getString(R.string.permission_go_to_setting))
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .build()
                    .show();
        } else {
            ToastUtils.show(getResources().getString(R.string.permission_refused));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        CommonLog.i("TAG", "onRequestPermissionsResult requestCode" + requestCode + "   permissions" + permissions + "   grantResults" + grantResults);
        // Forwarding the result here is what lets EasyPermissions call onPermissionsGranted,
        // onPermissionsDenied and the annotated checkPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Sizes a bitmap to the view's width and the sum of its children's heights, then draws the
     * scroll view into it. For example, one 1080 px wide child 2400 px tall gives a 1080×2400
     * RGB_565 bitmap of about 5 MB at two bytes per pixel. With no children, or before layout, a
     * height or width of 0 makes createBitmap throw IllegalArgumentException.
     */
    public static Bitmap shotScrollView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // 将子view背景重置为白色
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);

        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    @Override
    public Activity getActivity() {
        // Returns this activity, which checkPermission uses as the context for the permission
        // check.
        return this;
    }
}
