/*
 * Renders one row per video that is still downloading, with its cover, title, progress bar, size
 * and a state line. bindView reads mOriginData and picks one of four states from
 * OfflineCacheManager and getPageIndex. For the paused state, the text is then refined from region
 * and category, the VIP resolution entries, the cached flag, and the login and VIP status. Every
 * method first asks PatchRedirectCenter for a redirector; when one is returned, the call goes to
 * it instead. The row ends with the edit-mode checkbox, the click listener and report parameters
 * that carry the video URL.
 */
package com.tencent.videolite.android.downloadvideo.manage.item;

import android.text.TextUtils;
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
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.datamodel.cctvjce.CacheVideoFileSizeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.downloadvideo.manage.model.DownloadingVideoModel;
import com.tencent.videolite.android.downloadvideo.manage.widget.DownloadVideoCheckView;
import com.tencent.videolite.android.downloadvideo.manage.widget.NoTouchSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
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
public class DownloadingVideoItem extends SimpleItem<DownloadingVideoModel> {

    /**
     * Caches the row's views once per inflated layout; bindView casts to this type, so
     * createHolder must build it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rlDownload;
        public DownloadVideoCheckView checkbox;
        public LiteImageView ivCover;
        public MarkLabelView markLabelView;
        public LinearLayout llDownload;
        public TextView tvDownloadTitle;
        public NoTouchSeekBar pbDownload;
        public TextView tvDownloadState;
        public TextView tvDownloadSize;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8673, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            rlDownload = itemView.findViewById(R.id.rl_download);
            checkbox = itemView.findViewById(R.id.checkbox);
            ivCover = itemView.findViewById(R.id.iv_cover);
            markLabelView = itemView.findViewById(R.id.poster_marklabel);
            llDownload = itemView.findViewById(R.id.ll_download);
            tvDownloadTitle = itemView.findViewById(R.id.tv_download_title);
            pbDownload = itemView.findViewById(R.id.pb_download);
            tvDownloadState = itemView.findViewById(R.id.tv_download_state);
            tvDownloadSize = itemView.findViewById(R.id.tv_download_size);
            // A maximum of 100 means getScale() is shown in hundredths after the int cast: a scale
            // of 62.4 shows as 62.
            pbDownload.setMax(100);
        }
    }

    /**
     * SimpleItem stores the model first; the redirector call that follows has nothing after it to
     * skip.
     */
    public DownloadingVideoItem(DownloadingVideoModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8674, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8674, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8674, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_downloading_video;
    }

    /**
     * This type is distinct from the folder row's type, so holders of the two layouts are not
     * mixed up on recycling.
     */
    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8674, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.TYPE_DOWNLOADING_ITEM;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8674, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        // With no model or origin data, nothing is bound, and a recycled row keeps its previous
        // content.
        if (mModel == null || mModel.mOriginData == null) {
            return;
        }
        ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setRoundedCorners(AppUtils.dip2px(6.0f)).loadString(holder.ivCover, mModel.mOriginData.getCoverImage()).execute();
        holder.tvDownloadTitle.setText(mModel.mOriginData.getVideoKey());
        holder.pbDownload.setProgress((int) mModel.mOriginData.getScale());

