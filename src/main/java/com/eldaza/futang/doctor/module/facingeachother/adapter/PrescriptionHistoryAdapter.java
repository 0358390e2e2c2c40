/*
 * Displays prescription history as cards, one per PrescriptionHistoryBean. Each card shows patient
 * name, gender, age, order time, total amount, a type badge and a nested goods list.
 * onBindViewHolder fills the ButterKnife-bound ViewHolder, builds a
 * PrescriptionHistoryGoodsAdapter over the entry's drugs, and wires two click paths. Both paths
 * open PrescriptionHistoryInfoActivity with the entry's id and type, except that a goods tap on a
 * type 3 entry opens a Flutter page through FlutterBoost instead. The adapter shares the caller's
 * list and context.
 */
package com.eldaza.futang.doctor.module.facingeachother.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.module.facingeachother.PrescriptionHistoryInfoActivity;
import com.eldaza.futang.doctor.module.facingeachother.bean.PrescriptionHistoryBean;
import com.eldaza.futang.doctor.utils.DateUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.util.HashMap;
import java.util.List;

public class PrescriptionHistoryAdapter extends RecyclerView.Adapter<PrescriptionHistoryAdapter.ViewHolder> {
    /**
     * Held by reference, so getItemCount and binding follow the caller's current list.
     */
    private List<PrescriptionHistoryBean> mPrescriptionHistoryBeans;

    /**
     * Used for inflating, colours, nested layout managers and starting activities. The intents
     * below carry no new-task flag, so this is expected to be an Activity context.
     */
    private Context mContext;

    public PrescriptionHistoryAdapter(List<PrescriptionHistoryBean> prescriptionHistoryBeans, Context context) {
        mPrescriptionHistoryBeans = prescriptionHistoryBeans;

        mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_prescription_history_view, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PrescriptionHistoryBean mPrescriptionHistoryBean = mPrescriptionHistoryBeans.get(position);
        String patName = mPrescriptionHistoryBean.getPatName();
        // Names of up to five characters show in full. Longer ones are cut to their first five
        // characters plus "...", e.g. a seven-character name shows characters one to five followed
        // by "...".
        if (patName.length() < 6) {
            holder.tvPrescriPatName.setText(patName);
        } else {
            patName = patName.substring(0, 5);
            holder.tvPrescriPatName.setText(patName + "...");
        }
        // The stored gender value is turned into display text by DbDataTransformer.getGender.
        holder.tvPrescriPatSex.setText(DbDataTransformer.getGender(mPrescriptionHistoryBean.getPatGender()));
        holder.tvPrescriPatAge.setText(mPrescriptionHistoryBean.getPatAge());

        try {
            // An empty or null order time skips this block and leaves dateTv with whatever text it
            // already had.
            if (!TextUtils.isEmpty(mPrescriptionHistoryBean.getOrderTime())) {
                String strDate = DateUtils.getDateChangeMonthStr(DateUtils.toDataNoSecond(mPrescriptionHistoryBean.getOrderTime()));
                holder.dateTv.setText(strDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.dateTv.setText(mPrescriptionHistoryBean.getOrderTime());
        }


        holder.tvGoodsAllPrice.setText(mPrescriptionHistoryBean.getTotalAmount());

        // Type 2 gets the nutrition label, background and colour. Every other type, including 3,
        // gets the drugs styling.
        if (mPrescriptionHistoryBean.getType() == 2) {
            holder.tvGoodsTypeName.setText("营养品");
            holder.tvGoodsTypeName.setBackgroundResource(R.drawable.shape_presc_nutrition_bg);
            holder.tvGoodsTypeName.setTextColor(mContext.getResources().getColor(R.color.cFAA530));
        } else {
            holder.tvGoodsTypeName.setText("药品");
            holder.tvGoodsTypeName.setBackgroundResource(R.drawable.shape_presc_drugs_bg);
            holder.tvGoodsTypeName.setTextColor(mContext.getResources().getColor(R.color.c16CC8D));
        }

        // The nested list is rebuilt on every bind with a new adapter over this entry's drugs, so
        // recycled cards never keep another entry's goods.
        holder.recyclerPrescriGoods.setLayoutManager(new LinearLayoutManager(mContext));
        PrescriptionHistoryGoodsAdapter adapter = new PrescriptionHistoryGoodsAdapter(mPrescriptionHistoryBean.getDrugs(), mContext);
        holder.recyclerPrescriGoods.setAdapter(adapter);

        // The listener captures this position's bean, so tapping a card's goods always acts on
        // that card's entry.
        adapter.setOnItemClickListener(new PrescriptionHistoryGoodsAdapter.OnItemClickListener() {
            @Override
            public void onClick() {
                // Type 3 entries open the Flutter page "flutter_prescription_detail" with recipeId
                // from getHospPrescId, medicineSource 2 and serviceId as a string. Other types go
                // to the native detail activity.
                if (mPrescriptionHistoryBean.getType() == 3) {
                    HashMap<String, Object> arguments = new HashMap<>();
                    arguments.put("recipeId", mPrescriptionHistoryBean.getHospPrescId());
                    arguments.put("medicineSource", 2);
                    // serviceId is concatenated with "" so the Flutter side receives a String.
                    arguments.put("serviceId", mPrescriptionHistoryBean.getServiceId() + "");
                    //进入处方详情
                    FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName("flutter_prescription_detail").arguments(arguments).build());
                } else {
                    // "act_id" and "type" are the extra keys the detail activity reads. The card
                    // click below sends the same pair.
                    Intent intent = new Intent(mContext, PrescriptionHistoryInfoActivity.class);
                    intent.putExtra("act_id", mPrescriptionHistoryBean.getId());
                    intent.putExtra("type", mPrescriptionHistoryBean.getType());
                    mContext.startActivity(intent);
                }
            }
        });


        // The whole-card tap always opens the native activity, even for type 3 entries, unlike the
        // goods tap above.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PrescriptionHistoryInfoActivity.class);
                intent.putExtra("act_id", mPrescriptionHistoryBean.getId());
                intent.putExtra("type", mPrescriptionHistoryBean.getType());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPrescriptionHistoryBeans.size();
    }

    /**
     * Fields are package-private, not private, because the ButterKnife binding class assigns them
     * directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_prescri_pat_name)
        TextView tvPrescriPatName;
        @BindView(R.id.tv_prescri_pat_sex)
        TextView tvPrescriPatSex;
        @BindView(R.id.tv_prescri_pat_age)
        TextView tvPrescriPatAge;
        @BindView(R.id.tv_prescri_pat_time)
        TextView dateTv;

        @BindView(R.id.tv_goods_type_name)
        TextView tvGoodsTypeName;
        @BindView(R.id.tv_goods_all_price)
        TextView tvGoodsAllPrice;
        @BindView(R.id.recycler_prescri_goods)
        RecyclerView recyclerPrescriGoods;


        ViewHolder(View view) {
            super(view);

            // This must run before any field is read, because it assigns every @BindView field
            // from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
