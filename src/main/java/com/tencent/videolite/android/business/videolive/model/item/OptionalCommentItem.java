/*
 * Shows one suggested comment as a selectable RecyclerView row. The adapter takes the view type
 * and layout, wraps the inflated view through createHolder, then calls bindView to fill it from
 * the OptionalCommentModel kept in mModel. The model's select flag picks bold text on the selected
 * shape or normal text on the plain shape, and its pid decides whether a dark text color is
 * applied. getImpression turns the model's report params into an exposure event under the comment
 * key.
 */
package com.tencent.videolite.android.business.videolive.model.item;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.videolive.model.OptionalCommentModel;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.config.flags.AppContextHolder;
import app.live.comment.ui.LiveBackgroundStyle;

/**
 * 推荐评论
 */
public class OptionalCommentItem extends SimpleItem<OptionalCommentModel> {

    /**
     * Hands the model to SimpleItem, whose mModel field bindView and getImpression read later.
     */
    public OptionalCommentItem(OptionalCommentModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.OPTIONAL_COMMENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_optional_comment_live_comment;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ((ViewHolder)holder).liveComment.setText(mModel.mOriginData);

        ((ViewHolder) holder).container.setOnClickListener(getOnItemClickListener());
        // Both branches set the typeface and the background, so a recycled holder never keeps the
        // look of the row it showed before; select true gives bold text on the selected shape,
        // false gives normal text on the plain shape.
        if (mModel.select) {
            ((ViewHolder) holder).liveComment
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            ((ViewHolder) holder).container.setBackground(((ViewHolder) holder).container.getContext()
                    .getResources().getDrawable(R.drawable.shape_bg_optional_comment_select));
        } else {
            ((ViewHolder) holder).liveComment
                    .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ((ViewHolder) holder).container.setBackground(((ViewHolder) holder).container.getContext()
                    .getResources().getDrawable(R.drawable.shape_bg_optional_comment));
        }
        // The dark color is applied only when LiveBackgroundStyle.isPortrait returns true for the
        // model's pid; otherwise this method leaves the text color untouched.
        if (LiveBackgroundStyle.isPortrait(mModel.pid)){
            ((ViewHolder)holder).liveComment.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.color_1d1b28));
        }
    }

    @Override
    public Object getImpression() {
        // A new Impression is built on each call; only reportParams varies per item, while the
        // event id and the key "defaultcom" are fixed, and that key is what tells these rows apart
        // from the nickname rows in reports.
        Impression impression = new Impression();
        impression.reportEventId = "video_jce_poster_exposure";
        impression.reportKey = "defaultcom";
        impression.reportParams = mModel.report;
        return impression;
    }

    /**
     * Looks up the text and its clickable container once per inflated view, so bindView only sets
     * content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView liveComment;
        public ViewGroup container;

        public ViewHolder(View view) {
            super(view);
            liveComment = view.findViewById(R.id.live_comment);
            container = view.findViewById(R.id.container);
        }
    }
}
