// Stands for the RongCloud IMKit 4.x SDK (io.rong.imkit.activity.FilePreviewActivity, started by the action
// io.rong.imkit.intent.action.openfile): shows a file message's name and size, built in code; "打开" hands the
// file's url to an app that can view it.
package io.rong.imkit.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.rong.message.FileMessage;

public class FilePreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FileMessage fileMessage = getIntent().getParcelableExtra("FileMessage");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView name = new TextView(this);
        TextView size = new TextView(this);
        Button open = new Button(this);
        open.setText("打开");
        root.addView(name);
        root.addView(size);
        root.addView(open);
        setContentView(root);
        if (fileMessage == null) {
            finish();
            return;
        }
        name.setText(fileMessage.getName());
        size.setText(Formatter.formatFileSize(this, fileMessage.getSize()));
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This stub hands the file's remote url straight to a viewer app; the SDK's
                // preview screen first downloads the file, showing its progress, and then opens
                // the local copy.
                Intent view = new Intent(Intent.ACTION_VIEW, fileMessage.getFileUrl());
                view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(view);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(FilePreviewActivity.this, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
