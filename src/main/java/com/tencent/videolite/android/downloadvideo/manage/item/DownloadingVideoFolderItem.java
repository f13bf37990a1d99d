/*
 * Renders one folder row in the list of videos still downloading, summing up a group with a cover,
 * a video count, a progress bar and a state line. bindView reads all of its data from the model's
 * mOriginData. It picks one of four looks from OfflineCacheManager and getPageIndex, then sets the
 * edit-mode checkbox, the click listener and the report tags. Each method first asks
 * PatchRedirectCenter for a redirector keyed by a class number and a method slot. When one is
 * returned, the call is handed to it and the local body does not run.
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
import com.tencent.videolite.android.downloadvideo.manage.model.DownloadingVideoFolderModel;
import com.tencent.videolite.android.downloadvideo.manage.widget.DownloadStateBackgroundView;
import com.tencent.videolite.android.downloadvideo.manage.widget.DownloadVideoCheckView;
import com.tencent.videolite.android.downloadvideo.manage.widget.NoTouchSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.mark.MarkLabel;
import app.offline.download.OfflineCacheManager;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import video.offline.download.CacheErrorMessages;
import app.cache.selection.VideoCacheSelection;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.StorageUtils;

/**
 * 描述: 正在下载中
 *
 */
public class DownloadingVideoFolderItem extends SimpleItem<DownloadingVideoFolderModel> {

    /**
     * Holds the row's child views, found once per inflated layout so that each later bindView on a
     * recycled row can reuse them without new lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rlDownload;
        public DownloadVideoCheckView checkbox;
        public LiteImageView ivCover;
        public MarkLabelView markLabelView;
        public DownloadStateBackgroundView dbDownloadStateBg;
        public LinearLayout llDownloading;
        public TextView tvDownloadingTip;
        public TextView tvDownloadingTitle;
        public NoTouchSeekBar pbDownloading;
        public TextView tvDownloadingState;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder uses a different redirector class key from the enclosing item, so its
            // slot 1 is separate from the item constructor's slot 1.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8671, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            rlDownload = itemView.findViewById(R.id.rl_download);
            checkbox = itemView.findViewById(R.id.checkbox);
            ivCover = itemView.findViewById(R.id.iv_cover);
            markLabelView = itemView.findViewById(R.id.poster_marklabel);
            dbDownloadStateBg = itemView.findViewById(R.id.db_download_state_bg);
            llDownloading = itemView.findViewById(R.id.ll_downloading);
            tvDownloadingTip = itemView.findViewById(R.id.tv_downloading_tip);
            tvDownloadingTitle = itemView.findViewById(R.id.tv_downloading_title);
            pbDownloading = itemView.findViewById(R.id.pb_downloading);
            tvDownloadingState = itemView.findViewById(R.id.tv_downloading_state);
            // With a maximum of 100, bindView's setProgress((int) getScale()) fills the bar in
            // hundredths; a scale of 37.8 is truncated to 37 and shows 37 of 100.
            pbDownloading.setMax(100);
        }
    }

    /**
     * The model is stored by the SimpleItem constructor before the redirector is asked, so mModel
     * is set even when a redirector handles this call.
     */
    public DownloadingVideoFolderItem(DownloadingVideoFolderModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8672, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    /**
     * bindView casts the holder it receives to this nested ViewHolder, so the holder made here
     * must be that type.
     */
    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8672, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8672, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_downloading_video_folder;
    }

