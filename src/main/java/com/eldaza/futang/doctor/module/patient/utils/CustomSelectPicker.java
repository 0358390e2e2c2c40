/*
 * Shows a bottom dialog with up to three scroll wheels of BottomSelectTypeBean items. Each
 * constructor stores the lists, builds the dialog once, then binds its views and loads each wheel
 * with index 0 preselected. show attaches the selection listeners and displays the dialog. Wheels
 * update the shared oneString, twoString and threeString fields, and confirming passes those three
 * values to the ResultHandler. A wheel whose list is empty is hidden, and one with a single item
 * cannot scroll.
 */
package com.eldaza.futang.doctor.module.patient.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.followup.bean.BottomSelectTypeBean;

import java.util.ArrayList;

public class CustomSelectPicker {
    private CustomSelectPickerView ones_pv;
    private CustomSelectPickerView twos_pv;
    private CustomSelectPickerView threes_pv;

    private TextView tv_cancle;
    private TextView tv_select;

    /**
     * The current pick of each wheel. Each is seeded with the first item of a non-empty list and
     * updated by the onSelect listeners; for an empty list it stays null.
     */
    private BottomSelectTypeBean oneString,twoString,threeString;


    /**
     * Set true only at the end of a constructor, so show and setIsLoop run only after the dialog
     * and views exist.
     */
    private boolean canAccess = false;
    private Dialog datePickerDialog;

    private ResultHandler handler;

    public interface ResultHandler {
        void handle(BottomSelectTypeBean one,BottomSelectTypeBean two,BottomSelectTypeBean three);
    }
    private Context context;
    /**
     * These default to empty lists, so constructors that omit twos or threes leave those wheels
     * hidden and their results null.
     */
    private ArrayList<BottomSelectTypeBean> ones = new ArrayList<>();
    private ArrayList<BottomSelectTypeBean> twos = new ArrayList<>();
    private ArrayList<BottomSelectTypeBean> threes = new ArrayList<>();

    public CustomSelectPicker(ResultHandler resultHandler, Context context,ArrayList<BottomSelectTypeBean> ones) {
        this.handler = resultHandler;
        this.context = context;
        this.ones = ones;
        initDialog();
        initView();
        canAccess = true;
    }
    public CustomSelectPicker(ResultHandler resultHandler, Context context,ArrayList<BottomSelectTypeBean> ones,ArrayList<BottomSelectTypeBean> twos) {
        this.handler = resultHandler;
        this.context = context;
        this.ones = ones;
        this.twos = twos;
        initDialog();
        initView();
        canAccess = true;
    }

    public CustomSelectPicker(ResultHandler resultHandler, Context context,ArrayList<BottomSelectTypeBean> ones,ArrayList<BottomSelectTypeBean> twos,ArrayList<BottomSelectTypeBean> threes) {
        this.handler = resultHandler;
        this.context = context;
        this.ones = ones;
        this.twos = twos;
        this.threes = threes;
        initDialog();
        initView();
        canAccess = true;
    }

    /**
     * The null check builds the dialog only once. It sits at the bottom of the window, slides in
     * with the dialogstyle animation and is widened to the full screen width in pixels, so no gap
     * shows at the sides.
     */
    private void initDialog() {
        if (datePickerDialog == null) {
            datePickerDialog = new Dialog(context, R.style.time_dialog);
            datePickerDialog.setCancelable(false);
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            datePickerDialog.setContentView(R.layout.custom_select_picker);

            Window window = datePickerDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);//设置弹框从底部进入
            datePickerDialog.setCanceledOnTouchOutside(true);

            //设置弹框两边无间隙
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            //设置弹框从底部向上弹入动画
            window.setWindowAnimations(R.style.dialogstyle);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = metrics.widthPixels;

            window.setAttributes(lp);
        }
    }

    /**
     * initialize view
     */
    private void initView() {
        // The views come from the dialog's layout, which is why initDialog must run before this
        // method.
        ones_pv = (CustomSelectPickerView) datePickerDialog.findViewById(R.id.one_pv);
        twos_pv = (CustomSelectPickerView) datePickerDialog.findViewById(R.id.two_pv);
        threes_pv = (CustomSelectPickerView) datePickerDialog.findViewById(R.id.three_pv);
        tv_cancle = (TextView) datePickerDialog.findViewById(R.id.tv_cancle);
        tv_select = (TextView) datePickerDialog.findViewById(R.id.tv_select);

        if (ones.size() > 0) {
            ones_pv.setVisibility(View.VISIBLE);
        } else {
            ones_pv.setVisibility(View.GONE);
        }
        if (twos.size() > 0) {
            twos_pv.setVisibility(View.VISIBLE);
        } else {
            twos_pv.setVisibility(View.GONE);
        }
        if (threes.size() > 0) {
            threes_pv.setVisibility(View.VISIBLE);
        } else {
            threes_pv.setVisibility(View.GONE);
        }
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               datePickerDialog.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm passes whatever the fields hold at that moment: the seeded first items,
                // or the last scrolled-to items, or null for hidden wheels.
                handler.handle(oneString, twoString,threeString);
                datePickerDialog.dismiss();
            }
        });
        loadComponent();
    }

    /**
     * add listener
     */
    private void addListener() {
        // Listeners are attached in show, not in the constructor, so selections made before the
        // first show are not recorded.
        ones_pv.setOnSelectListener(new CustomSelectPickerView.onSelectListener() {

            @Override
            public void onSelect(BottomSelectTypeBean oneText) {
               oneString = oneText;
            }
        });
        twos_pv.setOnSelectListener(new CustomSelectPickerView.onSelectListener() {

            @Override
            public void onSelect(BottomSelectTypeBean twoText) {
                twoString = twoText;
            }
        });
        threes_pv.setOnSelectListener(new CustomSelectPickerView.onSelectListener() {

            @Override
            public void onSelect(BottomSelectTypeBean threeText) {
                threeString = threeText;
            }
        });
    }

    /**
     * Does nothing unless construction has completed.
     */
    public void show(String date) {
        if (canAccess) {
            addListener();
            datePickerDialog.show();
        }
    }

    /**
     * assignment
     */
    private void loadComponent() {
        ones_pv.setData(ones);
        twos_pv.setData(twos);
        threes_pv.setData(threes);

        // Every wheel is forced to index 0 and the field is seeded from that index. The size check
        // skips empty lists: with ones of size 3, oneString becomes ones.get(0); with twos of size
        // 0, 0 > 0 is false and twoString stays null.
        ones_pv.setSelected(0);
        twos_pv.setSelected(0);
        threes_pv.setSelected(0);
        if (ones.size()>ones_pv.getCurrentSelected()){
            oneString = ones.get(ones_pv.getCurrentSelected());
        }
        if (twos.size()>twos_pv.getCurrentSelected()){
            twoString = twos.get(twos_pv.getCurrentSelected());
        }
        if (threes.size()>threes_pv.getCurrentSelected()){
            threeString = threes.get(threes_pv.getCurrentSelected());
        }

        executeScroll();
    }

    /**
     * Applies the same looping setting to all three wheels.
     */
    public void setIsLoop(boolean isLoop) {
        if (canAccess) {
            ones_pv.setIsLoop(isLoop);
            twos_pv.setIsLoop(isLoop);
            threes_pv.setIsLoop(isLoop);
        }
    }

    private void executeScroll() {
        // Scrolling is enabled only with at least two items, so a one-item list stays fixed on its
        // only entry.
        ones_pv.setCanScroll(ones.size() > 1);
        twos_pv.setCanScroll(twos.size() > 1);
        threes_pv.setCanScroll(threes.size() > 1);
    }
}
