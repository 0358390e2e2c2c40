/*
 * Runs a compose screen for a post with up to 200 characters of text and up to nine images.
 * imagePaths holds the chosen paths, plus a trailing "添加" entry that the grid draws as an add
 * tile; every picker, camera and preview result rewrites that list and re-appends the entry while
 * fewer than nine remain. Publishing calls the presenter's sendDynamic; a content-status 2 reply
 * supplies a contentId and per-image upload keys and tokens. The images are then compressed with
 * Luban and uploaded to Qiniu on background threads, and sendDynamic is called again once every
 * upload has succeeded. Text and image list are kept as a draft in CommonMainSharePreference and
 * restored when the screen opens.
 */
package com.eldaza.futang.doctor.module.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zq.mobile.common.retrofit.util.ToastCompat;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonMainSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.module.main.adapter.SelectPopwindowAdapetr;
import com.eldaza.futang.doctor.module.main.entity.DynamicBean;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;
import com.eldaza.futang.doctor.module.main.presenter.AHealthADPresenter;
import com.eldaza.futang.doctor.module.main.presenter.HealthADPresenterImpl;
import com.eldaza.futang.doctor.module.main.view.IHealthADView;
import com.eldaza.futang.doctor.module.photo.PhotoViewActivity;
import com.eldaza.futang.doctor.utils.FileUtils;
import com.eldaza.futang.doctor.utils.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidong.photopicker.ImageConfig;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class DynamicActivity extends BchBaseActivity implements IHealthADView, EasyPermissions.PermissionCallbacks {
    /**
     * The one list shared by the grid adapter, the picker, the preview screen and the upload loop.
     * While it has fewer than nine entries after an edit, its last element is the "添加" add-tile
     * entry, which is not a file path.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();
    /**
     * Request codes that onActivityResult switches on; the gallery picker in intent() is launched
     * with REQUEST_CAMERA_CODE, the camera with RC_TAKE_PHOTO and the preview with
     * PHOTO_VIEW_CODE.
     */
    private final static int REQUEST_CAMERA_CODE = 10;
    private final static int REQUEST_PREVIEW_CODE = 20;
    private static final int PHOTO_VIEW_CODE = 30;
    private static final int RC_TAKE_PHOTO = 102;
    private Unbinder unbinder;

    /**
     * Chooses the source in intent(): 1 launches the camera and 2 launches the multi-select
     * gallery picker. The popup sets it just before checkPermission.
     */
    private int mType = 1;

    private CustomPopWindow mCustomPopWindow;

    private final static int mRequestPermissionCode = 10001;

    /**
     * Both permissions must be held before intent() runs, whichever source mType selects.
     */
    private final static String[] mNeedPermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    private AHealthADPresenter mAHealthADPresenter;

    private Uri imageUri;
    private GridAdapter mGridAdapter;
    @BindView(R.id.dynamic_gridView)
    MyGridView mGridView;
    @BindView(R.id.et_dynamic)
    EditText mEtDynamic;
    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;
    @BindView(R.id.tv_nums)
    TextView tvNums;

    private UploadManager uploadManager;
    /**
     * Starts at 0 for a new post and is replaced by the server's id from a status-2 reply, so the
     * follow-up sendDynamic refers to the same content.
     */
    private int contentId = 0;
    /**
     * Upload key and token per image, read by index in parallel with imagePaths: entry i is used
     * for imagePaths entry i.
     */
    private List<DynamicBean.QiniuListBean> qiniuList;
    /**
     * Counts successful uploads. It is only read or written inside synchronized blocks on the
     * activity, because upload callbacks arrive from several threads. It is reset to 0 on each
     * status-2 reply.
     */
    private int frequency = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera target so an RC_TAKE_PHOTO result that arrives after the
        // activity was recreated can still find the captured file; onSaveInstanceState writes the
        // same key.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        setContentView(R.layout.activity_dynamic);
        // Views must be bound before initViews, which dereferences every @BindView field.
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void loadFinish() {

    }


    @Override
    public void showPlaceholder(Drawable drawable, String placeholderTip) {

    }

    @Override
    public void hidePlaceholder() {

    }

    @Override
    public void updateLoadTime() {

    }

    @Override
    public void onStartLoading() {
        // Shows the blocking loading indicator for a send. Only the status 1 or 0 replies or an
        // upload failure stop it.
        showNoTimeLoading();
    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public void setData(List<HealthAeticleBean> HealthBeans) {

    }

    @Override
    public void setLoadMore(boolean canLoadMore) {

    }

    @Override
    public void sendDynamicSuccess(DynamicBean dynamicBean) {
        if (dynamicBean != null) {
            // Status 2 means the text was accepted but images are still needed: the reply carries
            // the contentId and one key/token pair per image.
            if (dynamicBean.getContentStatus()  == 2) {
                contentId = dynamicBean.getContentId();
                qiniuList = dynamicBean.getQiniuList();
                // Cleared under the same lock the upload callbacks use, so a new round of uploads
                // counts from zero.
                synchronized (DynamicActivity.this) {
                    frequency = 0;
                }
                if (qiniuList != null) {
                    // Compression is started from the UI thread. Luban then reports each file
                    // through the listener.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            lubanImageList(imagePaths, new OnLubanFinishListener() {
                                @Override
                                public void finish(List<String> newimageList) {
                                    // Once compression has finished, one thread walks the list and
                                    // calls uploadFile per image. Each call starts its own thread,
                                    // so uploads run concurrently and their callbacks can arrive
                                    // in any order.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (int i = 0; i < imagePaths.size(); i++) {
                                                Log.e("TAG", "+++++++++++++++++++++++++++photo_path+\"上传中。。。\"+i" + i);
                                                int finalI = i;
                                                // Pairs imagePaths entry i with qiniuList entry i,
                                                // so qiniuList needs at least as many entries as
                                                // imagePaths.
                                                uploadFile(imagePaths.get(i), qiniuList.get(i).getKey(), qiniuList.get(i).getToken(), new UploadListener() {
                                                    @Override
                                                    public void onUploadSuccess(String photo_realpath) {
                                                        boolean allUploaded;
                                                        // Increment and comparison happen under one lock so
                                                        // exactly one callback sees the final count.
                                                        // Example: with three images, the third success
                                                        // makes frequency 3 == 3 and only that callback
                                                        // sends.
                                                        synchronized (DynamicActivity.this) {
                                                            frequency++;
                                                            allUploaded = frequency == imagePaths.size();
                                                        }
                                                        Log.e("TAG", "+++++++++++++++++++++++++++photo_path+\"上传成功。。。\"+i" + finalI);
                                                        if (allUploaded) {
                                                            if (imagePaths.size() == 0) {
                                                                mAHealthADPresenter.sendDynamic(contentId, mEtDynamic.getText().toString().trim(), 0, 0);

                                                            } else {
                                                                // Second send for the same contentId with flag 1 and
                                                                // the image count, e.g. (contentId, text, 1, 3). The
                                                                // server's reply comes back through
                                                                // sendDynamicSuccess again.
                                                                mAHealthADPresenter.sendDynamic(contentId, mEtDynamic.getText().toString().trim(), 1, imagePaths.size());
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onUploadFail(final Error error) {
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    stopNoTimeLoading();
                                                                    ToastUtils.show(error.getMessage());
                                                                }
                                                            });
                                                    }
                                                });

                                            }
                                        }
                                    }).start();

                                }
                            });

                        }
                    });
                }

            } else if (dynamicBean.getContentStatus() == 1) {
                // Status 1: the post is complete, so the screen closes.
                stopNoTimeLoading();
                ToastUtils.show("发表成功");
                finish();
            } else if (dynamicBean.getContentStatus() == 0) {
                // Status 0: the screen stays open with its content, so the user can press publish
                // again.
                stopNoTimeLoading();
                ToastUtils.show("发表失败");
            }
        }
    }

    private Gson gson = new Gson();

    @Override
    public void sendAeticleSuccess(int type) {

    }

    @Override
    public void queryAeticleSuccess(HealthAeticleBean healthBeans) {

    }

    @Override
    public void initViews() {
        // The presenter is created and attached before any click listener that calls sendDynamic
        // is installed.
        mAHealthADPresenter = new HealthADPresenterImpl();
        mAHealthADPresenter.attach(this);
        mAHealthADPresenter.onCreate(null);
        mCommonTitleView.mRightTextTv.setText("发表");
        mCommonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        mCommonTitleView.mBackIv.setVisibility(View.GONE);
        mCommonTitleView.mLeftTextTv.setText("取消");
        mCommonTitleView.mLeftTextTv.setVisibility(View.VISIBLE);
        mCommonTitleView.mLeftTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Since && binds tighter than ||, the keep-draft dialog appears when the trimmed
                // text is non-empty or the list holds more than one entry, i.e. at least one real
                // image besides the add entry.
                if (mEtDynamic != null && !TextUtils.isEmpty(mEtDynamic.getText().toString().trim()) || imagePaths.size() > 1) {
                    showDialog();
                } else {
                    // Nothing worth keeping, so any earlier draft is cleared before closing.
                    CommonMainSharePreference.setDynamicText("");
                    CommonMainSharePreference.setDynamicImages("");
                    finish();
                }
            }
        });
        // Restores draft text with the cursor at its end and refreshes the counter to match.
        if (!TextUtils.isEmpty(CommonMainSharePreference.getDynamicText())) {
            mEtDynamic.setText(CommonMainSharePreference.getDynamicText());
            mEtDynamic.setSelection(mEtDynamic.getText().toString().trim().length());
            tvNums.setText(mEtDynamic.getText().toString().trim().length() + "/200");
        }
        // The stored draft is the Gson JSON written by showDialog and may already contain the "添加"
        // entry; the check further down avoids adding it twice. If parsing throws, imagePaths
        // keeps its previous content.
        if (!TextUtils.isEmpty(CommonMainSharePreference.getDynamicImages())) {
            String dynamicImages = CommonMainSharePreference.getDynamicImages();
            try {
                Type type = new TypeToken<List<String>>() {
                }.getType();
                List<String> list = gson.fromJson(dynamicImages, type);
                imagePaths.clear();
                imagePaths.addAll(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Sets the publish button state for the restored draft before the user types.
        isSend();

        mCommonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the add entry so the count sent to the server covers real images only.
                if (imagePaths.contains("添加")) {
                    imagePaths.remove("添加");
                }
                if (imagePaths.size() == 0) {
                    // The third argument flags whether images follow (0 or 1) and the fourth gives
                    // their count.
                    mAHealthADPresenter.sendDynamic(contentId, mEtDynamic.getText().toString().trim(), 0, 0);
                } else {
                    mAHealthADPresenter.sendDynamic(contentId, mEtDynamic.getText().toString().trim(), 1, imagePaths.size());
                }
                // The draft is cleared as soon as publish is pressed, whatever the server later
                // answers.
                CommonMainSharePreference.setDynamicText("");
                CommonMainSharePreference.setDynamicImages("");
            }
        });


        mEtDynamic.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter and limit both use the trimmed length, so leading or trailing spaces are
                // not counted.
                tvNums.setText(s.toString().trim().length() + "/200");
                isSend();

                nSelStart = mEtDynamic.getSelectionStart();
                nSelEnd = mEtDynamic.getSelectionEnd();
                nOverMaxLength = s.toString().trim().length() > 200;
                // Example: trimmed length 203 with the cursor at 203 deletes the range from max(0,
                // 203 - 3) = 200 to max(203, 3) = 203, i.e. the last three characters typed.
                if (nOverMaxLength) {
                    ToastCompat.showToast(DynamicActivity.this, "最多输入200字", Toast.LENGTH_SHORT);
                    // Past 200 characters, this removes the characters over the limit before the
                    // cursor. It then reapplies the text while keeping the selection
                    // state. That triggers afterTextChanged again, which stops once the length is
                    // back within 200.
                    s.delete(Math.max(0, nSelEnd - (s.toString().trim().length() - 200)), Math.max(nSelEnd, s.toString().trim().length() - 200));
                    mEtDynamic.setTextKeepState(s);
                }
            }
        });

        // Adds the add entry only while there are eight or fewer entries. A restored list of nine
        // real images gets no add tile.
        if (imagePaths.size() <= 8) {
            if (!imagePaths.contains("添加")) {
                imagePaths.add(imagePaths.size(), "添加");
            }
        }

        // The adapter keeps this same list instance, so later edits to imagePaths show after
        // notifyDataSetChanged.
        mGridAdapter = new GridAdapter(imagePaths);
        mGridView.setAdapter(mGridAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The keyboard is hidden first so it does not cover the popup or carry over to the
                // preview.
                hideSoftKeyboard(DynamicActivity.this, mEtDynamic);
                // Tapping the add tile opens the camera/album chooser; tapping any other tile
                // opens the full-size preview.
                if ("添加".equals(imagePaths.get(position))) {

                    initPopuwindow(mGridView);

                } else {
                    // The add entry is always last, so removing it leaves the tapped position
                    // pointing at the same image. The PHOTO_VIEW_CODE result adds it back.
                    if (imagePaths.contains("添加")) {
                        imagePaths.remove("添加");
                    }
                    //查看大图页面
                    Intent intent = new Intent(DynamicActivity.this, PhotoViewActivity.class);
                    intent.putExtra("position", 0);
                    intent.putExtra("type", 2);
                    intent.putStringArrayListExtra("imgList", imagePaths);
                    // This later putExtra with the same key replaces the 0 set above, so the
                    // preview opens at the tapped image.
                    intent.putExtra("position", position);
                    startActivityForResult(intent, PHOTO_VIEW_CODE);
                }
            }
        });
    }

    public void showDialog() {
        // Keep stores the trimmed text and the JSON of imagePaths, add entry included if present;
        // discard clears both. Either choice dismisses and closes the screen.
        BchMaterialDialog.getInstance().create(this)
                .title("将此次编辑保留？")
                .positiveText("保留")
                .negativeText("不保留")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.color_c808080))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        CommonMainSharePreference.setDynamicText(mEtDynamic.getText().toString().trim());
                        CommonMainSharePreference.setDynamicImages(gson.toJson(imagePaths));
                        dialog.dismiss();
                        finish();
                    }
                })
                .onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        CommonMainSharePreference.setDynamicText("");
                        CommonMainSharePreference.setDynamicImages("");
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    private void lubanImageList(final List<String> imageListOrigin, final OnLubanFinishListener listener) {
        // Works on a copy so later edits to imagePaths do not change the set being compressed.
        // Compressed files go to FileUtils.getPath().
        final List imageList = (ArrayList) ((ArrayList) imageListOrigin).clone();
        final List newimageList = (List) new ArrayList<String>().clone();
        // Each file is compressed asynchronously. With an empty input no compression starts and
        // the listener is never called.
        for (int i = 0; i < imageList.size(); i++) {
            final File file = new File((String) imageList.get(i));

            final int finalI = i;
            Luban.with(this)
                    .load(file)
                    .ignoreBy(100)
                    .setTargetDir(FileUtils.getPath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File files) {
                            String mCompressPath = files.getAbsolutePath();
                            // Each result is stored at its source index. The listener runs only
                            // once the result count equals the input count. onError stores the
                            // original path instead, so a file that fails to compress still
                            // counts toward that total.
                            newimageList.add(finalI, mCompressPath);
                            if (newimageList.size() == imageList.size()) {
                                listener.finish(newimageList);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            newimageList.add(finalI, imageList.get(finalI));
                            if (newimageList.size() == imageList.size()) {
                                listener.finish(newimageList);
                            }
                        }
                    }).launch();
        }
    }

    /**
     * A null path returns at once without calling either listener method. Otherwise the upload
     * runs on a new thread.
     */
    public void uploadFile(final String photo_path, final String key, final String token, final UploadListener uploadListener) {
        if (photo_path == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The UploadManager is created lazily on first upload and reused by later calls.
                if (uploadManager == null) {
                    uploadManager = new UploadManager();
                }
                uploadManager.put(photo_path, key, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                        // Success passes an empty string. Failure wraps the SDK's error text in an
                        // Error whose message starts with "上传失败".
                        if (respInfo.isOK()) {
                            uploadListener.onUploadSuccess("");
                        } else {
                            uploadListener.onUploadFail(new Error("上传失败" + respInfo.error));
                        }
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            // Progress reports are ignored. Only the completion handler drives the
                            // upload count.
                            public void progress(String key, double percent) {
                            }
                        }, null));
            }
        }).start();
    }

    /**
     * Receives the compressed paths in their source order once every file has either compressed or
     * fallen back to its original path.
     */
    public interface OnLubanFinishListener {
        void finish(List<String> newimageList);
    }

    /**
     * Per-upload result for uploadFile. Callers that touch views post that work to the UI thread,
     * as onUploadFail in sendDynamicSuccess does.
     */
    public interface UploadListener {
        void onUploadSuccess(String photo_realpath);

        void onUploadFail(Error error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings created in onCreate.
        unbinder.unbind();
    }

    private void intent() {
        if (mType == 2) {
            // Gallery branch: multi-select limited to JPEG and PNG images of at least 200 by 200
            // pixels and a minimum size of 40000, with the in-picker camera hidden.
            PhotoPickerIntent intent = new PhotoPickerIntent(DynamicActivity.this);
            intent.setSelectModel(SelectModel.MULTI);
            int minSize = 200;
            ImageConfig imageConfig = new ImageConfig();
            imageConfig.minHeight = minSize;
            imageConfig.minWidth = minSize;
            imageConfig.mimeType = new String[]{"image/jpeg", "image/png"};
            imageConfig.minSize = 40000;
            intent.setImageConfig(imageConfig);
            intent.setShowCarema(false); // 是否显示拍照
            // The cap leaves room for nine real images. With the add entry present, size counts
            // one extra, hence 10 - size. Example: three images plus the add entry gives 10 - 4 =
            // 6 more, and nine images without it gives 9 - 9 = 0.
            if (imagePaths.contains("添加")) {
                intent.setMaxTotal(10 - imagePaths.size());
            } else {
                intent.setMaxTotal(9 - imagePaths.size());
            }
            intent.setSelectedPaths(imagePaths);  // 已选中的照片地址， 用于回显选中状态
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else {
            try {
                // Camera branch: the photo goes to a timestamped .jpeg in a "photoTest" folder on
                // external storage. It is exposed to the camera app through a FileProvider URI
                // with authority packageName + ".FileProvider" and passed as EXTRA_OUTPUT.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + "photoTest" + File.separator);
                if (!file.exists()) {
                    file.mkdirs();
                }
                photoFile = new File(file, System.currentTimeMillis() + ".jpeg");
                imageUri = FileProvider.getUriForFile(this, this.getPackageName() + ".FileProvider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, RC_TAKE_PHOTO);
            } catch (Exception e) {
                Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
    }

    @AfterPermissionGranted(mRequestPermissionCode)
    private void checkPermission() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (EasyPermissions.hasPermissions(DynamicActivity.this, mNeedPermission)) {
                    intent();
                } else {
                    String message = String.format(getResources().getString(R.string.permission_dialog_msg), getResources().getString(R.string.app_name));
                    message = new StringBuilder(message).append("\n").append(getResources().getString(R.string.permission_storage))
                            .append("\n").append(getResources().getString(R.string.permission_camera)).toString();
                    EasyPermissions.requestPermissions(DynamicActivity.this, message, mRequestPermissionCode, mNeedPermission);
                }
            }
        });

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Launches the source here only when this callback reports a single permission and both
        // needed ones are now held.
        if (perms.size() == 1 && EasyPermissions.hasPermissions(this, mNeedPermission)) {
            intent();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // If a permission was denied with "don't ask again", the app-settings dialog is offered.
        // Its return lands in onActivityResult under DEFAULT_SETTINGS_REQ_CODE, which checks the
        // permissions again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setPositiveButton(getResources().getString(R.string.permission_go_to_setting))
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).build().show();
        } else {
            ToastUtils.show(getResources().getString(R.string.permission_refused));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to EasyPermissions, which dispatches to the granted/denied
        // callbacks and the annotated checkPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, DynamicActivity.this);
    }

    private String photo_path;
    /**
     * Target file of the most recent camera launch, saved and restored across activity recreation.
     */
    private File photoFile;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
            // Back from settings (or request code 1): continues to the chosen source only if both
            // permissions are now held.
            case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                if (EasyPermissions.hasPermissions(this, mNeedPermission)) {
                    intent();
                }
                break;
            case REQUEST_CAMERA_CODE:
                if (data != null) {
                    // Picker results arrive under "select_result". An empty or missing list leaves
                    // the grid unchanged.
                    ArrayList<String> list =
                            data.getStringArrayListExtra("select_result");
                    if (list != null && list.size() > 0) {
                        if (!imagePaths.contains(list)) {
                            imagePaths.addAll(list);
                        }
                        // Moves the add entry to the end. Example: [a, b, 添加] plus picks c, d, e
                        // becomes [a, b, 添加, c, d, e], then [a, b, c, d, e], then [a, b, c, d, e,
                        // 添加] since five is under nine.
                        if (imagePaths.contains("添加")) {
                            imagePaths.remove("添加");
                        }

                        if (imagePaths.size() < 9) {
                            imagePaths.add("添加");
                        }
                        mGridAdapter.notifyDataSetChanged();
                    }
                }
                // Runs even when the picker was cancelled, so the publish button always matches
                // the current list.
                isSend();
                break;
            case RC_TAKE_PHOTO:
                // photoFile is set by the camera branch of intent() and kept across recreation. The existence check
                // covers a cancelled capture, which leaves no file at that path.
                photo_path = photoFile.getAbsolutePath();

                if (fileIsExists(photo_path)) {
                    if (!TextUtils.isEmpty(photo_path)) {
                        // The same capture is not added twice, and the add entry is moved back to
                        // the end as for picker results.
                        if (!imagePaths.contains(photo_path)) {
                            imagePaths.add(photo_path);
                        }
                        if (imagePaths.contains("添加")) {
                            imagePaths.remove("添加");
                        }
                        if (imagePaths.size() < 9) {
                            imagePaths.add("添加");
                        }
                        mGridAdapter.notifyDataSetChanged();
                    }
                }
                isSend();
                break;
            case PHOTO_VIEW_CODE:

                if (data != null) {
                    // The preview returns the full remaining list under "images", which replaces
                    // imagePaths outright, so deletions made there take effect here.
                    ArrayList<String> strings = data.getStringArrayListExtra("images");
                    if (strings != null) {
                        imagePaths.clear();
                        imagePaths.addAll(strings);
                        if (imagePaths.contains("添加")) {
                            imagePaths.remove("添加");
                        }

                        if (imagePaths.size() < 9) {
                            imagePaths.add("添加");
                        }
                        mGridAdapter.notifyDataSetChanged();
                    }
                }
                isSend();
                break;
        }
    }

    /**
     * Grid adapter over the shared imagePaths list, with one tile per entry and the add entry
     * drawn as the add button.
     */
    private class GridAdapter extends BaseAdapter {

        private ArrayList<String> listUrls;
        private LayoutInflater inflater;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // A ten-entry list is cut to nine by removing its last element, which caps the grid at
            // nine tiles.
            if (listUrls.size() == 10) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(DynamicActivity.this);
        }


        public int getCount() {
            return listUrls.size();
        }

        @Override
        public String getItem(int position) {
            return listUrls.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard holder reuse: views are inflated once per recycled cell and looked up again
            // through the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.dynamic_list_item, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.imageView);
                holder.imageDelete = (ImageView) convertView.findViewById(R.id.image_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final String path = listUrls.get(position);
            // The add entry shows the add drawable; real paths load through Glide with a default
            // image while loading or on error. The delete icon stays hidden in both cases.
            if (path.equals("添加")) {
                holder.imageDelete.setVisibility(View.GONE);
                Glide.with(DynamicActivity.this)
                        .load(R.drawable.image_tianjia)
                        .placeholder(R.drawable.image_tianjia)
                        .error(R.drawable.image_tianjia)
                        .into(holder.image);
            } else {
                holder.imageDelete.setVisibility(View.GONE);
                Glide.with(DynamicActivity.this)
                        .load(path)
                        .placeholder(R.drawable.image_default80)
                        .error(R.drawable.image_default80)
                        .into(holder.image);
            }

            return convertView;
        }

        class ViewHolder {
            ImageView image;
            ImageView imageDelete;
        }
    }


    private void initPopuwindow(View parent) {
        // Bottom chooser with two rows: position 0 ("拍照") selects the camera and position 1
        // ("手机相册") selects the album.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_health_selectpic_popwindow, null);
        RecyclerView select_RecyclerView = contentView.findViewById(R.id.select_RecyclerView);
        TextView tv_cancle = contentView.findViewById(R.id.tv_cancle);
        LinearLayout lin = contentView.findViewById(R.id.lin);

        // Tapping the container dismisses the popup; the dismiss listener then restores window
        // brightness.
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mCustomPopWindow.dissmiss();

            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomPopWindow.dissmiss();
                lighton();
            }
        });
        List<String> listData = new ArrayList<>();
        listData.add("拍照");
        listData.add("手机相册");
        select_RecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        SelectPopwindowAdapetr selectPopwindowAdapetr = new SelectPopwindowAdapetr(parent.getContext(), listData);
        select_RecyclerView.setAdapter(selectPopwindowAdapetr);

        selectPopwindowAdapetr.setOnItemClickListener(new SelectPopwindowAdapetr.OnItemClickListener() {
            @Override
            public void onClick(int pos, int num) {
                switch (pos) {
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

        // The popup is focusable and full width, and closes on an outside touch. Every dismissal
        // runs lighton through the listener.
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
        // Anchored to the bottom of the window, 60 pixels up, and the window behind is dimmed
        // straight after.
        mCustomPopWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 60);

        lightoff();
    }


    private void lightoff() {
        // Alpha 0.3 dims the whole activity window while the chooser is open; lighton restores
        // 1.0.
        WindowManager.LayoutParams layoutParams1 = getActivity().getWindow().getAttributes();
        layoutParams1.alpha = 0.3f;
        getActivity().getWindow().setAttributes(layoutParams1);
    }

    private void lighton() {
        WindowManager.LayoutParams layoutParams2 = getActivity().getWindow().getAttributes();
        layoutParams2.alpha = 1.0f;
        getActivity().getWindow().setAttributes(layoutParams2);
    }


    public boolean fileIsExists(String strFile) {
        // Returns false for a missing file or for any exception, e.g. the NullPointerException
        // that new File(null) throws.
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

    private void isSend() {
        // Publishing stays disabled while the list holds at most the add entry and the trimmed
        // text is under six characters. Example: only the add entry and "hello" (5) disables it,
        // while "hello!" (6) enables it.
        if (imagePaths.size() <= 1 && mEtDynamic.getText().toString().trim().length() < 6) {
            mCommonTitleView.mRightTextTv.setEnabled(false);
            mCommonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.health_dynamic_send));
        } else {
            mCommonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.colorAccent));
            mCommonTitleView.mRightTextTv.setEnabled(true);
        }
    }

    /**
     * 监听键盘回退按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same keep-draft condition as the cancel button. Returning false without calling
            // super keeps the default back handling from closing the screen while the dialog is
            // up.
            if (mEtDynamic != null && !TextUtils.isEmpty(mEtDynamic.getText().toString().trim()) || imagePaths.size() > 1) {
                showDialog();
                return false;
            } else {
                CommonMainSharePreference.setDynamicText("");
                CommonMainSharePreference.setDynamicImages("");
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭键盘事件
     */
    public static void hideSoftKeyboard(Context context, EditText mEditText) {
        // Hides the soft keyboard using the edit text's window token.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }



    /**
     * Scratch state written by afterTextChanged for the 200-character limit; nSelEnd is the cursor
     * end used to place the deletion.
     */
    int nSelStart = 0;
    int nSelEnd = 0;
    boolean nOverMaxLength = false;
}