        // The branches are checked in order: the active-state check wins over every page index,
        // then 1, 0 and 2; any other page index sets no state text or colour at all, so a recycled
        // row keeps the previous values.
        if (OfflineCacheManager.getInstance().isStateActive(mModel.mOriginData.getSortOrder())) {
            holder.tvDownloadState.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_d7000f));
            holder.pbDownload.setProgressDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.seekbar_cache_video));
            holder.tvDownloadState.setText(CacheErrorMessages.getErrorMessage(mModel.mOriginData.getSortOrder()));
        } else if (1 == mModel.mOriginData.getPageIndex()) {
            holder.tvDownloadState.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_747884));
            holder.pbDownload.setProgressDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.seekbar_cacheing_video));
            holder.tvDownloadState.setText(StorageUtils.formatSpeed((long) mModel.mOriginData.getRatio()));
        } else if (mModel.mOriginData.getPageIndex() == 0) {//未开始
            holder.tvDownloadState.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_747884));
            holder.pbDownload.setProgressDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.seekbar_cache_video));
            holder.tvDownloadState.setText("等待中");
        } else if (2 == mModel.mOriginData.getPageIndex()) {//已暂停中
            holder.tvDownloadState.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_d7000f));
            holder.pbDownload.setProgressDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.seekbar_cache_video));
            // && binds tighter than ||, so this is true when region is non-empty and differs from
            // category, or when region is empty and category is not. Region "a" with category "b"
            // shows the retry text; region "" with category "b" also does; "" with "", or "a" with
            // "a", goes on to the checks below.
            if (!TextUtils.isEmpty(mModel.mOriginData.getRegion()) && !mModel.mOriginData.getRegion().equals(mModel.mOriginData.getCategory()) || TextUtils.isEmpty(mModel.mOriginData.getRegion()) && !TextUtils.isEmpty(mModel.mOriginData.getCategory())) {//文件发生变化，请点击重试
                holder.tvDownloadState.setText("文件发生变化，请点击重试");
            } else {
                // canplay starts true and is never set back to true, so one matching entry is
                // enough to block playback.
                boolean canplay = true;
                if (!Utils.isEmpty(((VideoCacheSelection) mModel.mOriginData).getFileSizes())) {
                    // The list is fetched again on each step and each pass; all entries are
                    // scanned with no early exit.
                    for (int i = 0; i < ((VideoCacheSelection) mModel.mOriginData).getFileSizes().size(); i++) {
                        CacheVideoFileSizeInfo cacheVideoFileSizeInfo = (CacheVideoFileSizeInfo) ((VideoCacheSelection) mModel.mOriginData).getFileSizes().get(i);
                        // The match is by exact string equality between the cache dir and the
                        // entry's resolution name; getCacheDir() returning null would throw here.
                        if (mModel.mOriginData.getCacheDir().equals(cacheVideoFileSizeInfo.resolutionName)) {
                            // An entry marked with this resolutionVip string blocks playback only
                            // for an account that is not VIP.
                            if ("1443".equals(cacheVideoFileSizeInfo.resolutionVip)) {//vip的清晰度
                                if (!AccountManager.getInstance().isVip()) {
                                    canplay = false;
                                }
                            }
                        }
                    }
                }
                // The cached flag takes precedence: when it is set, canplay is never consulted and
                // the text depends only on login and VIP status.
                if (mModel.mOriginData.isCached()) {
                    // A logged-out user gets the first error message; a logged-in user who is not
                    // VIP gets the second; only a VIP user sees the plain paused text.
                    if (!LoginServer.getInstance().isLoggedIn()) {
                        holder.tvDownloadState.setText(CacheErrorMessages.getErrorMessage(1300025));
                    } else {
                        if (!AccountManager.getInstance().isVip()) {
                            holder.tvDownloadState.setText(CacheErrorMessages.getErrorMessage(1300054));
                        } else {
                            holder.tvDownloadState.setText("已暂停");
                        }
                    }
                } else {
                    // For an uncached video, only the resolution scan decides between its error
                    // message and the plain paused text.
                    if (!canplay) {
                        holder.tvDownloadState.setText(CacheErrorMessages.getErrorMessage(1300056));
                    } else {
                        holder.tvDownloadState.setText("已暂停");
                    }
                }
            }
        }
        // The size label is formatted from getDuration(), not from the file size list used above.
        holder.tvDownloadSize.setText(StorageUtils.formatSize(mModel.mOriginData.getDuration()));
        // The cast requires mOriginData to be a VideoCacheSelection, as do the file size reads
        // above.
        bindMarkLabel(holder, ((VideoCacheSelection) mModel.mOriginData).getDecors());

        // Visibility is set in both modes because the holder may have been bound in the other mode
        // before.
        if (mModel.isEditMode()) {
            UIHelper.setViewVisibility(holder.checkbox, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(holder.checkbox, View.GONE);
        }
        // Selection is applied even while hidden, so the checkbox is correct as soon as edit mode
        // shows it.
        holder.checkbox.select(mModel.isSelected());
        holder.rlDownload.setOnClickListener(getOnItemClickListener());

        // The report parameters carry an item_type of 1 and the video URL as item_id.
        Map map = new HashMap();
        map.put("item_type", 1);
        map.put("item_id", mModel.mOriginData.getUrl());
        // An empty parameter map is set first, then the element id, then the filled map.
        ReportCenter.getReportProvider().setElementParams(holder.rlDownload, new HashMap<String, Object>());
        ReportCenter.getReportProvider().setElementId(holder.rlDownload, "cache_processing_video");
        ReportCenter.getReportProvider().setElementParams(holder.rlDownload, map);

    }

    /**
     * Without a redirector, the actions map is ignored.
     */
    @Override
    public void bindAction(HashMap<Integer, Object> actions) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8674, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, actions);
        }
    }

    /**
     * Returns null unless a redirector supplies an impression object.
     */
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8674, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this);
        }
        return null;
    }

    /**
     * A null decor list returns without touching the label view, which keeps its last visibility;
     * a list that builds no marks hides the view.
     */
    private void bindMarkLabel(ViewHolder holder, List<Decor> decors) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8674, (short) 5);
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
