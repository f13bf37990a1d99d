/*
 * A recycler list item for one cached video folder entry. bindView fills a ViewHolder from the
 * model's origin data: it loads the cover image with rounded corners, sets the title, builds a
 * watch-progress line from two counters, shows a formatted size and the corner labels, toggles the
 * edit-mode checkbox, and tags the row for reporting. The ViewHolder looks up every child view
 * once, and bindMarkLabel turns the decor list into labels for the mark view. Each method first
 * offers its call to a redirector from PatchRedirectCenter and uses the local body only when none
 * is returned.
 */
package com.tencent.videolite.android.downloadvideo.manage.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.downloadvideo.manage.model.DownloadVideoFolderModel;
import com.tencent.videolite.android.downloadvideo.manage.widget.DownloadVideoCheckView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.selection.VideoCacheSelection;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.mark.MarkLabel;
import app.ui.util.StorageUtils;

public class DownloadVideoFolderItem extends SimpleItem<DownloadVideoFolderModel> {

    public DownloadVideoFolderItem(DownloadVideoFolderModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8668, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8668, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_download_video;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8668, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8668, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder videoHolder = (ViewHolder) holder;
        // With a null model or null origin data nothing is bound, so a recycled holder keeps the
        // previous item's contents.
        if (null != mModel && null != mModel.mOriginData) {
            // The same placeholder drawable serves for loading and for errors, and the corner
            // radius is 6dp converted by AppUtils.dip2px.
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setRoundedCorners(AppUtils.dip2px(6f))
                    .loadString(videoHolder.ivCover, mModel.mOriginData.getCoverImage())
                    .execute();

            videoHolder.tvDownloadTitle.setText(mModel.mOriginData.getVideoKey());
            // Here getRetryCount is shown as the video count and getStatus as the watched count. A
            // status of 0 gives "N videos, not watched"; a status equal to the count gives
            // "finished". Any other value gives both numbers, so a count of 5 with a status of 2
            // shows 5 videos with 2 watched. Because 0 is tested first, a count of 0 with a status
            // of 0 shows "not watched".
            if (mModel.mOriginData.getStatus() == 0) {
                videoHolder.tvDownloadState.setText(mModel.mOriginData.getRetryCount() + "个视频-未观看");
            } else if (mModel.mOriginData.getRetryCount() == mModel.mOriginData.getStatus()) {
                videoHolder.tvDownloadState.setText("已看完");
            } else {
                videoHolder.tvDownloadState.setText(mModel.mOriginData.getRetryCount() + "个视频-" + mModel.mOriginData.getStatus() + "个已观看");
            }

            videoHolder.tvDownloadSize.setText(StorageUtils.formatSize(mModel.mOriginData.getDuration()));
            // The cast requires mOriginData to be a VideoCacheSelection, or ClassCastException is
            // thrown.
            bindMarkLabel(videoHolder, ((VideoCacheSelection) mModel.mOriginData).getExtraDecors());

            // The checkbox is shown only in edit mode, but its selected state is set in both
            // modes, so it already matches the model when edit mode turns on.
            if (mModel.isEditMode()) {
                UIHelper.setViewVisibility(videoHolder.checkbox, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(videoHolder.checkbox, View.GONE);
            }
            videoHolder.checkbox.select(mModel.isSelected());
            // The click listener goes on rlDownload rather than on the whole item view.
            videoHolder.rlDownload.setOnClickListener(getOnItemClickListener());
            // A fresh map is built on each bind: item_type is the fixed value 3 and item_id is the
            // origin data's name. Both are attached, with the element id cache_cover, to the same
            // view that takes the clicks.
            Map<String, Object> params = new HashMap<>();
            params.put("item_type", 3);
            params.put("item_id", mModel.mOriginData.getName());
            ReportCenter.getReportProvider().setElementId(videoHolder.rlDownload, "cache_cover");
            ReportCenter.getReportProvider().setElementParams(videoHolder.rlDownload, params);
        }
    }


    /**
     * 绑定角标
     */
    private void bindMarkLabel(ViewHolder videoHolder, List<Decor> decorList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8668, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, videoHolder, decorList);
            return;
        }
        // A null list returns before markLabelView is touched, so its visibility and labels are
        // left as they were; any non-null list sets its visibility.
        if (decorList == null) {
            return;
        }
        ArrayList<MarkLabel> returnList = ONAViewHelper.buildDecorList(decorList);
        // The label view is shown only when ONAViewHelper.buildDecorList yields at least one
        // label; an empty result hides it.
        if (!Utils.isEmpty(returnList)) {
            videoHolder.markLabelView.setVisibility(View.VISIBLE);
            videoHolder.markLabelView.setLabelAttr(returnList);
        } else {
            videoHolder.markLabelView.setVisibility(View.GONE);
        }
    }


    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8668, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.DOWNLOAD_VIDEO_FOLDER;
    }


    @Override
    public void bindAction(HashMap<Integer, Object> actions) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8668, (short) 7);
        if (redirector != null) {
            // Without a redirector this method has no effect, since nothing follows the check.
            redirector.redirect((short) 7, this, actions);
        }
    }


    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8668, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this);
        }
        // Returns null whenever no redirector answers.
        return null;
    }


    /**
     * Caches the child views of item_download_video so that each bind reuses them instead of
     * searching the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DownloadVideoCheckView checkbox;
        public LiteImageView ivCover;
        public LinearLayout llDownload;
        public TextView tvDownloadTitle;
        public TextView tvDownloadState;
        public TextView tvDownloadSize;
        public RelativeLayout rlDownload;
        public MarkLabelView markLabelView;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8667, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                // Returning here skips every lookup, so all fields stay null unless the redirector
                // sets them.
                return;
            }
            // Each cast expects the layout to use the matching view class for its id; a different
            // class would throw ClassCastException when the holder is built.
            rlDownload = (RelativeLayout) itemView.findViewById(R.id.rl_download);
            checkbox = (DownloadVideoCheckView) itemView.findViewById(R.id.checkbox);
            ivCover = (LiteImageView) itemView.findViewById(R.id.iv_cover);
            markLabelView = (MarkLabelView) itemView.findViewById(R.id.poster_marklabel);
            llDownload = (LinearLayout) itemView.findViewById(R.id.ll_download);
            tvDownloadTitle = (TextView) itemView.findViewById(R.id.tv_download_title);
            tvDownloadState = (TextView) itemView.findViewById(R.id.tv_download_state);
            tvDownloadSize = (TextView) itemView.findViewById(R.id.tv_download_size);

        }
    }
}
