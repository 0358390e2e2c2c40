/*
 * Shows a doctor's visit information and lets it be edited in a web page and then published. On
 * creation a presenter fetches the stored entry while the editor page, whose URL is looked up by
 * key, loads into wvContent. setData then shows the entry read-only in wvContentEdit or, when
 * there is no usable entry, opens the editor. The editStatus flag is set by setData and by the
 * edit button, and it decides which web view is visible and what the title's right button does.
 * Publishing asks the page for its text, which comes back as a JavaScript alert and is handed to
 * the presenter to save.
 */
package com.eldaza.futang.doctor.module.main.visitinformation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.config.BchConstants;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.main.visitinformation.bean.VisitInformationBean;
import com.eldaza.futang.doctor.module.main.visitinformation.presenter.AVisitInformationPresenter;
import com.eldaza.futang.doctor.module.main.visitinformation.presenter.VisitInformationPresenterImpl;
import com.eldaza.futang.doctor.module.main.visitinformation.view.IVisitInformationView;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.eldaza.futang.doctor.utils.DefineStringHelper;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;

import java.util.List;

public class VisitInformationActivity extends BchBaseActivity implements IVisitInformationView{
    @BindView(R.id.title_view)
    CommonTitleView titleView;

    @BindView(R.id.wv_content_edit)
    WebView wvContentEdit;

    @BindView(R.id.wv_content)
    WebView wvContent;

    @BindView(R.id.tv_VisitInformation_content)
    TextView tvVisitInformationContent;

    /**
     * Created in initViews and null before then, which is why onJsAlert checks it.
     */
    private AVisitInformationPresenter mAVisitInformationPresenter;