    /**
     * This type differs from the per-video row's TYPE_DOWNLOADING_ITEM, which keeps holders of the
     * two row layouts apart when the list recycles them.
     */
    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8672, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.TYPE_DOWNLOADING_FOLDER_ITEM;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8672, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        // A missing model or origin data ends the bind with nothing set, so a recycled holder
        // keeps whatever the previous row put in it.
        if (mModel == null || mModel.mOriginData == null) {
            return;
        }
        // The placeholder and the error image are the same drawable, and the corner radius of 6 dp
        // is converted to pixels before it is applied.
        ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setRoundedCorners(AppUtils.dip2px(6.0f)).loadString(holder.ivCover, mModel.mOriginData.getCoverImage()).execute();
        // The active-state check comes before the page index, so a row with page index 1 still
        // shows the red error text and pause icon when this check is true.
        if (OfflineCacheManager.getInstance().isStateActive(mModel.mOriginData.getSortOrder())) {
            holder.dbDownloadStateBg.setData(R.drawable.ic_cache_pause);
            holder.tvDownloadingState.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_d7000f));
            holder.pbDownloading.setProgressDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.seekbar_cache_video));
            holder.tvDownloadingState.setText(CacheErrorMessages.getErrorMessage(mModel.mOriginData.getSortOrder()));
        } else {
            // Page index 1 is the only case with the downloading progress drawable and icon;
            // getRatio() is truncated to a long and formatted as a speed.
            if (1 == mModel.mOriginData.getPageIndex()) {
                holder.dbDownloadStateBg.setData(R.drawable.ic_cache_conduct);
                holder.tvDownloadingState.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_747884));
                holder.pbDownloading.setProgressDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.seekbar_cacheing_video));
                holder.tvDownloadingState.setText(StorageUtils.formatSpeed((long) mModel.mOriginData.getRatio()));
            } else if (mModel.mOriginData.getPageIndex() == 0) { //未开始
                holder.dbDownloadStateBg.setData(R.drawable.ic_cache_pause);
                holder.tvDownloadingState.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_747884));
                holder.pbDownloading.setProgressDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.seekbar_cache_video));
                holder.tvDownloadingState.setText(StorageUtils.formatSpeed((long) mModel.mOriginData.getRatio()));
                holder.tvDownloadingState.setText("等待中");
            } else {
                holder.dbDownloadStateBg.setData(R.drawable.ic_cache_pause);
                holder.tvDownloadingState.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_d7000f));
                holder.pbDownloading.setProgressDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.seekbar_cache_video));
                holder.tvDownloadingState.setText("已暂停");
            }
        }
        // The count comes from the model itself, not from mOriginData, so the folder can report a
        // number of videos other than the single origin entry.
        holder.tvDownloadingTip.setText("正在缓存" + mModel.getNumber() + "个视频");
        holder.tvDownloadingTitle.setText(mModel.mOriginData.getVideoKey());
        holder.pbDownloading.setProgress((int) mModel.mOriginData.getScale());
        // The cast requires mOriginData to be a VideoCacheSelection; any other type makes bindView
        // throw a ClassCastException.
        bindMarkLabel(holder, ((VideoCacheSelection) mModel.mOriginData).getDecors());
        // Both branches set the visibility because a recycled holder may come from a row bound in
        // the other mode.
        if (mModel.isEditMode()) {
            UIHelper.setViewVisibility(holder.checkbox, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(holder.checkbox, View.GONE);
        }
        // The selection is applied even while the checkbox is hidden, so it is already right when
        // edit mode turns on.
        holder.checkbox.select(mModel.isSelected());
        holder.rlDownload.setOnClickListener(getOnItemClickListener());

        HashMap map = new HashMap();
        // The element id and the (empty) parameter map tag the whole row container for the report
        // provider.
        ReportCenter.getReportProvider().setElementId(holder.rlDownload, "cache_cover_processing");
        ReportCenter.getReportProvider().setElementParams(holder.rlDownload, map);
    }

    /**
     * No local body: without a redirector, actions passed here are ignored.
     */
    @Override
    public void bindAction(HashMap<Integer, Object> actions) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8672, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, actions);
        }
    }

    /**
     * Returns null unless a redirector supplies a value.
     */
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8672, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this);
        }
        return null;
    }

    /**
     * A null decor list returns before any visibility change, so the label view keeps the state
     * from the holder's last bind; a list that yields no marks hides the view instead.
     */
    private void bindMarkLabel(ViewHolder holder, List<Decor> decors) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8672, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, holder, decors);
            return;
        }
        if (decors == null) {
            return;
        }
        ArrayList<MarkLabel> marks = ONAViewHelper.buildDecorList(decors);
        if (!Utils.isEmpty(marks)) {
            holder.markLabelView.setVisibility(View.VISIBLE);
            holder.markLabelView.setLabelAttr(marks);
        } else {
            holder.markLabelView.setVisibility(View.GONE);
        }
    }
}
