/*
 * Binds one event of a game commentary timeline: a title line, a content bubble, a red dot, and
 * dashed connector lines above and below it. bindView takes the title and content from the model's
 * ONAGameCommentaryEventItem and sets the dot and connector offsets in dp depending on whether the
 * title is empty. It hides the top or bottom connector for the first or last event of a group and
 * picks between two fixed color sets using isWhiteStyle. getItemId derives the row id from the
 * event's title, content and timestamp. Each method first offers the call to a PatchRedirectCenter
 * redirector and runs its own body only when none is returned.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.VerticalDashedLine;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCommentaryEventItem;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.feed.model.ItemIdentifiable;

public class GameCommentaryEventItem extends SimpleItem<GameCommentaryEventModel> implements ItemIdentifiable {
    public static final String TAG = "GameCommentaryEventItem";

    /**
     * Looks up the views of item_game_commentary_event once per holder, so that bindView only has
     * to set values on them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentContainer;
        public VerticalDashedLine dashLineBottom;
        public VerticalDashedLine dashLineTop;
        public ImageView redDot;
        public LinearLayout rootLl;
        public TextView tvContent;
        public TextView tvDate;

        public ViewHolder(@NonNull View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3008, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            this.rootLl = (LinearLayout) view.findViewById(R.id.root_ll);
            this.contentContainer = (LinearLayout) view.findViewById(R.id.content_container);
            this.tvDate = (TextView) view.findViewById(R.id.tv_date);
            this.tvContent = (TextView) view.findViewById(R.id.tv_content);
            this.dashLineTop = (VerticalDashedLine) view.findViewById(R.id.dash_line_top);
            this.dashLineBottom = (VerticalDashedLine) view.findViewById(R.id.dash_line_bottom);
            this.redDot = (ImageView) view.findViewById(R.id.red_dot);
        }
    }

    public GameCommentaryEventItem(GameCommentaryEventModel gameCommentaryEventModel) {
        super(gameCommentaryEventModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3009, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, gameCommentaryEventModel);
        }
    }

    /**
     * A holder of any other type is ignored. Each view property set in one branch is also set in
     * the other, so a reused holder never keeps values from its previous event.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3009, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(i), list});
            return;
        }
        if (viewHolder instanceof ViewHolder) {
            Context context = viewHolder.itemView.getContext();
            ViewHolder eventHolder = (ViewHolder) viewHolder;
            eventHolder.tvDate.setText(((ONAGameCommentaryEventItem) ((GameCommentaryEventModel) this.mModel).mOriginData).title);
            eventHolder.tvContent.setText(((ONAGameCommentaryEventItem) ((GameCommentaryEventModel) this.mModel).mOriginData).content);
            // An empty or null title hides the date line and uses larger dp values: 15 for the
            // dot's margin, and 18 for the bottom line's margin and the top line's height. When a
            // title is shown, those values are 7 and 10.
            if (TextUtils.isEmpty(((ONAGameCommentaryEventItem) ((GameCommentaryEventModel) this.mModel).mOriginData).title)) {
                UIHelper.setViewVisibility(eventHolder.tvDate, 8);
                UIHelper.setMargins(eventHolder.redDot, -100, AppUIUtils.dip2px(15.0f), -100, -100);
                UIHelper.setMargins(eventHolder.dashLineBottom, -100, AppUIUtils.dip2px(18.0f), -100, -100);
                UIHelper.setLayoutSize(eventHolder.dashLineTop, -100, AppUIUtils.dip2px(18.0f));
            } else {
                UIHelper.setViewVisibility(eventHolder.tvDate, 0);
                UIHelper.setMargins(eventHolder.redDot, -100, AppUIUtils.dip2px(7.0f), -100, -100);
                UIHelper.setMargins(eventHolder.dashLineBottom, -100, AppUIUtils.dip2px(10.0f), -100, -100);
                UIHelper.setLayoutSize(eventHolder.dashLineTop, -100, AppUIUtils.dip2px(10.0f));
            }
            // 1 is View.LAYER_TYPE_SOFTWARE, so both dashed lines are drawn in a software layer.
            eventHolder.dashLineTop.setLayerType(1, null);
            eventHolder.dashLineBottom.setLayerType(1, null);
            // Both lines are reset to visible before the group checks, because a reused holder may
            // have had one hidden. An event that is both first and last in its group shows neither
            // line.
            UIHelper.setViewVisibility(eventHolder.dashLineTop, 0);
            UIHelper.setViewVisibility(eventHolder.dashLineBottom, 0);
            if (((GameCommentaryEventModel) this.mModel).isGroupFirst) {
                UIHelper.setViewVisibility(eventHolder.dashLineTop, 8);
            }
            if (((GameCommentaryEventModel) this.mModel).isGroupLast) {
                UIHelper.setViewVisibility(eventHolder.dashLineBottom, 8);
            }
            // Both branches set the date color, the content color and the content background, so
            // switching style on a reused holder replaces all three.
            if (((GameCommentaryEventModel) this.mModel).isWhiteStyle) {
                TextView dateView = eventHolder.tvDate;
                dateView.setTextColor(context.getResources().getColor(R.color.c1_45));
                TextView contentView = eventHolder.tvContent;
                contentView.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
                eventHolder.tvContent.setBackgroundResource(R.drawable.bg_eff2f6_radius6);
            } else {
                TextView dateView = eventHolder.tvDate;
                dateView.setTextColor(context.getResources().getColor(R.color.color_80F0F0F0));
                TextView contentView = eventHolder.tvContent;
                contentView.setTextColor(context.getResources().getColor(R.color.color_F0F0F0));
                eventHolder.tvContent.setBackgroundResource(R.drawable.bg_ffffff_10per_radi6);
            }
            // Only the row for which isLast() reports true gets 16dp as its third margin argument;
            // every other row is reset to zero margins.
            if (isLast()) {
                UIHelper.setMargins(eventHolder.rootLl, 0, 0, AppUIUtils.dip2px(16.0f), 0);
            } else {
                UIHelper.setMargins(eventHolder.rootLl, 0, 0, 0, 0);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3009, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    /**
     * Joins title, content and timestamp into one string and widens its int hashCode to long. For
     * example, title "A", content "B" and timestamp 5 hash the string "AB5". Events with equal
     * title, content and timestamp therefore share an id, and a null field adds the text "null".
     */
    @Override
    public long getItemId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3009, (short) 6);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 6, (Object) this)).longValue();
        }
        return (long) ((((ONAGameCommentaryEventItem) ((GameCommentaryEventModel) this.mModel).mOriginData).title + ((ONAGameCommentaryEventItem) ((GameCommentaryEventModel) this.mModel).mOriginData).content + ((ONAGameCommentaryEventItem) ((GameCommentaryEventModel) this.mModel).mOriginData).timestamp).hashCode());
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3009, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, (Object) this)).intValue();
        }
        return R.layout.item_game_commentary_event;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3009, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, (Object) this)).intValue();
        }
        return ItemViewTypes.GAME_COMMENTARY_EVENT_ITEM;
    }
}
