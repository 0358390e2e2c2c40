/*
 * Inflates view_test_popup as a full-width, wrap-height popup and fills its ListView from a
 * private copy of the refusal reasons. setList replaces that copy and refreshes the ReasonAdapter.
 * A row tap reports the bean's name and id to the optional OnItemListen, then dismisses. Cancel or
 * a touch outside closes it without a report.
 */
package com.eldaza.futang.doctor.module.order.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.order.entity.RefuseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup listing refusal reasons. Picking a row hands its name and id to the listener and
 * closes the popup; cancel just closes it.
 */
public class TestPopupWindow extends PopupWindow {
    private Context mContext;
    private List<RefuseBean> mList = new ArrayList<>();
    private ReasonAdapter mAdapter;
    private OnItemListen mOnItemListen;

    public TestPopupWindow(Context context) {
        // The final true makes the popup focusable, so it receives key events such as back.
        super(LayoutInflater.from(context).inflate(R.layout.view_test_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mContext = context;
        setOutsideTouchable(true);
        // A ColorDrawable of 0 draws nothing visible, so the layout's own background shows
        // through.
        setBackgroundDrawable(new ColorDrawable(0));
        View contentView = getContentView();
        ListView listView = contentView.findViewById(R.id.pop_list);
        mAdapter = new ReasonAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter serves mList in order, so the list position maps straight to the
                // bean.
                RefuseBean bean = mList.get(position);
                if (mOnItemListen != null) {
                    mOnItemListen.onItemClick(bean.getName(), bean.getId());
                }
                // Dismisses after the callback, so the listener runs while the popup is still
                // showing.
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Copies the entries into the popup's own list; a null argument throws from addAll.
     */
    public void setList(List<RefuseBean> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemListen onItemListen) {
        mOnItemListen = onItemListen;
    }

    public interface OnItemListen {
        void onItemClick(String name, String id);
    }

    class ReasonAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row index doubles as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the row the ListView offers and inflates only when there is none; the text is
            // set either way.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.test_pop_item, viewGroup, false);
            }
            ((TextView) view.findViewById(R.id.item_tv)).setText(mList.get(i).getName());
            return view;
        }
    }
}
