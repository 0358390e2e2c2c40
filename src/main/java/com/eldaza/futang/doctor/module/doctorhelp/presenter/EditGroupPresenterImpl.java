/*
 * Drives the group editing screen by turning each IEditGroupView action into a CommonApiService
 * request keyed by the stored user id, and by reporting the result back to the view. onCreate must
 * run first, since it caches the view's activity and the Retrofit service that every other method
 * dereferences. Each request goes through the activity's setThread and bindToLifecycle
 * transformers and is then observed by an anonymous DefaultRxObserver. That observer shows a
 * loading message on subscribe, passes data or a success callback to the view on success, and
 * stops loading in onComplete. When the stored user id is null or empty, no request is sent and
 * the view gets no callback.
 */
package com.eldaza.futang.doctor.module.doctorhelp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.doctorhelp.bean.EditGroupsBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.EditMessageBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.JudgeGroupStatusBean;
import com.eldaza.futang.doctor.module.doctorhelp.view.IEditGroupView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class EditGroupPresenterImpl extends AEditGroupPresenter {
    /**
     * Both fields stay null until onCreate assigns them, and every request method dereferences
     * them, so onCreate must be called before any load, add, save, delete or status check.
     */
    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast throws ClassCastException unless the view's activity is a BchBaseActivity,
        // which supplies the setThread and bindToLifecycle transformers applied to each request.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadData(int groupId) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so with no stored
        // user id nothing is sent and the view gets neither a loading state nor a result.
        if(!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            // The stored id must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException before any request is built; for example, a stored "42" with
            // groupId 7 requests loadGroupInfo(42, 7).
            mCommonApiService.loadGroupInfo(Integer.parseInt(CommonSharePreference.getUserId()), groupId).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<EditGroupsBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // This call has no null check, so the view must still be attached when the
                    // request is subscribed.
                    mView.onStartLoading("加载中。。。");
                }

                @Override
                public void onSuccess(BasicResponse<EditGroupsBean> t) {
                    // The check drops a response that arrives after the view has been detached,
                    // instead of dereferencing null.
                    if (mView != null) {
                        mView.setData(t.getData());
                    }
                }

                @Override
                public void onBadServer(BasicResponse<EditGroupsBean> t) {
                    super.onBadServer(t);
                    // Calling onComplete here stops the loading indicator on the bad-response path
                    // as well, before the server's message is toasted.
                    onComplete();
                    ToastUtils.show(t.getMsg());
                }

                @Override
                public void onComplete() {
                    if (mView != null) {
                        mView.onStopLoading();
                    }
                }
            });
        }
    }

    @Override
    public void loadMessageData(int groupId) {
        if(!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            // Uses the same loadMessages endpoint as EditMessagePresenterImpl.loadData, but
            // delivers the list through setMessageData rather than setData.
            mCommonApiService.loadMessages(Integer.parseInt(CommonSharePreference.getUserId()), groupId).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<List<EditMessageBean>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    mView.onStartLoading("加载中。。。");
                }

                @Override
                public void onSuccess(BasicResponse<List<EditMessageBean>> t) {
                    if (mView != null) {
                        mView.setMessageData(t.getData());
                    }
                }

                @Override
                public void onBadServer(BasicResponse<List<EditMessageBean>> t) {
                    super.onBadServer(t);
                    onComplete();
                    ToastUtils.show(t.getMsg());
                }

                @Override
                public void onComplete() {
                    if (mView != null) {
                        mView.onStopLoading();
                    }
                }
            });
        }
    }

    @Override
    public void addData(String name, int canCheckIn) {
        if(!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            // Creates a group from the name and the canCheckIn value; the method reads only the
            // response's message, so the view learns of the new group through addSuccess without
            // an id.
            mCommonApiService.createGroup(Integer.parseInt(CommonSharePreference.getUserId()), name, canCheckIn).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    mView.onStartLoading("保存中。。。");
                }

                @Override
                public void onSuccess(BasicResponse t) {
                    if (mView != null) {
                        // On success the toast text comes from the server response, so the wording
                        // is not fixed in this class.
                        ToastUtils.show(t.getMsg());
                        mView.addSuccess();
                    }
                }

                @Override
                public void onBadServer(BasicResponse t) {
                    super.onBadServer(t);
                    onComplete();
                    ToastUtils.show(t.getMsg());
                }

                @Override
                public void onComplete() {
                    if (mView != null) {
                        mView.onStopLoading();
                    }
                }
            });
        }
    }

    @Override
    public void saveData(int groupId, String name, int canCheckIn, int autoSendMsg) {
        if(!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            // Sends name, canCheckIn and autoSendMsg together for the group chosen by groupId, so
            // the caller must pass every field, including ones the user left unchanged.
            mCommonApiService.updateGroup(Integer.parseInt(CommonSharePreference.getUserId()), groupId, name, canCheckIn, autoSendMsg).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // The update shows its own loading text, different from the one addData shows
                    // while creating a group.
                    mView.onStartLoading("修改中。。。");
                }

                @Override
                public void onSuccess(BasicResponse t) {
                    if (mView != null) {
                        ToastUtils.show(t.getMsg());
                        mView.saveSuccess();
                    }
                }

                @Override
                public void onComplete() {
                    if (mView != null) {
                        mView.onStopLoading();
                    }
                }

                @Override
                public void onBadServer(BasicResponse t) {
                    super.onBadServer(t);
                    onComplete();
                    ToastUtils.show(t.getMsg());
                    if (null != mView) {
                        // In this class only saveData reports a failure back to the view, through
                        // saveError; the other methods just toast the server message.
                        mView.saveError();
                    }

                }
            });
        }
    }

    @Override
    public void deleteGroup(int groupId) {
        if(!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            // deleteSuccess is called only after the server accepts the delete; on a bad response
            // the view is left unchanged apart from the toast and the stopped loading indicator.
            mCommonApiService.deleteGroup(Integer.parseInt(CommonSharePreference.getUserId()), groupId).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    mView.onStartLoading("删除中。。。");
                }

                @Override
                public void onSuccess(BasicResponse t) {
                    if (mView != null) {
                        ToastUtils.show(t.getMsg());
                        mView.deleteSuccess();
                    }
                }

                @Override
                public void onComplete() {
                    if (mView != null) {
                        mView.onStopLoading();
                    }
                }

                @Override
                public void onBadServer(BasicResponse t) {
                    super.onBadServer(t);
                    onComplete();
                    ToastUtils.show(t.getMsg());
                }
            });
        }
    }

    @Override
    public void judgeGroupStatus(int groupId) {
        if(!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            // The status bean goes unchanged to setJudgeGroupStatus; this class never reads its
            // required or showFlag values, so the view decides what they mean.
            mCommonApiService.judgeGroupStatus(Integer.parseInt(CommonSharePreference.getUserId()), groupId)
                    .compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<JudgeGroupStatusBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mView.onStartLoading("加载中。。。");
                        }

                        @Override
                        public void onSuccess(BasicResponse<JudgeGroupStatusBean> t) {
                            if (mView != null) {
                                mView.setJudgeGroupStatus(t.getData());
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) {
                                mView.onStopLoading();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<JudgeGroupStatusBean> t) {
                            super.onBadServer(t);
                            onComplete();
                            ToastUtils.show(t.getMsg());
                        }
                    });
        }
    }
}
