/*
 * Renders a mixed list of posts in a RecyclerView with two row layouts picked by each item's
 * showFlag: flags 1, 2 and 4 share the text-and-picture layout, and flag 3 uses the article
 * layout. Binding a text row measures its content once per contentId and records in mTextStateList
 * whether it runs past six lines, so the fold state outlives view recycling. Each row's more
 * button opens a popup, whose actions pass through confirm dialogs to the single
 * OnItemClickListener as a contentId plus an action string. Tapping an article row opens the
 * detail screen, and a lone picture opens the photo viewer.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.module.main.ArticleDetailActivity;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;
import com.eldaza.futang.doctor.module.main.entity.HealthNumberLIstBean;
import com.eldaza.futang.doctor.module.main.entity.PicsBean;
import com.eldaza.futang.doctor.module.photo.PhotoViewActivity;
import com.eldaza.futang.doctor.utils.NineGridTestLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康号列表适配器
 */
public class HealthNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private List<HealthNumberLIstBean> mDataList;
    private Context mActivity;
    /**
     * These codes must equal the showFlag values in the data, because getItemViewType hands the
     * flag through unchanged.
     */
    private final int VIEW_ARTICLE = 3;
    private final int VIEW_FULLPICTURE = 1;
    private final int VIEW_IMAGE_TEXT = 2;
    private final int VIEW_TEXT = 4;
    /**
     * Maps contentId to one of the STATE_ values below, and a missing key reads as STATE_UNKNOW,
     * meaning not yet measured. Entries are only ever added or overwritten, so a post keeps its
     * state for the adapter's lifetime.
     */
    private SparseArray<Integer> mTextStateList;//短文本文字监听状态
    /**
     * Text that lays out to more than six lines is cut to six and gets the "全文" toggle; six or
     * fewer lines show in full.
     */
    private final int MAX_LINE_COUNT = 6;// 最大显示行数
    private final int STATE_UNKNOW = -1;
    private final int STATE_NOT_OVERFLOW = 1;
    private final int STATE_COLLAPSED = 2;
    private final int STATE_EXPANDED = 3;

    public HealthNumberAdapter(Context activity, List<HealthNumberLIstBean> dataList) {
        this.mActivity = activity;
        // The caller's list object itself is kept, so later edits to it appear once the caller
        // notifies the adapter.
        this.mDataList = dataList;
        mLayoutInflater = LayoutInflater.from(activity);
        mTextStateList = new SparseArray<>();
    }

    @Override
    public int getItemViewType(int position) {
        // The flag is used directly as the view type, so it must be one of 1 to 4 for
        // onCreateViewHolder to choose a layout.
        return mDataList.get(position).getShowFlag();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case VIEW_FULLPICTURE:
            case VIEW_IMAGE_TEXT:
            case VIEW_TEXT:
                view = mLayoutInflater.inflate(R.layout.health_number_list_item1, null);
                viewHolder = new ViewHolderDynamic(view);
                break;
            case VIEW_ARTICLE:
                view = mLayoutInflater.inflate(R.layout.health_number_list_item, null);
                viewHolder = new ViewHolderAeticle(view);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder2, int position) {
        // A text row first picks how its pictures show by their count, then fills the text, likes
        // and pin icon, then restores or measures the fold state.
        final HealthNumberLIstBean healthNumberLIstBean = mDataList.get(position);
        if (holder2 instanceof ViewHolderDynamic) {
            List<PicsBean> pics = healthNumberLIstBean.getPics();
            // No pictures hides both picture views, exactly one shows the single large image, and
            // two or more fill the grid; for example, three pictures make the grid visible and the
            // single image gone.
            if (pics.size() == 0) {
                ((ViewHolderDynamic) holder2).mNineGridlayout.setVisibility(View.GONE);
                ((ViewHolderDynamic) holder2).mImageOne.setVisibility(View.GONE);

            } else if (pics.size() == 1) {
                ((ViewHolderDynamic) holder2).mNineGridlayout.setVisibility(View.GONE);
                ((ViewHolderDynamic) holder2).mImageOne.setVisibility(View.VISIBLE);
                // The row loads the thumbnail URL, while the click below hands the full-size URL
                // to the viewer.
                Glide.with(mActivity)
                        .load(pics.get(0).getThuUrl())
                        .placeholder(R.drawable.image_default)
                        .into(((ViewHolderDynamic) holder2).mImageOne);
                ((ViewHolderDynamic) holder2).mImageOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The viewer gets a one-element list and opens at index 0.
                        ArrayList<String> imgList = new ArrayList<>();
                        imgList.add(pics.get(0).getUrl());
                        Intent intent = new Intent(mActivity, PhotoViewActivity.class);
                        intent.putExtra("position", 0);
                        intent.putStringArrayListExtra("imgList", imgList);
                        mActivity.startActivity(intent);
                    }
                });
            } else {
                ((ViewHolderDynamic) holder2).mNineGridlayout.setVisibility(View.VISIBLE);
                ((ViewHolderDynamic) holder2).mImageOne.setVisibility(View.GONE);
                ((ViewHolderDynamic) holder2).mNineGridlayout.setUrlList(pics);
            }
            ((ViewHolderDynamic) holder2).mTvTime.setText(healthNumberLIstBean.getCreateDate());
            // Empty or null content hides the text view so it takes no space.
            if (!TextUtils.isEmpty(healthNumberLIstBean.getContent())) {
                ((ViewHolderDynamic) holder2).tvContent.setVisibility(View.VISIBLE);
                ((ViewHolderDynamic) holder2).tvContent.setText(healthNumberLIstBean.getContent());

            } else {
                ((ViewHolderDynamic) holder2).tvContent.setVisibility(View.GONE);
            }
            ((ViewHolderDynamic) holder2).tvLikeNum.setText(healthNumberLIstBean.getLikeNum());
            // A top value of 1 marks a pinned post, and any other value hides the pin icon.
            if (healthNumberLIstBean.getTop() == 1) {
                ((ViewHolderDynamic) holder2).tvTop.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderDynamic) holder2).tvTop.setVisibility(View.GONE);
            }
            ((ViewHolderDynamic) holder2).tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initPopuwindow(((ViewHolderDynamic) holder2).tvMore, healthNumberLIstBean);
                }
            });
            // Keying by contentId rather than position keeps each post's fold state when rows are
            // recycled or shift.
            int status = mTextStateList.get(healthNumberLIstBean.getContentId(), STATE_UNKNOW);

            // Unmeasured text gets a one-shot pre-draw listener, which runs after layout, so
            // getLineCount reflects the real wrapping before anything is drawn.
            if (status == STATE_UNKNOW) {
                ((ViewHolderDynamic) holder2).tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        ((ViewHolderDynamic) holder2).tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                        // For example, content wrapping to nine lines is cut to six, shows "全文"
                        // and is stored as STATE_COLLAPSED, while four lines hide the toggle and
                        // store STATE_NOT_OVERFLOW.
                        if (((ViewHolderDynamic) holder2).tvContent.getLineCount() > MAX_LINE_COUNT) {
                            ((ViewHolderDynamic) holder2).tvContent.setMaxLines(MAX_LINE_COUNT);
                            ((ViewHolderDynamic) holder2).expandOrFold.setVisibility(View.VISIBLE);
                            ((ViewHolderDynamic) holder2).expandOrFold.setText("全文");
                            mTextStateList.put(healthNumberLIstBean.getContentId(), STATE_COLLAPSED);
                        } else {
                            ((ViewHolderDynamic) holder2).expandOrFold.setVisibility(View.GONE);
                            mTextStateList.put(healthNumberLIstBean.getContentId(), STATE_NOT_OVERFLOW);
                        }
                        // Returning true lets the pending draw go ahead with the limit just set.
                        return true;
                    }
                });
                ((ViewHolderDynamic) holder2).tvContent.setMaxLines(Integer.MAX_VALUE);
                ((ViewHolderDynamic) holder2).tvContent.setText(healthNumberLIstBean.getContent());
            } else {
                // Already-measured posts are restored directly without waiting for layout: a
                // hidden toggle, six lines with "全文", or all lines with "收起".
                switch (status) {
                    case STATE_NOT_OVERFLOW:
                        ((ViewHolderDynamic) holder2).expandOrFold.setVisibility(View.GONE);
                        break;
                    case STATE_COLLAPSED:
                        ((ViewHolderDynamic) holder2).tvContent.setMaxLines(MAX_LINE_COUNT);
                        ((ViewHolderDynamic) holder2).expandOrFold.setVisibility(View.VISIBLE);
                        ((ViewHolderDynamic) holder2).expandOrFold.setText("全文");
                        break;
                    case STATE_EXPANDED:
                        ((ViewHolderDynamic) holder2).tvContent.setMaxLines(Integer.MAX_VALUE);
                        ((ViewHolderDynamic) holder2).expandOrFold.setVisibility(View.VISIBLE);
                        ((ViewHolderDynamic) holder2).expandOrFold.setText("收起");
                        break;
                }
            }
            ((ViewHolderDynamic) holder2).expandOrFold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read at click time, not captured at bind, so repeated clicks
                    // keep toggling; for unmeasured or short text the click does nothing.
                    int status = mTextStateList.get(healthNumberLIstBean.getContentId(), STATE_UNKNOW);
                    if (status == STATE_COLLAPSED) {
                        ((ViewHolderDynamic) holder2).tvContent.setMaxLines(Integer.MAX_VALUE);
                        ((ViewHolderDynamic) holder2).expandOrFold.setText("收起");
                        mTextStateList.put(healthNumberLIstBean.getContentId(), STATE_EXPANDED);
                    } else if (status == STATE_EXPANDED) {
                        ((ViewHolderDynamic) holder2).tvContent.setMaxLines(MAX_LINE_COUNT);
                        ((ViewHolderDynamic) holder2).expandOrFold.setText("全文");
                        mTextStateList.put(healthNumberLIstBean.getContentId(), STATE_COLLAPSED);
                    }
                }
            });

        } else if (holder2 instanceof ViewHolderAeticle) {
            ((ViewHolderAeticle) holder2).mTvTime.setText(healthNumberLIstBean.getCreateDate());
            ((ViewHolderAeticle) holder2).tvLikeNum.setText(healthNumberLIstBean.getLikeNum());
            ((ViewHolderAeticle) holder2).tvTitle.setText(healthNumberLIstBean.getArticleTitle());
            ((ViewHolderAeticle) holder2).tvRead.setText(healthNumberLIstBean.getReadNum());
            // The article cover uses the smaller placeholder while it loads.
            Glide.with(mActivity)
                    .load(healthNumberLIstBean.getPicturelUrl())
                    .placeholder(R.drawable.image_default80)
                    .into(((ViewHolderAeticle) holder2).imageAeticle);
            if (healthNumberLIstBean.getTop() == 1) {
                ((ViewHolderAeticle) holder2).tvTop.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderAeticle) holder2).tvTop.setVisibility(View.GONE);
            }
            ((ViewHolderAeticle) holder2).tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initPopuwindow(((ViewHolderAeticle) holder2).tvMore, healthNumberLIstBean);
                }
            });
            ((ViewHolderAeticle) holder2).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the content URL, publish value and article id travel to the detail
                    // screen, packed into a new bean passed as "bean" together with type 1.
                    HealthAeticleBean healthAeticleBean = new HealthAeticleBean();
                    healthAeticleBean.setPublishUrl(healthNumberLIstBean.getContentUrl());
                    healthAeticleBean.setPublish(healthNumberLIstBean.getPublish());
                    healthAeticleBean.setArticleId(healthNumberLIstBean.getArticleId());
                    //查看文章详情页
                    Intent intent = new Intent(mActivity, ArticleDetailActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("bean", healthAeticleBean);
                    mActivity.startActivity(intent);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so an item's id changes whenever the list shifts.
        return position;
    }

    /**
     * 更多弹窗
     */
    private CustomPopWindow mCustomPopWindow;

    /**
     * Builds a new popup on each call and stores it in mCustomPopWindow, which every handler
     * inside dismisses. The field is assigned before show, so it is set by the time any tap can
     * run a handler, and only the newest popup is referenced.
     */
    private void initPopuwindow(View v, final HealthNumberLIstBean healthNumberLIstBean) {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.view_health_roof_popwindow, null);
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvDelete = contentView.findViewById(R.id.tv_delete);
        LinearLayout lin = contentView.findViewById(R.id.lin);
        // Tapping the outer container just closes the popup.
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
            }
        });
        // The second button reads "撤回" for articles and "删除" for the other three flags; the action
        // is chosen again by the same flag when it is tapped.
        switch (healthNumberLIstBean.getShowFlag()) {
            case VIEW_FULLPICTURE:
            case VIEW_IMAGE_TEXT:
                tvDelete.setText("删除");
                break;
            case VIEW_ARTICLE:
                tvDelete.setText("撤回");
                break;
            case VIEW_TEXT:
                tvDelete.setText("删除");
                break;
        }
        // The first button toggles pinning: pinned posts offer unpinning and report "unTop", and
        // the others report "top".
        if (healthNumberLIstBean.getTop() == 1) {
            tvCancle.setText("取消置顶");
        } else {
            tvCancle.setText("置顶");
        }
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    if (healthNumberLIstBean.getTop() == 1) {
                        onItemClickListener.onClick(healthNumberLIstBean.getContentId(), "unTop");
                    } else {
                        onItemClickListener.onClick(healthNumberLIstBean.getContentId(), "top");
                    }
                    mCustomPopWindow.dissmiss();
                }
            }
        });
        // Articles go to the withdraw dialog and other posts to the delete dialog. Neither dialog
        // appears without a listener, and the popup closes in every case.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    if (healthNumberLIstBean.getShowFlag() == VIEW_ARTICLE) {
                        showDialog(healthNumberLIstBean);
                    } else {
                        showDeleteDialog(healthNumberLIstBean);
                    }
                }
                mCustomPopWindow.dissmiss();
            }
        });
        // With focus and outside-tap dismissal enabled, a tap outside the popup closes it, and the
        // dismiss callback does nothing extra.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mActivity)
                .setView(contentView)
                .setFocusable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .create();
        mCustomPopWindow.show(v, 50, 30);
    }

    /**
     * ButterKnife fills the annotated fields through the generated binding when this holder is
     * constructed, so every id must exist in the inflated row.
     */
    static class ViewHolderDynamic extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv_ngrid_layout)
        NineGridTestLayout mNineGridlayout;
        @BindView(R.id.image_one)
        ImageView mImageOne;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.desc_op_tv)
        TextView expandOrFold;//全文按钮
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.tv_top)
        ImageView tvTop;
        @BindView(R.id.tv_More)
        TextView tvMore;

        ViewHolderDynamic(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Filled by ButterKnife on construction from the article layout, so every annotated id must
     * exist in that row.
     */
    static class ViewHolderAeticle extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.tv_top)
        ImageView tvTop;
        @BindView(R.id.tv_Read)
        TextView tvRead;
        @BindView(R.id.tv_Title)
        TextView tvTitle;
        @BindView(R.id.image_Aeticle)
        ImageView imageAeticle;
        @BindView(R.id.tv_More)
        TextView tvMore;

        ViewHolderAeticle(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only one listener is held, so setting another replaces it, and while it is null every popup
     * action does nothing.
     */
    private HealthNumberAdapter.OnItemClickListener onItemClickListener;

    /**
     * Receives the post's contentId and one of "top", "unTop", "del" or "withdraw".
     */
    public interface OnItemClickListener {
        void onClick(int id, String type);
    }

    public void setOnItemClickListener(HealthNumberAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Reports "del" only from the positive button, then dismisses; the post is not removed from
     * the list here.
     */
    public void showDeleteDialog(final HealthNumberLIstBean healthNumberLIstBean) {
        BchMaterialDialog.getInstance().create(mActivity)
                .content("确定删除吗？")
                .positiveText("删除")
                .negativeText("取消")
                .positiveColor(mActivity.getResources().getColor(R.color.health_delete))
                .negativeColor(mActivity.getResources().getColor(R.color.colorPrimary))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(healthNumberLIstBean.getContentId(), "del");
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Same confirm flow for articles, reporting "withdraw" from the positive button and then
     * dismissing.
     */
    public void showDialog(final HealthNumberLIstBean healthNumberLIstBean) {
        BchMaterialDialog.getInstance().create(mActivity)
                .title("确定撤回吗？")
                .content("文章撤回后将不再显示在医生说，但还保留在您的患教库中，点赞数和阅读量都将保留。")
                .positiveText("确定")
                .negativeText("取消")
                .positiveColor(mActivity.getResources().getColor(R.color.colorPrimary))
                .negativeColor(mActivity.getResources().getColor(R.color.color_c808080))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(healthNumberLIstBean.getContentId(), "withdraw");
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }


}
