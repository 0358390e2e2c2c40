/*
 * Scans for a QR code by polling the camera on the main thread. While the screen is resumed,
 * mScanTask takes a frame from CameraManager and decodes it with mReader. It repeats every
 * FRAME_INTERVAL ms until the first text is found, then returns that text and finishes. onResume
 * starts the loop and onPause cancels it, so no frame is read while the screen is hidden. The
 * layout is built in code: a black background, a green square frame and a hint line near the
 * bottom.
 */
package cn.zq.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.zq.zxing.camera.CameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码扫描: decodes the camera's frames until one holds a QR code, then returns its text as the
 * extra "qr_scan_result" with RESULT_OK.
 */
public class CaptureActivity extends AppCompatActivity {

    public static final String KEY_RESULT = "qr_scan_result";

    /**
     * Delay in milliseconds after each attempt, so there are at most five decode attempts a
     * second.
     */
    private static final long FRAME_INTERVAL = 200;

    /**
     * Main-looper handler, so the scan task, the decoding and finish() all run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final MultiFormatReader mReader = new MultiFormatReader();

    private final Runnable mScanTask = new Runnable() {
        @Override
        public void run() {
            Bitmap frame = CameraManager.get().nextFrame();
            // A null frame counts as a miss, and the task just reposts itself below.
            String text = frame == null ? null : decode(frame);
            if (text != null) {
                Intent data = new Intent();
                data.putExtra(KEY_RESULT, text);
                setResult(RESULT_OK, data);
                finish();
                // Returning without reposting is what ends the loop once a code is read.
                return;
            }
            // The task reposts itself, so only a decoded text or onPause's removeCallbacks stops
            // the loop.
            mHandler.postDelayed(this, FRAME_INTERVAL);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // The reader is limited to QR codes, decodes text as UTF-8 and trades speed for a more
        // thorough search. decodeWithState reuses these hints for every frame.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        mReader.setHints(hints);

        float density = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        View frameView = new View(this);
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (2 * density), Color.GREEN);
        frameView.setBackground(border);
        // The frame is a 240 dp square; on a density-3 screen that is 720 px, with a 6 px border.
        int size = (int) (240 * density);
        root.addView(frameView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        TextView hintTv = new TextView(this);
        hintTv.setText("将二维码放入框内，即可自动扫描");
        hintTv.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        hintParams.bottomMargin = (int) (120 * density);
        root.addView(hintTv, hintParams);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // post rather than a direct run, so the first frame is read after onResume has returned.
        mHandler.post(mScanTask);
    }

    @Override
    protected void onPause() {
        // Callbacks are removed before super.onPause, so no pending frame read runs after the
        // pause.
        mHandler.removeCallbacks(mScanTask);
        super.onPause();
    }

    private String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        // Holds one ARGB int per pixel; a 640x480 frame needs 307200 ints, about 1.2 MB, on every
        // call.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            // decodeWithState keeps the hints set in onCreate instead of taking new ones on each
            // call.
            Result result = mReader.decodeWithState(bitmap);
            return result.getText();
        } catch (ReaderException e) {
            // Any ReaderException, such as a frame with no code in it, becomes null, which the
            // scan task treats as a cue to try the next frame.
            return null;
        } finally {
            // reset runs after success and failure alike, so each frame starts with fresh reader
            // state.
            mReader.reset();
        }
    }
}
