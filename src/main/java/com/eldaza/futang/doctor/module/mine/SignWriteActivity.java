/*
 * Lets the user draw a signature on a pad, save it as a transparent PNG, and pass that file's path
 * to a sign presenter for upload. onCreate binds the views and then calls initViews, which wires
 * the pad and the clear and confirm buttons. The pad's signed and cleared callbacks enable or
 * disable both buttons together. The presenter reports back through the ISignView callbacks: it
 * shows and hides a loading dialog, and calls onUploadSuccess, which closes the screen after a
 * short delay.
 */
package com.eldaza.futang.doctor.module.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.otherutil.BitmapUtil;
import cn.zq.mobile.common.otherutil.PathUtils;
import cn.zq.mobile.common.otherutil.UuidUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.mine.entity.SignatureBean;
import com.eldaza.futang.doctor.module.mine.presenter.ASignPresenter;
import com.eldaza.futang.doctor.module.mine.presenter.SignPresenterImpl;
import com.eldaza.futang.doctor.module.mine.view.ISignView;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;

public class SignWriteActivity extends BchBaseActivity implements ISignView {

    @BindView(R.id.title_view)
    CommonTitleView mTitleView;
    @BindView(R.id.signs)
    SignaturePad mSignatureView;
    @BindView(R.id.sign_clear_btn)
    Button mSignClearBtn;
    @BindView(R.id.sign_sure_btn)
    Button mSignSureBtn;

    private ASignPresenter mSignPresenter;

    /**
     * Holds the PNG written by the latest confirm tap, reassigned on every tap with a new random
     * file name.
     */
    private File mOriginFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_write);
        // Binding must happen before initViews, since initViews dereferences every bound field and
        // would otherwise hit null views.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mTitleView.mMiddleTextTv.setText("我的签名");
        mSignatureView.setPenColor(getResources().getColor(R.color.color_normal_text_black));
        // Each activity instance gets its own presenter, attached to this view before
        // onCreate(null) so its callbacks can reach the activity.
        mSignPresenter = new SignPresenterImpl();
        mSignPresenter.attach(this);
        mSignPresenter.onCreate(null);

        mSignClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignatureView.clear();
            }
        });
        mSignSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pad shows a toast and neither writes a file nor starts an upload.
                if (!mSignatureView.isEmpty()) {
                    // The transparent variant leaves the background out of the bitmap, keeping
                    // only the strokes.
                    Bitmap bitmap = mSignatureView.getTransparentSignatureBitmap();
                    File saveFile = PathUtils.getInstance().getImagePath();
                    // The file goes into the image directory from PathUtils and is named like
                    // sign-<uuid>.png, so repeated confirms never reuse a name.
                    mOriginFile = new File(saveFile, "sign-" + UuidUtil.getStringUuid() + ".png");
                    // The save comes before the upload request because the presenter receives only
                    // the path, not the bitmap.
                    BitmapUtil.saveBitmap(bitmap, mOriginFile.getAbsolutePath());
                    if (mSignPresenter != null) {
                        mSignPresenter.doUploadSignature(mOriginFile.getAbsolutePath());
                    }
                } else {
                    ToastUtils.show("签名信息不能为空");
                }
            }
        });
        mSignatureView.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                // Both buttons change state together: enabled once a stroke is finished, disabled
                // again when the pad is cleared.
                mSignSureBtn.setEnabled(true);
                mSignClearBtn.setEnabled(true);
            }

            @Override
            public void onClear() {
                mSignSureBtn.setEnabled(false);
                mSignClearBtn.setEnabled(false);
            }
        });

    }

    @Override
    public void onStartLoading() {
        showLoading(this, "上传中...");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void onUploadSuccess() {
        ToastUtils.show("上传成功");
        // Finishing is posted 200 ms later on the base activity's handler, so the success toast is
        // shown before the activity closes.
        mActivityHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },200);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setData(SignatureBean signatureBean) {
    }
}
