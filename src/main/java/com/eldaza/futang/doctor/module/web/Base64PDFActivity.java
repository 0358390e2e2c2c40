/*
 * Shows a PDF whose bytes arrive Base64-encoded in the "Url" intent extra, with the "Title" extra
 * as the header text. onCreate sets the layout and binds the views before initViews, which decodes
 * the string and hands the bytes to PDFView. An empty or missing extra leaves the viewer blank
 * under the title.
 */
package com.eldaza.futang.doctor.module.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * 查看pdf
 */
public class Base64PDFActivity extends BchBaseActivity {

    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    private String mUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uni_pdf);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mUrl = getIntent().getStringExtra("Url");
        String title = getIntent().getStringExtra("Title");
        commonTitleView.mMiddleTextTv.setText(title);
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // Malformed Base64 makes decode throw IllegalArgumentException, and nothing here catches
        // it.
        byte[] decode = Base64.decode(mUrl, Base64.DEFAULT);
        pdfView.fromBytes(decode)
                .load();
    }
}
