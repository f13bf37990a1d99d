/*
 * Renders one suggested nickname as a selectable RecyclerView row, bound the same way as the
 * comment row but with its own view type, layout and report key. The adapter takes getViewType and
 * getLayoutId, builds a ViewHolder through createHolder, then bindView copies the
 * OptionalNickModel text, the item click listener, the selection style and the portrait color onto
 * it. getImpression reports exposure of the row with the model's report params.
 */
package com.tencent.videolite.android.business.videolive.model.item;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.videolive.model.OptionalNickModel;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.config.flags.AppContextHolder;
import app.live.comment.ui.LiveBackgroundStyle;

public class OptionalNickItem extends SimpleItem<OptionalNickModel> {

    public OptionalNickItem(OptionalNickModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.OPTIONAL_NICK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_optional_nick_live_comment;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ((ViewHolder)holder).liveComment.setText(mModel.mOriginData);

        ((ViewHolder) holder).container.setOnClickListener(getOnItemClickListener());
        // Setting typeface and background in both branches keeps recycled holders from carrying
        // over another row's selection style.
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
        // Only a true result from LiveBackgroundStyle.isPortrait for this pid changes the text
        // color; a false result leaves it as it is.
        if (LiveBackgroundStyle.isPortrait(mModel.pid)){
            ((ViewHolder)holder).liveComment.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.color_1d1b28));
        }
    }

    @Override
    public Object getImpression() {
        // Built fresh per call; the key "defaultname" separates nickname exposures from comment
        // exposures, which share the same event id.
        Impression impression = new Impression();
        impression.reportEventId = "video_jce_poster_exposure";
        impression.reportKey = "defaultname";
        impression.reportParams = mModel.report;
        return impression;
    }

    /**
     * Caches the two views found by id, which bindView casts to and fills on every bind.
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
