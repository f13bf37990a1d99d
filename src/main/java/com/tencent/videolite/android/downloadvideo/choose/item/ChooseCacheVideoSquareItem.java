/*
 * Binds one cell of the download-choice list, in a square layout, from a ChooseCacheItemModel. It
 * follows the same steps as the Sliver item but resizes no frame. Each method first looks up a
 * redirector under class id 8623 and a method index; when one exists, it hands the call over and
 * skips its own body. Otherwise createHolder wraps the item_cache_video_square view in a
 * CacheItemHolder. bindView fills the title, marks, title style, download icon and checkbox from
 * mModel, then sets both listeners on the container; playing items also get a bold title.
 */
package com.tencent.videolite.android.downloadvideo.choose.item;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.downloadvideo.manage.widget.DownloadVideoCheckView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ui.util.DebounceClickListener;
import app.ui.mark.MarkLabel;

/**
 * 下载选择列表的方形视频项
 */
public class ChooseCacheVideoSquareItem extends SimpleItem<ChooseCacheItemModel> {
    /**
     * super(model) runs before the redirector lookup; when a redirector exists it receives this
     * item and the model, and the constructor does nothing more either way.
     */
    public ChooseCacheVideoSquareItem(ChooseCacheItemModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8623, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    /**
     * A null decorList returns before any visibility change, leaving the label view as the last
     * bind set it. Otherwise the built MarkLabel list decides between showing the view with those
     * labels and hiding it.
     */
    private void bindMarkLabel(CacheItemHolder holder, ArrayList<Decor> decorList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8623, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, holder, decorList);
            return;
        }
        if (decorList == null) {
            return;
        }
        ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(decorList);
        if (!Utils.isEmpty(markLabels)) {
            UIHelper.setViewVisibility(holder.markLabelView, View.VISIBLE);
            holder.markLabelView.setLabelAttr(markLabels);
        } else {
            UIHelper.setViewVisibility(holder.markLabelView, View.GONE);
        }
    }

    /**
     * Colour and typeface are both set in each branch. A reused cell that was bold and
     * color_d7000f for a playing item returns to a normal typeface and c1 when bound to one that
     * is not playing.
     */
    private void updateTitleStyle(CacheItemHolder holder, Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8623, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, holder, context);
            return;
        }
        if (mModel.isItemPlaying()) {
            holder.tvVideoName.setTextColor(context.getResources().getColor(R.color.color_d7000f));
            holder.tvVideoName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.tvVideoName.setTextColor(context.getResources().getColor(R.color.c1));
            holder.tvVideoName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    // 1：下载中；0、2：等待；3：已完成；其他：隐藏
    private void updateDownloadState(ImageView ivDownloadStateView, int downloadState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8623, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, ivDownloadStateView, Integer.valueOf(downloadState));
            return;
        }
        // Example: state 0 and state 2 both reach showDownloadWaiting, which uses the same
        // ic_cache_downloading drawable as state 1; state 3 shows ic_cache_download_completed, and
        // anything else, such as 5, hides the icon.
        if (downloadState == 1) {
            showDownloading(ivDownloadStateView);
        } else if (downloadState == 0
                || downloadState == 2) {
            showDownloadWaiting(ivDownloadStateView);
        } else if (downloadState == 3) {
            showDownloadCompleted(ivDownloadStateView);
        } else {
            hideDownloadState(ivDownloadStateView);
        }
    }


    private void showDownloadCompleted(ImageView ivDownloadStateView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8623, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, ivDownloadStateView);
            return;
        }
        // The drawable is set before visibility, so the icon shown always matches the state just
        // passed in.
        ivDownloadStateView.setImageDrawable(ivDownloadStateView.getResources().getDrawable(R.drawable.ic_cache_download_completed));
        AppUIUtils.setVisibility(ivDownloadStateView, true);
    }

    private void showDownloading(ImageView ivDownloadStateView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8623, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, ivDownloadStateView);
            return;
        }
        ivDownloadStateView.setImageDrawable(ivDownloadStateView.getResources().getDrawable(R.drawable.ic_cache_downloading));
        AppUIUtils.setVisibility(ivDownloadStateView, true);
    }

    private void hideDownloadState(ImageView ivDownloadStateView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8623, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, ivDownloadStateView);
            return;
        }
        // The previous drawable remains on the hidden view; every show method replaces it before
        // the view becomes visible again.
        AppUIUtils.setVisibility(ivDownloadStateView, false);
    }

    private void showDownloadWaiting(ImageView ivDownloadStateView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8623, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, ivDownloadStateView);
            return;
        }
        // Same drawable as showDownloading, so the waiting and downloading states show the same
        // icon.
        ivDownloadStateView.setImageDrawable(ivDownloadStateView.getResources().getDrawable(R.drawable.ic_cache_downloading));
        AppUIUtils.setVisibility(ivDownloadStateView, true);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8623, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, viewHolder, Integer.valueOf(i), list);
            return;
        }
        CacheItemHolder holder = (CacheItemHolder) viewHolder;
        Context context = viewHolder.itemView.getContext();

        // Missing origin data clears the title and hides the state icon, then returns; labels,
        // title style, checkbox and listeners stay as an earlier bind left them.
        if (mModel.mOriginData == null) {
            holder.tvVideoName.setText("");
            hideDownloadState(holder.ivDownloadStateView);
            return;
        }

        // A null or empty title still writes an empty string, so text from a previously bound item
        // does not linger.
        if (!TextUtils.isEmpty(mModel.mOriginData.title)) {
            holder.tvVideoName.setText(mModel.mOriginData.title);
        } else {
            holder.tvVideoName.setText("");
        }
        bindMarkLabel(holder, mModel.mOriginData.decorList);
        updateTitleStyle(holder, context);
        updateDownloadState(holder.ivDownloadStateView, mModel.getDownloadState());
        if (mModel.isEditMode()) {
            UIHelper.setViewVisibility(holder.checkbox, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(holder.checkbox, View.GONE);
        }
        // Selection is written whether or not the checkbox is visible, so turning on edit mode
        // shows the model's current choice once the cell is bound again.
        holder.checkbox.select(mModel.isSelected());
        // Each bind wraps the current item click listener in a fresh DebounceClickListener and
        // sets it on flContainer, replacing the earlier one.
        holder.flContainer.setOnClickListener(new DebounceClickListener(getOnItemClickListener()));
        // Unlike the Sliver row, the long-click listener goes on the same container as the click
        // listener, not on the checkbox.
        holder.flContainer.setOnLongClickListener(getOnItemLongClickListener());
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8623, (short) 3);
        // The default holder finds its views by id in itemView, so itemView must come from the
        // layout given by getLayoutId.
        return redirector != null ? (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView) : new CacheItemHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8623, (short) 2);
        // A redirector's result is unboxed, so it has to return a non-null Integer.
        return redirector != null ? ((Integer) redirector.redirect((short) 2, this)).intValue() : R.layout.item_cache_video_square;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8623, (short) 12);
        // bindView casts every holder it gets to this file's CacheItemHolder, so holders for this
        // view type must be built by createHolder here.
        return redirector != null ? ((Integer) redirector.redirect((short) 12, this)).intValue() : ItemViewTypes.CHOOSE_CACHE_VIDEO_SQUARE;
    }

    /**
     * Keeps references to the cell's child views, found once, for use on every bind.
     */
    public static class CacheItemHolder extends RecyclerView.ViewHolder {
        public FrameLayout flContainer;
        public TextView tvVideoName;
        public DownloadVideoCheckView checkbox;
        public MarkLabelView markLabelView;
        public ImageView ivDownloadStateView;

        public CacheItemHolder(View itemView) {
            super(itemView);
            // This holder uses class id 8622, apart from the item's 8623; if a redirector answers,
            // the findViewById lookups are skipped and the fields stay null unless it sets them.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8622, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            flContainer = itemView.findViewById(R.id.fl_container);
            tvVideoName = itemView.findViewById(R.id.tv_video_name);
            checkbox = itemView.findViewById(R.id.checkbox);
            markLabelView = itemView.findViewById(R.id.poster_marklabel);
            ivDownloadStateView = itemView.findViewById(R.id.iv_download_state_view);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> extras) {
        // No action is bound when there is no redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8623, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, extras);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8623, (short) 14);
        // Returns null unless a redirector provides impression data.
        return redirector != null ? redirector.redirect((short) 14, this) : null;
    }

    @Override
    public boolean isFullSpanViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8623, (short) 15);
        // False by default, so the cell is not flagged as full span; a redirector must return a
        // non-null Boolean since it is unboxed.
        return redirector != null ? ((Boolean) redirector.redirect((short) 15, this)).booleanValue() : false;
    }
}
