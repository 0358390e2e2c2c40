/*
 * Renders a prescription-clinic card for FuTangOneKeyContinuationMessage. newView inflates the
 * layout and caches every widget in a ViewHolder tag. bindView parses the JSON content into
 * OneKeyContinuationMessageBean and picks one of three layouts: growth hormone when
 * isGrowthHormone is 1, repeat prescription when type is 1, and consultation otherwise. In the
 * repeat layout, the drugs list is split by PresMessageDrugBean::isMedicine and ::isNourishment
 * into two RecyclerViews. Three click targets post RongOnClickTypeEvent on the default EventBus
 * with the order id and clinic id, and a subscriber performs the action.
 */
package com.eldaza.futang.doctor.rong.newmessage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.conversation.RongOnClickTypeEvent;
import com.eldaza.futang.doctor.module.report.adapter.OneKeyContinuationPresMessageAdapter;
import com.eldaza.futang.doctor.module.report.bean.PresMessageDrugBean;
import com.eldaza.futang.doctor.rong.entity.OneKeyContinuationMessageBean;
import com.google.gson.Gson;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Unlike the refund providers, this card is centered and drawn without portrait or progress, and
 * its summary carries no sender name.
 */
@ProviderTag(messageContent = FuTangOneKeyContinuationMessage.class, centerInHorizontal = true, showPortrait = false, showProgress = false, showSummaryWithName = false)
public class FuTangOneKeyContinuationMessageProvider extends IContainerItemProvider.MessageProvider<FuTangOneKeyContinuationMessage> {


    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_futang_one_key_continuation, null);
        ViewHolder holder = new ViewHolder();
        holder.tvServiceName = view.findViewById(R.id.tv_service_name);
        holder.tvPatDiagnosis = view.findViewById(R.id.tv_pat_diagnosis);
        holder.linDiagnosis = view.findViewById(R.id.lin_diagnosis);
        holder.tvPatDiseaseDescri = view.findViewById(R.id.tv_pat_diseaseDescri);
        holder.tvPatDiseaseHistory = view.findViewById(R.id.tv_pat_disease_history);
        holder.tvOnKeyContinuation = view.findViewById(R.id.tv_on_key_continuation);
        holder.linPrescriptionInfo = view.findViewById(R.id.lin_prescription_info);
        holder.linDrugsInfo = view.findViewById(R.id.lin_drugs_info);
        holder.relativePrescription = view.findViewById(R.id.relative_prescription);
        holder.recyclerPrescriptions = view.findViewById(R.id.recycler_prescriptions);
        holder.nourishmentRv = view.findViewById(R.id.rv_nourishment);
        holder.nourishmentInfoLayout = view.findViewById(R.id.ll_nourishment_info);
        holder.nourishmentRecipeBtn = view.findViewById(R.id.tv_nourishment_recipe);
        // bindView casts this tag back, so every widget it touches must be looked up here.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, FuTangOneKeyContinuationMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        String rongData = content.getContent();
        Gson gson = new Gson();
        // All work on the parsed bean sits inside this try. A parse error, or a null bean failing
        // on its first field access, is only printed, and the view keeps whatever it showed
        // before.
        try {
            OneKeyContinuationMessageBean contentBean = gson.fromJson(rongData, OneKeyContinuationMessageBean.class);
            // Hidden first so that only the repeat branch with at least one nourishment item turns
            // it back on; the growth-hormone and consultation branches never touch it.
            holder.nourishmentInfoLayout.setVisibility(View.GONE);
            // Growth hormone wins over type: with isGrowthHormone equal to 1, neither type nor
            // diseaseNames is read, the diagnosis row is hidden and only the prescription block
            // stays visible.
            if (contentBean.isGrowthHormone == 1) {
                holder.tvServiceName.setText("开药门诊\n生长激素");
                holder.linDiagnosis.setVisibility(View.GONE);
                holder.linPrescriptionInfo.setVisibility(View.VISIBLE);
                holder.linDrugsInfo.setVisibility(View.GONE);
                holder.tvOnKeyContinuation.setVisibility(View.GONE);
            } else {
                if (contentBean.type == 1) {
                    holder.tvServiceName.setText("开药门诊\n一键续方");
                    holder.linPrescriptionInfo.setVisibility(View.VISIBLE);
                    holder.linDrugsInfo.setVisibility(View.VISIBLE);
                    holder.tvOnKeyContinuation.setVisibility(View.VISIBLE);
                    // exists is checked before select, so a list with no medicine items hides the
                    // drug section instead of showing an empty adapter.
                    if (CollectionUtils.exists(contentBean.drugs, PresMessageDrugBean::isMedicine)) {
                        // A new adapter and LinearLayoutManager are installed on every bind,
                        // replacing the ones from the message this view last showed.
                        ArrayList<PresMessageDrugBean> presMessageDrugBeans = (ArrayList<PresMessageDrugBean>) CollectionUtils.select(contentBean.drugs, PresMessageDrugBean::isMedicine);
                        OneKeyContinuationPresMessageAdapter adapter = new OneKeyContinuationPresMessageAdapter(view.getContext(), presMessageDrugBeans);
                        holder.recyclerPrescriptions.setLayoutManager(new LinearLayoutManager(view.getContext()));
                        holder.recyclerPrescriptions.setAdapter(adapter);
                        holder.linDrugsInfo.setVisibility(View.VISIBLE);
                    } else {
                        holder.linDrugsInfo.setVisibility(View.GONE);
                    }
                    // The same split for nourishment items; a drug for which both predicates hold
                    // appears in both lists.
                    if (CollectionUtils.exists(contentBean.drugs, PresMessageDrugBean::isNourishment)) {
                        ArrayList<PresMessageDrugBean> presMessageDrugBeans = (ArrayList<PresMessageDrugBean>) CollectionUtils.select(contentBean.drugs, PresMessageDrugBean::isNourishment);
                        OneKeyContinuationPresMessageAdapter adapter = new OneKeyContinuationPresMessageAdapter(view.getContext(), presMessageDrugBeans);
                        holder.nourishmentRv.setLayoutManager(new LinearLayoutManager(view.getContext()));
                        holder.nourishmentRv.setAdapter(adapter);
                        holder.nourishmentInfoLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.nourishmentInfoLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvServiceName.setText("开药门诊\n问诊开方");
                    holder.linPrescriptionInfo.setVisibility(View.GONE);
                    holder.linDrugsInfo.setVisibility(View.GONE);
                    holder.tvOnKeyContinuation.setVisibility(View.GONE);
                }
                // Applies to the repeat and consultation branches alike; the diagnosis row shows
                // only when diseaseNames is non-empty.
                if (!TextUtils.isEmpty(contentBean.diseaseNames)) {
                    holder.linDiagnosis.setVisibility(View.VISIBLE);
                    holder.tvPatDiagnosis.setText(contentBean.diseaseNames);
                } else {
                    holder.linDiagnosis.setVisibility(View.GONE);
                }
            }
            // Attached in every branch, even where tvOnKeyContinuation is hidden. The listeners
            // close over contentBean, so each click sends this message's inqOrderId, turned into a
            // string by String.valueOf, together with its clinicId.
            holder.tvOnKeyContinuation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 24：一键续方
                    EventBus.getDefault().post(new RongOnClickTypeEvent(24, String.valueOf(contentBean.inqOrderId), contentBean.clinicId));
                }
            });
            // 29：营养品续方
            holder.nourishmentRecipeBtn.setOnClickListener(v -> EventBus.getDefault().post(new RongOnClickTypeEvent(29, String.valueOf(contentBean.inqOrderId), contentBean.clinicId)));

            // Unlike the two buttons above, this target sits inside the prescription block, which
            // the consultation branch hides.
            holder.relativePrescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 26：查看处方信息
                    EventBus.getDefault().post(new RongOnClickTypeEvent(26, String.valueOf(contentBean.inqOrderId), contentBean.clinicId));
                }
            });
            // An empty or null description falls back to a fixed placeholder text.
            if (!TextUtils.isEmpty(contentBean.diseaseDescri)) {
                holder.tvPatDiseaseDescri.setText(contentBean.diseaseDescri);
            } else {
                holder.tvPatDiseaseDescri.setText("暂无");
            }

            // Each present history field is appended as label, colon, value and a comma. For
            // example, with only the allergy and kidney fields set, the buffer holds two segments,
            // each ending in a comma.
            StringBuffer stringBuffer = new StringBuffer();
            if (!TextUtils.isEmpty(contentBean.pastMedicalDescri)) {
                stringBuffer.append("过往疾病史:" + contentBean.pastMedicalDescri + ",");
            }
            if (!TextUtils.isEmpty(contentBean.pastAllergyDescri)) {
                stringBuffer.append("过敏史:" + contentBean.pastAllergyDescri + ",");
            }
            if (!TextUtils.isEmpty(contentBean.pastFamilialDescri)) {
                stringBuffer.append("家族病史:" + contentBean.pastFamilialDescri + ",");
            }
            if (!TextUtils.isEmpty(contentBean.liverDescri)) {
                stringBuffer.append("肝功能:" + contentBean.liverDescri + ",");
            }
            if (!TextUtils.isEmpty(contentBean.kidneyDescri)) {
                stringBuffer.append("肾功能:" + contentBean.kidneyDescri + ",");
            }
            // substring cuts off the last trailing comma; when no field was present, a fixed
            // fallback text is shown instead.
            if (!TextUtils.isEmpty(stringBuffer.toString()) && stringBuffer.toString().length() > 0) {
                holder.tvPatDiseaseHistory.setText(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
            } else {
                holder.tvPatDiseaseHistory.setText("无疾病史");
            }

        } catch (Exception e) {
            // Failures reach only the stack trace; the user sees no error.
            e.printStackTrace();
        }
    }

    @Override
    public Spannable getContentSummary(FuTangOneKeyContinuationMessage content) {
        // The same fixed summary for every message, whatever its branch.
        return new SpannableString("[开药门诊]");
    }

    @Override
    public void onItemClick(View view, int i, FuTangOneKeyContinuationMessage content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int i, FuTangOneKeyContinuationMessage content, UIMessage message) {
    }

    /**
     * Filled once in newView; the two RecyclerViews get their adapters only in bindView.
     */
    class ViewHolder {
        TextView tvServiceName;
        TextView tvPatDiagnosis;
        LinearLayout linDiagnosis;
        TextView tvPatDiseaseDescri;
        TextView tvPatDiseaseHistory;
        TextView tvOnKeyContinuation;
        LinearLayout linPrescriptionInfo;
        LinearLayout linDrugsInfo;
        LinearLayout nourishmentInfoLayout;
        RelativeLayout relativePrescription;
        RecyclerView recyclerPrescriptions;
        RecyclerView nourishmentRv;
        TextView nourishmentRecipeBtn;
    }
}
