/*
 * Renders a feed card with two posters side by side, each with a rounded image, a title and
 * optional mark labels, taken from the left and right posters in the model's origin data. bindView
 * first sizes both halves from the screen's short side, then stops if there is no origin data.
 * Otherwise it paints the card background, binds each poster on its own, and tags each poster's
 * container and title with that poster's report id and params. bindAction maps those same
 * container and title ids to the poster's action, and getImpression prefers the left poster over
 * the right.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.K4TwoPictureModel;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONA4KTwoPictureItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;

public class K4TwoPictureItem extends SimpleItem<K4TwoPictureModel> {

    public static final String TAG = "K4TwoPictureItem";

    public K4TwoPictureItem(K4TwoPictureModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_follow_4k_two_little_picture;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        // A fixed view type, so the adapter reuses holders only between items that return this
        // same value.
        return 49;
    }

    @Override
    public Object getImpression() {
        // If the left poster exists, its impression is returned even when that impression is null;
        // the right poster is checked only when the left poster or its poster data is missing.
        if (mModel.mOriginData != null && mModel.mOriginData.leftPoster != null && mModel.mOriginData.leftPoster.poster != null)
            return mModel.mOriginData.leftPoster.poster.impression;
        if (mModel.mOriginData != null && mModel.mOriginData.rightPoster != null && mModel.mOriginData.rightPoster.poster != null)
            return mModel.mOriginData.rightPoster.poster.impression;
        return null;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List list) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Sizing runs before the null check, so the halves get their computed size even when there
        // is no data to bind.
        resetViewSize(viewHolder);
        if (mModel.mOriginData == null) {
            return;
        }
        // Runs before the posters are bound; it sets the title colours only when the background
        // colour is empty or cannot be parsed.
        setBg(holder, viewHolder);

        if (mModel.mOriginData.leftPoster != null) {
            // Mark labels are built and shown only when a decor list exists; with no list the
            // label view is left as it is.
            if (mModel.mOriginData.leftPoster.decorList != null) {
                ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(mModel.mOriginData.leftPoster.decorList);
                viewHolder.item_4k_two_picture_poster_mark_label_left.setLabelAttr(markLabels);
                viewHolder.item_4k_two_picture_poster_mark_label_left.setVisibility(View.VISIBLE);
            }
            if (mModel.mOriginData.leftPoster.poster != null) {
                String url = mModel.mOriginData.leftPoster.poster.imageUrl;
                // The same layer-list drawable, stretched with FIT_XY, serves as both placeholder
                // and error image, and the loaded image gets a 5dp corner radius.
                ImageRequestBuilder2.create().loadString(viewHolder.item_k4_follow_one_little_picture_bg_left, url).setRoundedCorners(
                        AppUtils.
                                dip2px(5f)).setError(R.drawable.bg_4k_two_picture_no_net_layer_list, ImageView.ScaleType.FIT_XY).setPlaceholder(R
                        .drawable.bg_4k_two_picture_no_net_layer_list, ImageView.ScaleType.FIT_XY)
                        .execute();
                // Also clips the image view itself to a 5dp round-rect outline, the same radius
                // the image request uses.
                UIHelper.setRoundRectOutline(viewHolder.item_k4_follow_one_little_picture_bg_left, AppUtils.dip2px(5));
                ONAViewHelper.bindTextInfo(viewHolder.item_k4_follow_one_little_picture_title_left, mModel.mOriginData.leftPoster.poster.firstLine);
            }
        }

        if (mModel.mOriginData.rightPoster != null) {
            if (mModel.mOriginData.rightPoster.decorList != null) {
                ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(mModel.mOriginData.rightPoster.decorList);
                viewHolder.item_4k_two_picture_poster_mark_label_right.setLabelAttr(markLabels);
                viewHolder.item_4k_two_picture_poster_mark_label_right.setVisibility(View.VISIBLE);
            }

            if (mModel.mOriginData.rightPoster.poster != null) {
                String rightUrl = mModel.mOriginData.rightPoster.poster.imageUrl;
                ImageRequestBuilder2.create().loadString(viewHolder.item_k4_follow_one_little_picture_bg_right, rightUrl).setRoundedCorners(
                        AppUtils.dip2px
                                (5f)).setError(R.drawable.bg_4k_two_picture_no_net_layer_list, ImageView.ScaleType.FIT_XY).setPlaceholder(R
                        .drawable.bg_4k_two_picture_no_net_layer_list, ImageView.ScaleType.FIT_XY)
                        .execute();
                UIHelper.setRoundRectOutline(viewHolder.item_k4_follow_one_little_picture_bg_right, AppUtils.dip2px(5));
                ONAViewHelper.bindTextInfo(viewHolder.item_k4_follow_one_little_picture_title_right, mModel.mOriginData.rightPoster.poster.firstLine);
            }
        }

        // The container and the title carry the same report id and params, so either view reports
        // the same poster; a poster with a null impression leaves both views untagged.
        if (mModel.mOriginData != null && mModel.mOriginData.leftPoster != null && mModel.mOriginData.leftPoster.poster != null) {
            reportPlayImpress(viewHolder.item_k4_follow_4k_one_little_picture_left_container, mModel.mOriginData.leftPoster.poster.impression);
            reportPlayImpress(viewHolder.item_k4_follow_one_little_picture_title_left, mModel.mOriginData.leftPoster.poster.impression);
        }

        if (mModel.mOriginData != null && mModel.mOriginData.rightPoster != null && mModel.mOriginData.rightPoster.poster != null) {
            reportPlayImpress(viewHolder.item_k4_follow_4k_one_little_picture_right_container, mModel.mOriginData.rightPoster.poster.impression);
            reportPlayImpress(viewHolder.item_k4_follow_one_little_picture_title_right, mModel.mOriginData.rightPoster.poster.impression);
        }
    }

    /**
     * Parses bgColor and darkens it by scaling the HSV value channel to 90%. For example, #808080
     * has value 128/255 ≈ 0.502, which becomes ≈ 0.452, or 115 per channel, giving #737373. With
     * shouldGradient the background runs from the original colour at the top to the darker one at
     * the bottom; otherwise it is the darker colour alone.
     */
    private void setBg(RecyclerView.ViewHolder holder, ViewHolder viewHolder) {
        // 背景处理
        if (!Utils.isEmpty(mModel.mOriginData.bgColor)) {
            try {
                int backgroundColor = Color.parseColor(mModel.mOriginData.bgColor);
                float[] hsv = new float[3];
                Color.colorToHSV(backgroundColor, hsv);
                //降低指定值的亮度
                hsv[2] *= 0.9f;
                //转换成Color
                int colorStart = Color.HSVToColor(hsv);
                // The gradient starts with the unmodified colour; only the solid fill uses the
                // darkened colour by itself.
                if (mModel.mOriginData.shouldGradient) {
                    int[] colors = new int[]{backgroundColor, colorStart};
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                    viewHolder.item_4k_follow_4k_video_two_little_picture_root.setBackground(gradientDrawable);
                } else {
                    viewHolder.item_4k_follow_4k_video_two_little_picture_root.setBackgroundColor(colorStart);
                }
            } catch (Exception e) {
                viewHolder.item_k4_follow_one_little_picture_title_left.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
                viewHolder.item_k4_follow_one_little_picture_title_right.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
            }
        } else {
            viewHolder.item_k4_follow_one_little_picture_title_left.setTextColor(holder.itemView.getContext().getResources().getColor(R.color
                    .black));
            viewHolder.item_k4_follow_one_little_picture_title_right.setTextColor(holder.itemView.getContext().getResources().getColor(R.color
                    .black));
        }

    }

    /**
     * Copies the impression's report key and parsed params onto the view as its element id and
     * params through the report provider; with a null impression the view keeps whatever tags it
     * had.
     */
    private void reportPlayImpress(View view, Impression impression) {
        if (impression == null) {
            return;
        }
        String reportKey = impression.reportKey;
        Map<String, String> reportParams = ImpressionHelper.parseReportParams(impression.reportParams);
        ReportCenter.getReportProvider().setElementId(view, reportKey);
        ReportCenter.getReportProvider().setElementParams(view, reportParams);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> idActionPair) {
        // An action is registered only when it is non-null and has a non-empty url. The container
        // and the title then map to the same action, so tapping either one opens the same target.
        if (mModel.mOriginData != null && mModel.mOriginData.leftPoster != null && mModel.mOriginData.leftPoster.poster != null &&
                mModel.mOriginData.leftPoster.poster.action != null && !Utils.isEmpty(mModel.mOriginData.leftPoster.poster.action.url)) {
            idActionPair.put(R.id.item_k4_follow_4k_one_little_picture_left_container, mModel.mOriginData.leftPoster.poster.action);
            idActionPair.put(R.id.item_k4_follow_one_little_picture_title_left, mModel.mOriginData.leftPoster.poster.action);
        }

        // The right poster is checked on its own, so one side can be clickable while the other is
        // not.
        if (mModel.mOriginData != null && mModel.mOriginData.rightPoster != null && mModel.mOriginData.rightPoster.poster != null && mModel
                .mOriginData.rightPoster.poster.action != null &&
                !Utils.isEmpty(mModel.mOriginData.rightPoster.poster.action.url)) {
            idActionPair.put(R.id.item_k4_follow_4k_one_little_picture_right_container, mModel.mOriginData.rightPoster.poster.action);
            idActionPair.put(R.id.item_k4_follow_one_little_picture_title_right, mModel.mOriginData.rightPoster.poster.action);
        }
    }

    @Override
    public void setExtra(String key, Object value) {
        // Only passes through to the superclass and adds no behaviour.
        super.setExtra(key, value);
    }

    /**
     * Each half is (shortSide − 39dp) / 2 wide with a 16:9 height. For example, a 1080px short
     * side at density 3 gives 39dp = 117px, so w = 963 / 2 = 481 and h = 481 × 9 / 16 = 270 in
     * integer maths. Multiplying before dividing keeps more precision.
     */
    public void resetViewSize(ViewHolder holder) {
        Context context = holder.itemView.getContext();
        // Uses the short side so the card has the same width whatever the orientation.
        int shortSide = UIHelper.getContextShortSide(context);
        int w = (shortSide - AppUtils.dip2px(39)) / 2;
        int h = w * 9 / 16;
        UIHelper.setLayoutSize(holder.item_k4_follow_4k_one_little_picture_left_container, w, h);
        UIHelper.setLayoutSize(holder.item_k4_follow_4k_one_little_picture_right_container, w, h);
        // Each title is set to the image width so it lines up under its own poster.
        ViewGroup.LayoutParams leftTitleParams = holder.item_k4_follow_one_little_picture_title_left.getLayoutParams();
        leftTitleParams.width = w;
        holder.item_k4_follow_one_little_picture_title_left.setLayoutParams(leftTitleParams);
        ViewGroup.LayoutParams rightTitleParams = holder.item_k4_follow_one_little_picture_title_right.getLayoutParams();
        rightTitleParams.width = w;
        holder.item_k4_follow_one_little_picture_title_right.setLayoutParams(rightTitleParams);
    }

    /**
     * Looks up the card's views once by id from the item layout, so binding does not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout item_4k_follow_4k_video_two_little_picture_root;
        public RelativeLayout item_k4_follow_4k_one_little_picture_left_container;
        public SimpleDraweeView item_k4_follow_one_little_picture_bg_left;
        public TextView item_k4_follow_one_little_picture_title_left;
        public MarkLabelView item_4k_two_picture_poster_mark_label_left;
        public RelativeLayout item_k4_follow_4k_one_little_picture_right_container;
        public SimpleDraweeView item_k4_follow_one_little_picture_bg_right;
        public TextView item_k4_follow_one_little_picture_title_right;
        public MarkLabelView item_4k_two_picture_poster_mark_label_right;

        public ViewHolder(View itemView) {
            super(itemView);
            this.item_4k_follow_4k_video_two_little_picture_root = (LinearLayout) itemView.findViewById(R.id
                    .item_4k_follow_4k_video_two_little_picture_root);
            this.item_k4_follow_4k_one_little_picture_left_container =
                    (RelativeLayout) itemView.findViewById(R.id.item_k4_follow_4k_one_little_picture_left_container);
            this.item_k4_follow_one_little_picture_bg_left =
                    (SimpleDraweeView) itemView.findViewById(R.id.item_k4_follow_one_little_picture_bg_left);
            this.item_k4_follow_one_little_picture_title_left = (TextView) itemView.findViewById(R.id.item_k4_follow_one_little_picture_title_left);
            this.item_4k_two_picture_poster_mark_label_left =
                    (MarkLabelView) itemView.findViewById(R.id.item_4k_two_picture_poster_mark_label_left);
            this.item_k4_follow_4k_one_little_picture_right_container =
                    (RelativeLayout) itemView.findViewById(R.id.item_k4_follow_4k_one_little_picture_right_container);
            this.item_k4_follow_one_little_picture_bg_right =
                    (SimpleDraweeView) itemView.findViewById(R.id.item_k4_follow_one_little_picture_bg_right);
            this.item_k4_follow_one_little_picture_title_right =
                    (TextView) itemView.findViewById(R.id.item_k4_follow_one_little_picture_title_right);
            this.item_4k_two_picture_poster_mark_label_right =
                    (MarkLabelView) itemView.findViewById(R.id.item_4k_two_picture_poster_mark_label_right);
        }
    }
}