    int maxLength = 1000;
    //true 编辑器，false显示内容
    private boolean editStatus = false;
    /**
     * Entry from the latest load. It stays null until setData receives a non-empty list, and
     * onPageFinished reads it again to refill the editor.
     */
    VisitInformationBean visitInformationBean=null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_information);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initViews uses the bound views straight away.
        initViews();
    }
    @Override
    public void initViews() {
        // The clients are installed before any URL is loaded, so the first page already gets the
        // link handling and the alert capture.
        setWeb();
        mAVisitInformationPresenter = new VisitInformationPresenterImpl();
        // attach must come before onCreate, which reads the activity from the attached view;
        // loadData needs the API service that onCreate creates.
        mAVisitInformationPresenter.attach(this);
        mAVisitInformationPresenter.onCreate(null);
        mAVisitInformationPresenter.loadData();

        // Only visibility is set here; the button's text and click action come from setEditView
        // once data arrives.
        titleView.mRightTextTv.setVisibility(View.VISIBLE);



        // The editor page URL is a configured string. If the lookup fails, nothing is loaded into
        // wvContent.
        DefineStringHelper.getInstance().loadDefineString(this, DefineStringHelper.Keys.KEY_VISIT_INFORMATION_URL, new DefineStringHelper.OnDefineStringCallback() {
            @Override
            public void onSuccess(boolean isExist, String value) {
                try {
                    wvContent.loadUrl(value);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }



    /**
     * Applies editStatus to the screen. In edit mode the editor page and the hint text are shown
     * and the right button publishes; otherwise the read-only view is shown and the button
     * switches to edit mode. Each call replaces the previous click listener.
     */
    void setEditView(){
        if (editStatus){
            tvVisitInformationContent.setVisibility(View.VISIBLE);
            titleView.mRightTextTv.setText("发布");
            wvContent.setVisibility(View.VISIBLE);
            wvContentEdit.setVisibility(View.GONE);
            titleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply comes back through onJsAlert in MyWebChromeClient, where the alert
                    // message becomes the text that is saved.
                    wvContent.loadUrl("javascript:getAndroidContent()");
                }
            });
        }else {
            tvVisitInformationContent.setVisibility(View.GONE);
            titleView.mRightTextTv.setText("编辑");
            // INVISIBLE rather than GONE keeps the editor page laid out while it is hidden.
            wvContent.setVisibility(View.INVISIBLE);
            wvContentEdit.setVisibility(View.VISIBLE);
            titleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editStatus=true;
                    setEditView();
                }
            });
        }
    }
    void setWeb() {
        // Only the editor view runs JavaScript and reports alerts; the read-only view gets link
        // handling alone.
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.setWebViewClient(new MyWebViewClient());
        wvContent.setWebChromeClient(new MyWebChromeClient());
        wvContentEdit.setWebViewClient(new MyWebEditViewClient());
    }

    // Escapes text for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String text) {
        // Backslashes are doubled first so the escapes added after them are not escaped again. For
        // example, it's becomes it\'s and a line break becomes \n.
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    class MyWebEditViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true means the WebView never navigates by itself. Links starting with
            // "http", which includes https, open in HomeWebActivity under the "web_url" extra, and
            // any other link is dropped.
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http") || url.startsWith("https")) {
                    Intent intent = new Intent();
                    intent.setClass(VisitInformationActivity.this, HomeWebActivity.class);
                    intent.putExtra("web_url", url);
                    startActivity(intent);
                }
            }
            return true;
        }
    }
    /**
     * Handles links the same way as MyWebEditViewClient and also refills the editor once its page
     * has loaded.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http") || url.startsWith("https")) {
                    Intent intent = new Intent();
                    intent.setClass(VisitInformationActivity.this, HomeWebActivity.class);
                    intent.putExtra("web_url", url);
                    startActivity(intent);
                }
            }
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // html加载完成之后，调用js的方法
            super.onPageFinished(view, url);
            // Pushes the entry again after each page load, which covers data that arrived before
            // the page could run setContent. Nothing is pushed while no entry has loaded.
            if (visitInformationBean!=null) {
                String data = "";
                // Unlike setData, any showType other than 2 passes the plain content here without
                // a <p> wrapper.
                if (visitInformationBean.getShowType() == 2) {
                    if (!TextUtils.isEmpty(visitInformationBean.getRichText())) {
                        data = visitInformationBean.getRichText();
                    }
                } else  {
                    if (!TextUtils.isEmpty(visitInformationBean.getContent())) {
                        data =  visitInformationBean.getContent();
                    }
                }
                wvContent.loadUrl("javascript:setContent('" + escapeJs(data) + "')");
            }
        }
    }
    class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Log.e("Ok",message);
            // Every alert raised by the editor page is treated as the text to publish.
            if (mAVisitInformationPresenter != null) {
                mAVisitInformationPresenter.saveData(message);
            }
            // confirm() releases the page's waiting alert call, and returning true keeps the
            // default alert dialog from appearing.
            result.confirm();
            return true;
        }
    }

    /**
     * A null list changes nothing. Only the first entry of a non-empty list is used: showType 1
     * wraps the content in <p>, showType 2 uses the rich text as it is, and any other type opens
     * the editor, as an empty list also does. For example, showType 1 with content "Mon AM" gives
     * "<p>Mon AM</p>", shown read-only.
     */
    @Override
    public void setData(List<VisitInformationBean> data) {
        if (data!=null){
            String datas="";
            if (data.size()>0){
                visitInformationBean=data.get(0);
                editStatus=false;
                if (visitInformationBean.getShowType()==1){
                    if (!TextUtils.isEmpty(visitInformationBean.getContent())) {
                        datas="<p>"+visitInformationBean.getContent()+"</p>";
                    }
                }else if (visitInformationBean.getShowType()==2){
                    if (!TextUtils.isEmpty(visitInformationBean.getRichText())) {
                        datas=visitInformationBean.getRichText();
                    }
                }else {
                    editStatus=true;
                }
            }else {
                editStatus=true;
            }
            // The editor receives the same text even when edit mode is off, so switching to edit
            // starts from the current entry.
            wvContent.loadUrl("javascript:setContent('"+escapeJs(datas)+"')");

            // An empty result shows placeholder text; otherwise BchConstants.HEADER_STR is put in
            // front of the HTML.
            String url = (TextUtils.isEmpty(datas))==true?"暂无出诊信息":BchConstants.HEADER_STR+datas;
            wvContentEdit.loadData(url, "text/html ; charset=UTF-8", null);
            setEditView();
        }


    }

    @Override
    public void onStartLoading(String msg) {
         // The presenter's message is not shown; an empty label is passed instead.
         showLoading(VisitInformationActivity.this, "");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }
    @Override
    public void setSuccess() {
        // Called after a successful publish and closes the screen.
        finish();
    }

    @Override
    public void setError(String msg){
        // The dialog's only button just dismisses it, and editStatus is left unchanged, so the
        // user stays in edit mode and can publish again.
        DoctorDialogUtils.showErrorDialog(this, msg, new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public Activity getActivity() {
        // Gives the presenter this activity for its threading and lifecycle helpers.
        return this;
    }
}
