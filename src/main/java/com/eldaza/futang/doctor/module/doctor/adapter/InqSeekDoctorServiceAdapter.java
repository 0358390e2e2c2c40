/*
 * Shows a doctor's services as a strip of tiles in a RecyclerView, one tile per
 * InqDoctorsServicesGroup in the list passed in. onCreateViewHolder inflates the tile layout, and
 * the holder binds its views. onBindViewHolder then sets the name and status label, and chooses
 * the text color, the background and the label's selected state from the service id and the server
 * status. The list is kept by reference, so the item count follows whatever the caller's list
 * holds at the time.
 */
package com.eldaza.futang.doctor.module.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.doctor.bean.InqDoctorsServicesGroup;

import java.util.List;

/**
 * 医生的服务
 */
public class InqSeekDoctorServiceAdapter extends RecyclerView.Adapter<InqSeekDoctorServiceAdapter.ViewHolderDoctorService> {

   private Context mActivity;
   /**
    * This is the caller's own list. Changes to it show only after this adapter is notified, as
    * RecyclerView requires.
    */
   private List<InqDoctorsServicesGroup> mDataList;
   private LayoutInflater mLayoutInflater;

   public InqSeekDoctorServiceAdapter(Context activity, List<InqDoctorsServicesGroup> dataList) {
      this.mActivity = activity;
      this.mDataList = dataList;
      // The inflater is built once from the given context and reused for every tile.
      mLayoutInflater = LayoutInflater.from(activity);
   }


   @Override
   public ViewHolderDoctorService onCreateViewHolder(ViewGroup parent, int viewTyp) {
      // Inflated with a null parent, so the layout attributes on the tile's root element are not
      // applied against the RecyclerView.
      View view = mLayoutInflater.inflate(R.layout.item_doctor_service_module, null);
      return new ViewHolderDoctorService(view);
   }


   @Override
   public void onBindViewHolder(final InqSeekDoctorServiceAdapter.ViewHolderDoctorService holder, final int position) {
      // A null entry skips every step below and leaves the recycled holder showing what an earlier
      // row set.
      InqDoctorsServicesGroup group = mDataList.get(position);
      if (group != null) {
         // The edge images mark the ends of the strip. With three items, position 0 shows only the
         // left image, 1 shows neither and 2 shows only the right; a single item shows both.
         if (position == 0) {
            holder.imageViewLeft.setVisibility(View.VISIBLE);
         } else {
            holder.imageViewLeft.setVisibility(View.GONE);
         }
         if (mDataList.size() > 0) {
            if (position == mDataList.size() - 1) {
               holder.imageViewRight.setVisibility(View.VISIBLE);
            } else {
               holder.imageViewRight.setVisibility(View.GONE);
            }
         }
         holder.mServiceName.setText(group.getServiceName());
         holder.mServiceContent.setText(group.getServerStatusLabel());

         // The service id picks the background set, the server status picks the style within it
         if (2000 == group.getServiceId()) {
            // Status 0 uses the default content color and the unselected background. Status 2 uses
            // the select background with the label deselected, and any other status uses the
            // select background with the label selected.
            if (group.getServerStatus() == 0) {
               holder.mServiceName.setTextColor(mActivity.getResources().getColor(R.color.color_default_content_text));
               holder.linearLayout.setBackgroundResource(R.mipmap.ic_doctor_service_inq_unselect_bg);
               holder.mServiceContent.setSelected(true);
            } else if (2 == group.getServerStatus()) {
               holder.mServiceName.setTextColor(mActivity.getResources().getColor(R.color.patient_text_color));
               holder.linearLayout.setBackgroundResource(R.mipmap.ic_doctor_service_inq_select_bg);
               holder.mServiceContent.setSelected(false);
            } else {
               holder.mServiceName.setTextColor(mActivity.getResources().getColor(R.color.patient_text_color));
               holder.linearLayout.setBackgroundResource(R.mipmap.ic_doctor_service_inq_select_bg);
               holder.mServiceContent.setSelected(true);
            }
         } else if (4 == group.getServiceId()) {
            if (group.getServerStatus() == 0) {
               holder.mServiceName.setTextColor(mActivity.getResources().getColor(R.color.color_default_content_text));
               holder.linearLayout.setBackgroundResource(R.mipmap.ic_doctor_service_reg_unselect_bg);
               holder.mServiceContent.setSelected(true);
            } else if (2 == group.getServerStatus()) {
               holder.mServiceName.setTextColor(mActivity.getResources().getColor(R.color.patient_text_color));
               holder.linearLayout.setBackgroundResource(R.mipmap.ic_doctor_service_reg_select_bg);
               holder.mServiceContent.setSelected(false);
            } else {
               holder.mServiceName.setTextColor(mActivity.getResources().getColor(R.color.patient_text_color));
               holder.linearLayout.setBackgroundResource(R.mipmap.ic_doctor_service_reg_select_bg);
               holder.mServiceContent.setSelected(true);
            }
         } else if (5 == group.getServiceId()) {
            if (group.getServerStatus() == 0) {
               holder.mServiceName.setTextColor(mActivity.getResources().getColor(R.color.color_default_content_text));
               holder.linearLayout.setBackgroundResource(R.mipmap.ic_doctor_service_report_unselect_bg);
               holder.mServiceContent.setSelected(true);
            } else if (2 == group.getServerStatus()) {
               // Unlike ids 2000 and 4, status 2 here keeps the default content color for the
               // name.
               holder.mServiceName.setTextColor(mActivity.getResources().getColor(R.color.color_default_content_text));
               holder.linearLayout.setBackgroundResource(R.mipmap.ic_doctor_service_report_select_bg);
               holder.mServiceContent.setSelected(false);
            } else {
               holder.mServiceName.setTextColor(mActivity.getResources().getColor(R.color.patient_text_color));
               holder.linearLayout.setBackgroundResource(R.mipmap.ic_doctor_service_report_select_bg);
               holder.mServiceContent.setSelected(true);
            }
         } else if (10 == group.getServiceId()) {
            holder.mServiceName.setTextColor(mActivity.getResources().getColor(R.color.color_default_content_text));
            holder.linearLayout.setBackgroundResource(R.mipmap.ic_doctor_service_srys_unselect_bg);
            holder.mServiceContent.setSelected(false);
         }
      }
   }

   @Override
   public int getItemCount() {
      // Dereferences the list directly, so a null list throws here and in onBindViewHolder.
      return mDataList.size();
   }

   /**
    * Holder for one tile. ButterKnife.bind fills the annotated fields from the item view during
    * construction, so they are set before any onBindViewHolder call.
    */
   static class ViewHolderDoctorService extends RecyclerView.ViewHolder {
      @BindView(R.id.tv_doctor_content)
      TextView mServiceContent;
      @BindView(R.id.tv_doctor_title)
      TextView mServiceName;
      @BindView(R.id.lin_service_bg)
      LinearLayout linearLayout;
      @BindView(R.id.image_doctor_service_zwt_left)
      ImageView imageViewLeft;
      @BindView(R.id.image_doctor_service_zwt_right)
      ImageView imageViewRight;

      ViewHolderDoctorService(View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
      }
   }
}
