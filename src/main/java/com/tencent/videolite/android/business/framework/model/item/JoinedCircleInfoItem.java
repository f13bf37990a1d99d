/*
 * Binds one joined circle in a horizontal row. It loads the circle icon with rounded corners, sets
 * the name, shows a live badge, and sets margins by the item's place in the row. It then asks a
 * shared red-dot helper whether the circle has unseen updates. The red dot is set, and the report
 * element id and parameters are attached to the container, only inside that helper's callback, so
 * reporting always reflects the dot decision. A lastUpdateTime of Long.MIN_VALUE marks an entry
 * that gets no red dot and is reported as a fake show.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.JoinedCircleInfoItemModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.JoinedCircleItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.JoinedCircleCardRedDotHelper;
import n.z.h0.a.v2.report.ReportCenter;
import app.config.flags.AppContextHolder;

public class JoinedCircleInfoItem extends SimpleItem<JoinedCircleItem> {
    /**
     * mSum and mIndex are copied from the wrapper model at construction. The bound data itself is
     * the model's mOriginData.
     */
    public int mSum;
    public int mIndex;


    public JoinedCircleInfoItem(JoinedCircleInfoItemModel model) {
        super(model.mOriginData);
        this.mSum = model.sum;
        this.mIndex = model.index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_joinedcircle_list;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // With no data the holder is left as it was, and no click listener is set.
        if (mModel == null) {
            return;
        }
        // Icon loading is skipped for an empty URL. The placeholder and error images use the same
        // drawable with FIT_XY, and the 6dp corner radius is converted to pixels.
        if (!TextUtils.isEmpty(mModel.icon)) {
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(viewHolder.imgCircleIcon, mModel.icon)
                    .setRoundedCorners(UIHelper.dpToPx(AppContextHolder.getAppContext(), 6.0F))
                    .execute();
        }

        if (!TextUtils.isEmpty(mModel.name)) {
            viewHolder.tvCircleName.setText(mModel.name);
        }
        handleLiveStatus(viewHolder);
        handleMargin(viewHolder);
        handleRedDot(viewHolder);

        holder.itemView.setOnClickListener(getOnItemClickListener());
    }


    @Override
    public int getViewType() {
        return ItemViewTypes.JOINED_CIRCLE_ITEM;
    }

    /**
     * Only a liveStatus of exactly 1 shows the badge, and any other value hides it. The badge is a
     * local drawable addressed as a "res" URI whose path is the resource id, so the same image
     * loader can draw it.
     */
    private void handleLiveStatus(ViewHolder viewHolder) {
        if(mModel.liveStatus == 1){
            UIHelper.setViewVisibility(viewHolder.layoutLiveStatus, View.VISIBLE);
            Uri liveStatusUri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.joined_circle_live_status))
                    .build();
            ImageRequestBuilder2.create()
                    .loadUri(viewHolder.imgLiveStatus, liveStatusUri)
                    .execute();
        }else {
            UIHelper.setViewVisibility(viewHolder.layoutLiveStatus, View.GONE);
        }
    }

    /**
     * The first item gets a 10dp left margin, the last gets 4dp left and 10dp right, and the
     * others get 4dp left. An item that is both first and last takes the first branch, so it gets
     * only the 10dp left margin.
     */
    private void handleMargin(ViewHolder viewHolder) {
        if(isFirst()){
            UIHelper.setMargins(viewHolder.itemView, UIHelper.dpToPx(AppContextHolder.getAppContext(),
                    10.0F), 0, 0, 0);
        }else if (isLast()) {
            UIHelper.setMargins(viewHolder.itemView, UIHelper.dpToPx(AppContextHolder.getAppContext()
                    , 4.0F), 0, UIHelper.dpToPx(AppContextHolder.getAppContext(), 10.0F), 0);
        }else {
            UIHelper.setMargins(viewHolder.itemView, UIHelper.dpToPx(AppContextHolder.getAppContext(),
                    4.0F), 0, 0, 0);
        }
    }
    /**
     * The result arrives through a callback, so the dot and the report parameters are set when the
     * helper answers, not necessarily before bindView returns.
     */
    private void handleRedDot(ViewHolder viewHolder) {
        JoinedCircleCardRedDotHelper.getInstance().shouldShowRedDot(mModel.circleId,mModel.lastUpdateTime
                ,new JoinedCircleCardRedDotHelper.ValueCallback2() {
            @Override
            public void onValGet(boolean hasRedDot) {
                // INVISIBLE, not GONE, keeps the dot's space in the layout. For example, hasRedDot
                // = true with lastUpdateTime = Long.MIN_VALUE still gives INVISIBLE.
                UIHelper.setViewVisibility(viewHolder.redDot, mModel.lastUpdateTime != Long.MIN_VALUE && hasRedDot ? View.VISIBLE : View.INVISIBLE);
                //打点，没有红点的，都打点为0，即false
                burryPointReport(hasRedDot, viewHolder);

            }
        });
    }
    /**
     * Sets the report element on the container. Fake-show entries get a fixed id with circle_id
     * and is_fake_show=1. Other entries use the impression's reportKey and its parsed parameters
     * plus circle_dot and is_fake_show=0.
     */
    private void burryPointReport(boolean reportDot, ViewHolder holder) {
        if (mModel == null) {
            return;
        }
        if (mModel.lastUpdateTime == Long.MIN_VALUE) {
            ReportCenter.getReportProvider().setElementId(holder.container,"my_circlelist_icon");
            Map<String, String> fakeShowParams = new HashMap<>(2);
            fakeShowParams.put("circle_id",mModel.circleId);
            fakeShowParams.put("is_fake_show","1");
            ReportCenter.getReportProvider().setElementParams(holder.container, fakeShowParams);
        } else {
            try {
                Impression impression = mModel.impression;
                // A missing impression or an empty reportKey ends the method without setting any
                // report data.
                if (impression == null) {
                    return;
                }
                if (TextUtils.isEmpty(impression.reportKey)) {
                    return;
                }
                ReportCenter.getReportProvider().setElementId(holder.container,impression.reportKey);
                Map<String, String> params = ImpressionHelper.parseReportParams(impression.reportParams);
                // If parsing gives null, the element id is already set but no parameters are
                // attached.
                if (params != null) {
                    params.put("circle_dot", reportDot ? "1" : "0");
                    params.put("is_fake_show","0");
                    ReportCenter.getReportProvider().setElementParams(holder.container, params);
                }
            } catch (Exception e) {
                //上报出错时忽略
            }
        }
    }

    /**
     * Looks up all six child views once when the holder is created, so bindView only updates them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public SimpleDraweeView imgCircleIcon;
        public View redDot;
        public ViewGroup layoutLiveStatus;
        public LiteImageView imgLiveStatus;
        public TextView tvCircleName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.mContainer);
            imgCircleIcon = itemView.findViewById(R.id.mImgCircleIcon);
            redDot = itemView.findViewById(R.id.mRedDot);
            layoutLiveStatus = itemView.findViewById(R.id.mLayoutLiveStatus);
            imgLiveStatus = itemView.findViewById(R.id.mImgLiveStatus);
            tvCircleName = itemView.findViewById(R.id.mTvCircleName);
        }
    }
}
