/*
 * Binds one cached-video row in a RecyclerView list from a DownloadVideoModel whose original data
 * is a VideoCacheSelection: cover image, title, a red error or status line, a watch-progress line,
 * a size line, corner labels, an edit-mode checkbox and click and report tags. Every method first
 * asks PatchRedirectCenter for a redirector keyed by a class id and method index; when one is
 * returned, the call is handed to it and the local body is skipped. bindView works out a
 * paid-access state into vipStatus and then uses it to pick the text of the VIP line, so that
 * field is only meaningful right after a bind.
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
import com.tencent.videolite.android.datamodel.cctvjce.CacheVideoFileSizeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.downloadvideo.manage.model.DownloadVideoModel;
import com.tencent.videolite.android.downloadvideo.manage.widget.DownloadVideoCheckView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.ui.util.StorageUtils;
import app.ui.mark.MarkLabel;
import app.ai.digest.markdown.TimeUtil;
import video.offline.download.CacheErrorMessages;
import app.cache.selection.VideoCacheSelection;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.offline.download.OfflineCacheManager;
import n.z.h0.a.v2.report.ReportCenter;

public class DownloadVideoItem extends SimpleItem<DownloadVideoModel> {

    /**
     * Paid-access state from the last bindView: 0 none, 1 cached and viewer not VIP, 2 cached
     * resolution is flagged as a VIP resolution, 3 unpaid, 4 paid access expired, 5 valid until
     * getLastUpdated.
     */
    public int vipStatus;

    public DownloadVideoItem(DownloadVideoModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8670, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
            return;
        }
        vipStatus = 0;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8670, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int pos, List data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8670, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(pos), data});
            return;
        }

        // The cast is safe only because createHolder always builds this class's ViewHolder when
        // not redirected.
        ViewHolder holder = (ViewHolder) viewHolder;
        if (mModel == null || mModel.mOriginData == null) {
            return;
        }
        // Reset on every bind because rows are recycled and the earlier row's state must not carry
        // over.
        vipStatus = 0;
        //加载封面图
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setRoundedCorners(AppUtils.dip2px(6.0f))
                .loadString(holder.ivCover, mModel.mOriginData.getCoverImage())
                .execute();

        // Hidden up front so the error branches below, which never touch the VIP line, don't show
        // a stale one from a recycled row.
        UIHelper.setViewVisibility(holder.llSingleVip, View.GONE);
        holder.tvDownloadTitle.setText(mModel.mOriginData.getVideoKey());
        // Status line priority: active cache state, then changed file, then a stored message, then
        // watch progress; only the last path also evaluates vipStatus.
        if (OfflineCacheManager.getInstance().isStateActive(mModel.mOriginData.getSortOrder())) {
            holder.tvDownloadState.setText(CacheErrorMessages.getErrorMessage(mModel.mOriginData.getSortOrder()));
            holder.tvDownloadState.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_d7000f));
        } else if ((!TextUtils.isEmpty(mModel.mOriginData.getRegion()) && !mModel.mOriginData.getRegion().equals(mModel.mOriginData.getCategory()))
                || (TextUtils.isEmpty(mModel.mOriginData.getRegion()) && !TextUtils.isEmpty(mModel.mOriginData.getCategory()))) {
            //如果被更新
            holder.tvDownloadState.setText("文件发生变化，请点击重试");
            holder.tvDownloadState.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_d7000f));
        } else if (!TextUtils.isEmpty(mModel.mOriginData.getMessage())) {
            //如果有异常，显示异常
            holder.tvDownloadState.setText(mModel.mOriginData.getMessage());
            holder.tvDownloadState.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_d7000f));
        } else {
            //item无异常
            int itemCount = mModel.mOriginData.getItemCount();
            // Item count 0 or 1 can yield state 1 or 2; count 2 applies only to non-VIP viewers;
            // count 3 ignores VIP status; any other count leaves vipStatus at 0.
            if (itemCount == 0 || itemCount == 1) {
                if (mModel.mOriginData.isCached() && !AccountManager.getInstance().isVip()) {
                    vipStatus = 1;
                } else if (!Utils.isEmpty(((VideoCacheSelection) mModel.mOriginData).getFileSizes()) && !TextUtils.isEmpty(mModel.mOriginData.getCacheDir())) {
                    //根据getFileSizes里的vip标记和当前缓存清晰度判断是否需要vip
                    for (int i = 0; i < ((VideoCacheSelection) mModel.mOriginData).getFileSizes().size(); i++) {
                        // The loop has no break, so any entry whose resolutionName equals the
                        // cache dir and carries the "1443" flag sets state 2.
                        CacheVideoFileSizeInfo fileSizeInfo = ((VideoCacheSelection) mModel.mOriginData).getFileSizes().get(i);
                        if (mModel.mOriginData.getCacheDir().equals(fileSizeInfo.resolutionName)) {
                            if ("1443".equals(fileSizeInfo.resolutionVip) && !AccountManager.getInstance().isVip()) {
                                //该清晰度是vip清晰度，当前用户为非vip
                                vipStatus = 2;
                            }
                        }
                    }
                }
            } else if (itemCount == 2 && !AccountManager.getInstance().isVip()) {
                if (!mModel.mOriginData.isHidden()) {
                    if (mModel.mOriginData.getLastUpdated() == 0) {
                        vipStatus = 3;//显示“当前内容，请付费后观看”
                    } else {
                        vipStatus = 4;//显示“付费内容已过期，当前内容不可播”
                    }
                } else {
                    vipStatus = 5;//显示“yyyy-MM-dd HH:mm前观看有效”
                }
            } else if (itemCount == 3) {
                if (!mModel.mOriginData.isHidden()) {
                    if (mModel.mOriginData.getLastUpdated() == 0) {
                        vipStatus = 3;//显示“当前内容，请付费后观看”
                    } else {
                        vipStatus = 4;//显示“付费内容已过期，当前内容不可播”
                    }
                } else {
                    vipStatus = 5;//显示“yyyy-MM-dd HH:mm前观看有效”
                }
            }

            // States 1 to 3 get red prompts (1 falls through to the generic VIP prompt), 4 gets a
            // red expiry notice, and 5 gets an amber deadline built from getLastUpdated read as
            // epoch seconds.
            if (vipStatus == 0) {
                UIHelper.setViewVisibility(holder.llSingleVip, View.GONE);
            } else if (vipStatus > 0 && vipStatus < 4) {
                if ((!TextUtils.isEmpty(mModel.mOriginData.getRegion()) && !mModel.mOriginData.getRegion().equals(mModel.mOriginData.getCategory()))
                        || (TextUtils.isEmpty(mModel.mOriginData.getRegion()) && !TextUtils.isEmpty(mModel.mOriginData.getCategory()))) {
                    //如果被更新
                    UIHelper.setViewVisibility(holder.llSingleVip, View.GONE);
                } else {
                    UIHelper.setViewVisibility(holder.llSingleVip, View.VISIBLE);
                    if (vipStatus == 2) {
                        holder.tvSingleVip.setText("会员清晰度，点击开通");
                    } else if (vipStatus == 3) {
                        holder.tvSingleVip.setText("当前内容，请付费后观看");
                    } else {
                        holder.tvSingleVip.setText("会员付费内容，请开通VIP会员后重试");
                    }
                    holder.tvSingleVip.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_d7000f));
                }
            } else {
                UIHelper.setViewVisibility(holder.llSingleVip, View.VISIBLE);
                if (vipStatus == 5) {
                    holder.tvSingleVip.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.B77D1A));
                    holder.tvSingleVip.setText(TimeUtil.formatEpochSecondsWith(mModel.mOriginData.getLastUpdated(), "yyyy-MM-dd HH:mm") + "前观看有效");
                } else if (vipStatus == 4) {
                    holder.tvSingleVip.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_d7000f));
                    holder.tvSingleVip.setText("付费内容已过期，当前内容不可播");
                }
            }

            // getErrorCode is compared with getTotalCount; when the total is 0, any positive value
            // hits the "已看完" branch before the division.
            if (mModel.mOriginData.getErrorCode() == 0) {
                //errorCode记录观看进度，0表示未观看
                holder.tvDownloadState.setText("未观看");
            } else if (mModel.mOriginData.getErrorCode() == -2) {
                //-2表示记录看完了
                holder.tvDownloadState.setText("已看完");
            } else if (mModel.mOriginData.getErrorCode() >= mModel.mOriginData.getTotalCount()) {
                holder.tvDownloadState.setText("已看完");
            } else {
                //按照进度显示
                int progress = Math.round((mModel.mOriginData.getErrorCode() * 1.0f) / mModel.mOriginData.getTotalCount() * 100);
                if (progress >= 98) {
                    holder.tvDownloadState.setText("已看完");
                } else if (progress <= 1) {
                    holder.tvDownloadState.setText("观看不足1%");
                } else {
                    holder.tvDownloadState.setText("已观看" + progress + "%");
                }
            }
            // Grey colour only here; the three error branches above set red instead.
            holder.tvDownloadState.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_747884));
        }

        holder.tvDownloadSize.setText(StorageUtils.formatSize(mModel.mOriginData.getDuration()));
        // mOriginData must be a VideoCacheSelection, as also assumed in the VIP checks above, or
        // this cast throws.
        bindMarkLabel(holder, ((VideoCacheSelection) mModel.mOriginData).getDecors());

        if (mModel.isEditMode()) {
            UIHelper.setViewVisibility(holder.checkbox, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(holder.checkbox, View.GONE);
        }
        // Selection is applied even when the checkbox is hidden, so it is already correct when
        // edit mode is switched on.
        holder.checkbox.select(mModel.isSelected());
        holder.rlDownload.setOnClickListener(getOnItemClickListener());
        // Report params carry item type 1 and the origin data's URL; the element id depends on
        // whether getName is empty.
        Map<String, Object> params = new HashMap<>();
        params.put("item_type", 1);
        params.put("item_id", mModel.mOriginData.getUrl());
        if (TextUtils.isEmpty(mModel.mOriginData.getName())) {
            ReportCenter.getReportProvider().setElementId(holder.rlDownload, "cache_cover");

        } else {
            ReportCenter.getReportProvider().setElementParams(holder.rlDownload, new HashMap<String, Object>());
            ReportCenter.getReportProvider().setElementId(holder.rlDownload, "cache_finished_video");
        }
        // Set after the element id so these params are the last ones attached to the row for
        // reporting.
        ReportCenter.getReportProvider().setElementParams(holder.rlDownload, params);
    }

    /**
     * Converts the decor list into corner labels with ONAViewHelper and shows the label view only
     * when at least one label results.
     */
    private void bindMarkLabel(final ViewHolder holder, List<Decor> decors) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8670, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, holder, decors);
            return;
        }
        // With a null list the label view's visibility is left as it was.
        if (decors == null) {
            return;
        }
        //图片角标
        ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(decors);
        // An empty conversion result hides the view so a recycled row shows no old labels.
        if (!Utils.isEmpty(markLabels)) {
            holder.markLabelView.setVisibility(View.VISIBLE);
            holder.markLabelView.setLabelAttr(markLabels);
        } else {
            holder.markLabelView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8670, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // Row layout; ViewHolder looks its child views up by id in this layout.
        return R.layout.item_download_video;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8670, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        // View type shared by all rows of this kind so the adapter can recycle them among each
        // other.
        return ItemViewTypes.DOWNLOAD_VIDEO_ITEM;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> map) {
        // No local behaviour; only a redirector can handle the action map.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8670, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, map);
        }
    }

    @Override
    public Object getImpression() {
        // Returns null unless a redirector supplies an impression object.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8670, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this);
        }
        return null;
    }

    /**
     * Caches the row's child views once at creation so bindView does not repeat id lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rlDownload;

        public DownloadVideoCheckView checkbox;

        public LiteImageView ivCover;
        public MarkLabelView markLabelView;

        public LinearLayout llDownload;

        public TextView tvDownloadTitle;

        public TextView tvDownloadState; //缓存状态

        public LinearLayout llSingleVip;
        public TextView tvSingleVip; //vip标签

        public TextView tvDownloadSize;
        public ViewHolder(View itemView) {
            super(itemView);
            // Uses its own class id, separate from the outer item's, for redirect lookup.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8669, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            // Each id must exist in item_download_video or the field stays null and bindView fails
            // on first use.
            rlDownload = itemView.findViewById(R.id.rl_download);
            checkbox = itemView.findViewById(R.id.checkbox);
            ivCover = itemView.findViewById(R.id.iv_cover);
            markLabelView = itemView.findViewById(R.id.poster_marklabel);
            llDownload = itemView.findViewById(R.id.ll_download);
            tvDownloadTitle = itemView.findViewById(R.id.tv_download_title);
            tvDownloadState = itemView.findViewById(R.id.tv_download_state);
            tvDownloadSize = itemView.findViewById(R.id.tv_download_size);

            llSingleVip = itemView.findViewById(R.id.ll_single_vip);
            tvSingleVip = itemView.findViewById(R.id.tv_single_vip);
        }
    }
}
