/*
 * Shows one operation entry from a PosterInfo, either as an image or as a text title, and reports
 * its impressions and clicks. bindView first sizes and spaces the entry through setBisect and
 * copies the report parameters into the holder. It then shows the image when imageUrl is non-empty
 * and the title otherwise. The image width is the ysp_ratio query parameter multiplied by a fixed
 * height. The holder debounces impression reports by one second and sends a click report only when
 * the entry has an action.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.CardSubOperateModel;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PageReporter2;

public class CardSubOperateItem extends SimpleItem<CardSubOperateModel> {

    public final static String TAG = "CardSubOperateItem";
    /**
     * Fallback image width in pixels, used when ysp_ratio cannot be read.
     */
    public final static int MIN_WIDTH = AppUIUtils.dip2px(30);

    /**
     * Height in pixels that ysp_ratio is multiplied by to get the image width.
     */
    public final static int DEFAULT_HEIGHT = AppUIUtils.dip2px(24);

    public CardSubOperateItem(CardSubOperateModel model) {
        super(model);
    }

    private void setReportMap(OperateHolder holder) {
        if (mModel == null ||
                mModel.mOriginData == null ||
                mModel.mOriginData.impression == null) {
            return;
        }
        // Report parameters are parsed from the impression and extended with the model's current
        // state under "state". If the model, the data or the impression is null, the holder keeps
        // its earlier map and key.
        Map<String, Object> reportMap = ImpressionHelper.parseReportParamsAsObjects(mModel.mOriginData.impression.reportParams);
        reportMap.put("state", mModel.curState);
        holder.setReportMap(reportMap);
        holder.setReportKey(mModel.mOriginData.impression.reportKey);
    }

    private void setBisect(OperateHolder vh) {
        // A width other than -1 gives the item that fixed width. Otherwise the item wraps its
        // content, and the margin field (or 12dp when margin is also -1) is applied as spacing on
        // the item, the title and the image.
        if (mModel.width != -1) {
            UIHelper.setMargins(vh.title, 0, -100, -100, -100);
            UIHelper.setMargins(vh.liteImageView, 0, -100, -100, -100);
            UIHelper.setMargins(vh.itemView, -100, -100, 0, -100);
            UIHelper.setLayoutSize(vh.itemView, (int) mModel.width, -100);
        } else if (mModel.margin != -1) {
            // 滚动布局

            // 设置间距
            UIHelper.setLayoutSize(vh.itemView, ViewGroup.LayoutParams.WRAP_CONTENT, -100);
            UIHelper.setMargins(vh.itemView, -100, -100, (int) mModel.margin, -100);
            UIHelper.setMargins(vh.title, (int) mModel.margin, -100, -100, -100);
            UIHelper.setMargins(vh.liteImageView, (int) mModel.margin, -100, -100, -100);
        } else {
            // 滚动布局

            // 设置间距
            UIHelper.setLayoutSize(vh.itemView, ViewGroup.LayoutParams.WRAP_CONTENT, -100);
            UIHelper.setMargins(vh.itemView, -100, -100, AppUIUtils.dip2px(12), -100);
            UIHelper.setMargins(vh.title, AppUIUtils.dip2px(12), -100, -100, -100);
            UIHelper.setMargins(vh.liteImageView, AppUIUtils.dip2px(12), -100, -100, -100);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        OperateHolder vh = (OperateHolder) holder;

        // With no data, the views are left as they were, but an impression is still scheduled
        // using whatever report map and key the holder already holds.
        if (mModel == null || mModel.mOriginData == null) {
            vh.reportShow();
            return;
        }

        // 设置是否平分
        setBisect(vh);

        final PosterInfo posterInfo = mModel.mOriginData;
        String imgUrl = posterInfo.imageUrl;

        setReportMap(vh);
        // A non-empty imageUrl shows the image at the width from getImgWidth and hides the title;
        // disk caching is turned off for this image. Otherwise the image is hidden and the title
        // is bound from firstLine.
        if (!TextUtils.isEmpty(imgUrl)) {
            UIHelper.setViewVisibility(vh.liteImageView, View.VISIBLE);
            UIHelper.setViewVisibility(vh.title, View.GONE);
            float w = getImgWidth(posterInfo);
            UIHelper.setLayoutSize(vh.liteImageView, (int) w, -100);
            ImageRequestBuilder2.create()
                    .loadStringWithScale(vh.liteImageView, posterInfo.imageUrl, ImageView.ScaleType.FIT_XY)
                    .setDisableDiskCache(true)
                    .execute();
        } else {
            UIHelper.setViewVisibility(vh.liteImageView, View.GONE);
            UIHelper.setViewVisibility(vh.title, View.VISIBLE);
            ONAViewHelper.bindTextInfo(vh.title, posterInfo.firstLine);
        }
        // The divider is hidden for the first item, so lines appear only between entries.
        UIHelper.setViewVisibility(vh.line, isFirst() ? View.GONE : View.VISIBLE);

        final Action action = mModel.mOriginData.action;
        // action is captured at bind time. A click with no action sends no click report and
        // dispatches nothing, but it is still passed to EventCollector.
        vh.container.setOnClickListener(v -> {
            if (action != null) {
                vh.reportClick();
                ActionUtils.dispatchAction(vh.container.getContext(), action);
            }
            EventCollector.getInstance().onViewClicked(v);
        });
        vh.reportShow();
    }

    /**
     * Example: a URL ending in ?ysp_ratio=2.5 gives 2.5 × DEFAULT_HEIGHT, which is 60dp in pixels.
     * A null URL, a missing parameter or an unparseable number throws inside the try and returns
     * MIN_WIDTH.
     */
    public static float getImgWidth(PosterInfo posterInfo) {
        try {
            Uri getUrlParmUri = Uri.parse(posterInfo.imageUrl);
            float w = Float.parseFloat(getUrlParmUri.getQueryParameter("ysp_ratio")) * DEFAULT_HEIGHT;
            return w;
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, "解析图片宽度出错");
            return MIN_WIDTH;
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(final View v) {
        return new OperateHolder(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_card_sub_operate;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.CARD_SUB_OPERATE;
    }

    public static class OperateHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public LiteImageView liteImageView;
        public TextView title;
        public View line;
        public Map<String, Object> reportMap;
        public String reportKey;
        /**
         * Created once per holder, so reportShow can cancel a pending impression by removing this
         * same Runnable.
         */
        public Runnable impRunnable;

        public void setReportMap(Map<String, Object> reportMap) {
            this.reportMap = reportMap;
        }

        public void setReportKey(String reportKey) {
            this.reportKey = reportKey;
        }

        public OperateHolder(@NonNull View itemView) {
            super(itemView);
            impRunnable = () -> reportImp();

            title = itemView.findViewById(R.id.title);
            liteImageView = itemView.findViewById(R.id.img);
            line = itemView.findViewById(R.id.line);
            container = itemView.findViewById(R.id.container);
        }

        /**
         * Reads reportMap and reportKey when it runs, so it reports the values from the latest
         * bind.
         */
        public void reportImp() {
            PageReporter2.reportEvent("imp", reportKey, PageIdProvider.getPageId(), reportMap);
        }

        /**
         * Cancels any pending impression and posts it again 1000 ms later. Rapid rebinds of one
         * holder therefore send a single impression, carrying the report data from the last bind.
         */
        private void reportShow() {
            HandlerUtils.removeCallbacks(impRunnable);
            HandlerUtils.postDelayed(impRunnable, 1000);
        }

        private void reportClick() {
            PageReporter2.reportEvent("clck", reportKey, PageIdProvider.getPageId(), reportMap);
        }
    }
}
