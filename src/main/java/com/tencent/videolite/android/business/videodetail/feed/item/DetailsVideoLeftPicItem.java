/*
 * Binds one video row of a detail feed: a rounded poster with an optional bottom shade and mark
 * labels, up to three text lines, and a playing animation when the row is selected. bindView has
 * two paths: a payload that carries an ActionPayload only recolours the title, and any other bind
 * rebuilds the whole row from mModel.mOriginData. When follow info is present, the second line
 * shows the actor nickname and is reported and clickable on its own. A click on the row goes to
 * the item click listener and is then passed to EventCollector.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.feed.model.VideoLeftPicModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route2.ActionUtils;
import app.ui.mark.MarkLabel;
import app.feed.model.ActionPayload;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;

public class DetailsVideoLeftPicItem
        extends SimpleItem<VideoLeftPicModel>
        implements View.OnClickListener {

    /**
     * A "res" URI whose path is the resource id of the playing animation drawable, which lets a
     * Fresco controller load that local animation; it is static, so every row shares one instance.
     */
    public static Uri playingAnimUri =
            new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.video_playing_text_tip_anim)).build();

    public DetailsVideoLeftPicItem(VideoLeftPicModel model) {
        super(model);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
    }

    /**
     * Reads the third line from poster.poster, so it assumes both poster levels are non-null.
     */
    private boolean hasThirdLineText() {
        return mModel.mOriginData.poster.poster.thirdLine != null
                && !TextUtils.isEmpty(mModel.mOriginData.poster.poster.thirdLine.text);
    }

    /**
     * Runs after the follow block in bindView, so a non-empty third line caps the title at three
     * lines whether or not follow info is shown.
     */
    private void applyFirstLineLimit(ViewHolder holder) {
        if (hasThirdLineText()) {
            holder.first_line_text_view.setMaxLines(3);
        }
    }

    /**
     * Shows the shade only when the poster asks for a bottom shadow; otherwise it is hidden with
     * GONE. A holder or shade view that is null is left alone.
     */
    private void updateShadeView(ViewHolder holder) {
        if (null == holder) {
            return;
        }
        View shadeView = holder.shadeView;
        if (null == shadeView) {
            return;
        }
        if (mModel.mOriginData.poster != null && mModel.mOriginData.poster.showPosterBottomShadow) {
            shadeView.setVisibility(View.VISIBLE);
            // Only the height is taken from the model, converted from dp to pixels; a height of
            // zero or less keeps the layout's own size.
            if (mModel.mOriginData.poster.bottomShadowHeight > 0) {
                UIHelper.setLayoutSize(
                        holder.shadeView,
                        -100,
                        AppUtils.dip2px(mModel.mOriginData.poster.bottomShadowHeight));
            }
        } else {
            holder.shadeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView(@NonNull final RecyclerView.ViewHolder holder, final int position, @NonNull List payload) {
        final ViewHolder vh = (ViewHolder) holder;
        // A payload pass only recolours the title (cb1 when selected, c2 when not) and returns
        // early, leaving the image, texts, shade and animation as they were. The parent list sends
        // this to refresh selection without a full rebind.
        if (ActionPayload.findFirstOfType(position, payload) != null) {
            if (isSelected()) {
                vh.first_line_text_view.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.cb1));
            } else {
                vh.first_line_text_view.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.c2));
            }
            return;
        }
        // Everything below is a full rebind, so each view state must be set explicitly; a recycled
        // holder may still carry another row's values.
        updateShadeView(vh);
        ImageRequestBuilder2.create()
                .loadStringWithScale(vh.poster_view, mModel.mOriginData.poster.poster.imageUrl,
                        ImageView.ScaleType.CENTER_CROP)
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setRoundedCorners(UIHelper.getDimensionPixelSizeById(R.dimen.d06))
                .execute();
        ONAViewHelper.bindTextInfo(vh.first_line_text_view, mModel.mOriginData.poster.poster.firstLine);
        // 复用时先恢复默认行数，展示关注信息时再收为三行
        vh.first_line_text_view.setMaxLines(4);
        ONAViewHelper.bindTextInfo(vh.second_line_text_view, mModel.mOriginData.poster.poster.secondLine);
        ONAViewHelper.bindTextInfo(vh.thirdLineTextView, mModel.mOriginData.poster.poster.thirdLine);
        // Follow info applies only when it is not hidden and both detailFollowItem and its
        // actorItem exist. In that case the nickname replaces the secondLine text that was just
        // bound.
        if (!mModel.mOriginData.detailFollowItemHide
                && mModel.mOriginData.detailFollowItem != null
                && mModel.mOriginData.detailFollowItem.actorItem != null) {
            vh.first_line_text_view.setMaxLines(3);
            ONAViewHelper.bindTextInfo(vh.second_line_text_view, mModel.mOriginData.detailFollowItem.actorItem.nickName);
            vh.second_line_text_view.setMaxLines(1);
            if (mModel.mOriginData.detailFollowItem.impression != null) {
                // The element id comes from the follow impression's reportKey, and a fixed
                // "position" of 1 is attached as a report parameter.
                ReportCenter.getReportProvider().setElementId(vh.second_line_text_view, mModel.mOriginData.detailFollowItem.impression.reportKey);
                Map<String, Object> params = new HashMap<>();
                params.put("position", 1);
                ReportCenter.getReportProvider().setElementParams(vh.second_line_text_view, params);
            }
            vh.second_line_text_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the model when the click happens, not when the row is bound, so it
                    // dispatches the actor action of the model this item holds at that moment.
                    ActionUtils.dispatchAction(vh.itemView.getContext(), mModel.mOriginData.detailFollowItem.actorItem.action);
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }

        applyFirstLineLimit(vh);
        // The full bind uses color_fff1253d or c1 for the title, which differ from the cb1 and c2
        // used on the payload path.
        if (isSelected()) {
            vh.first_line_text_view
                    .setTextColor(vh.itemView.getContext().getResources().getColor(R.color.color_fff1253d));

            com.facebook.drawee.controller.AbstractDraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                    .setUri(playingAnimUri)
                    .setAutoPlayAnimations(true)
                    .build();

            vh.playingAnimView.setVisibility(View.VISIBLE);
            vh.playingAnimView.setController(controller);
        } else {
            vh.first_line_text_view.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.c1));
            vh.playingAnimView.setVisibility(View.GONE);
            vh.playingAnimView.setController(null);
        }
        // If decorList is empty or null (size 0), the label view is hidden. Otherwise the list is
        // converted to MarkLabel objects and shown.
        if (CollectionUtils.size(mModel.mOriginData.poster.decorList) == 0) {
            UIHelper.setViewVisibility(vh.poster_marklabel, View.GONE);
        } else {
            UIHelper.setViewVisibility(vh.poster_marklabel, View.VISIBLE);
            ArrayList<MarkLabel> decorList = ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList);
            vh.poster_marklabel.setLabelAttr(decorList);
        }
        vh.itemView.setOnClickListener(this);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_details_video_left_pic;
    }

    @Override
    public Object getImpression() {
        // Returns the inner poster's impression, or null if any of the three levels is missing.
        if (mModel.mOriginData != null
                && mModel.mOriginData.poster != null
                && mModel.mOriginData.poster.poster != null) {
            return mModel.mOriginData.poster.poster.impression;
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        // The listener is looked up on each click, so a listener set after binding still gets the
        // click.
        View.OnClickListener listener = getOnItemClickListener();
        if (listener != null) {
            listener.onClick(view);
        }
        EventCollector.getInstance().onViewClicked(view);
    }

    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
    }

    /**
     * Caches the row's views by id. The third line and the shade are found under the ids
     * third_line_text_view and details_poster_shade.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LiteImageView poster_view;
        public MarkLabelView poster_marklabel;
        public TextView first_line_text_view;
        public TextView second_line_text_view;
        public TextView thirdLineTextView;
        public View shadeView;
        public LiteImageView playingAnimView;

        public ViewHolder(View view) {
            super(view);
            poster_view = view.findViewById(R.id.poster_view);
            poster_marklabel = view.findViewById(R.id.poster_marklabel);
            first_line_text_view = view.findViewById(R.id.first_line_text_view);
            second_line_text_view = view.findViewById(R.id.second_line_text_view);
            thirdLineTextView = view.findViewById(R.id.third_line_text_view);
            shadeView = view.findViewById(R.id.details_poster_shade);
            playingAnimView = view.findViewById(R.id.playing_anim_view);
        }
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.VIDEO_LEFT_PIC;
    }
}
