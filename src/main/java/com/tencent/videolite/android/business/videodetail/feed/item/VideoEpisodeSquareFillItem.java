/*
 * Shows one episode as a selectable tile whose text is the episode name and whose look changes
 * when it is the episode now playing. Every constructor, initializer and method first asks
 * PatchRedirectCenter for a redirector and, if one is returned, hands the call to it and skips the
 * local body. bindView does a full bind of name, font size, background, labels and click listener,
 * but takes a shorter path when the update payload carries an action. That path only reapplies the
 * selected or unselected styling in updateSelectedState. The playing indicator URI is built once
 * in a static initializer. Each selected bind then builds its own controller from that URI.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.feed.model.VideoEpisodeModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.facebook.drawee.backends.pipeline.Fresco;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.feed.model.ActionPayload;
import app.common.AppHolder;
import app.ui.util.FormatUtils;
import app.ui.mark.MarkLabel;

public class VideoEpisodeSquareFillItem extends SimpleItem<VideoEpisodeModel> {
    /**
     * Resource URI for the animated playing tip, shared by all tiles and built once.
     */
    public static Uri playingTipUri;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5410, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13);
        } else {
            playingTipUri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.video_playing_tip_anim))
                    .build();
        }
    }

    public VideoEpisodeSquareFillItem(VideoEpisodeModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5410, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5410, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_standard_video_episode;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5410, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, itemView);
        }
        return new VideoViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5410, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        Context context = holder.itemView.getContext();
        // A payload carrying an action means only the selection changed, so just the styling is
        // refreshed and the name, labels and listener set earlier stay as they are.
        if (ActionPayload.findFirstOfType(position, payloads) != null) {
            updateSelectedState(viewHolder, context);
            return;
        }
        // The default background is set before updateSelectedState, which replaces it with the
        // playing background when the tile is selected.
        viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.selector_selection_video_name_window_background));
        viewHolder.videoName.setText(((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster.poster.firstLine.text);
        // Whole-number names such as 12 get 15 and other names get 13. Unit 1 is
        // TypedValue.COMPLEX_UNIT_DIP, so neither size follows the system font scale.
        if (FormatUtils.isInteger(((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster.poster.firstLine.text)) {
            viewHolder.videoName.setTextSize(1, 15.0f);
        } else {
            viewHolder.videoName.setTextSize(1, 13.0f);
        }
        updateSelectedState(viewHolder, context);
        ArrayList<MarkLabel> decorList = ONAViewHelper.buildDecorList(((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster.decorList);
        if (Utils.isEmpty(decorList)) {
            viewHolder.posterMarklabel.setVisibility(View.GONE);
        } else {
            viewHolder.posterMarklabel.setVisibility(View.VISIBLE);
            viewHolder.posterMarklabel.setLabelAttr(decorList);
        }
        viewHolder.container.setOnClickListener(getOnItemClickListener());
    }

    /**
     * Uses two matching styles: red text, semibold font, the playing background and a visible
     * animated tip when selected. Otherwise it uses the c1 color, regular font, the normal
     * background and a hidden tip with its controller cleared.
     */
    private void updateSelectedState(VideoViewHolder viewHolder, Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5410, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, viewHolder, context);
        } else if (isSelected()) {
            viewHolder.videoName.setTextColor(context.getResources().getColor(R.color.color_fff1253d));
            viewHolder.videoName.setTypeface(ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_semibold));
            // setSelected drives the state-list selector drawables assigned to the container.
            viewHolder.container.setSelected(true);
            viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.selector_playing_video_name_window_background));
            // A new auto-playing controller is built on each selected bind, so every tile runs its
            // own animation instance.
            com.facebook.drawee.controller.AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(playingTipUri)
                    .setAutoPlayAnimations(true)
                    .build();
            viewHolder.playingAnimImg.setController(controller);
            viewHolder.playingAnimImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.videoName.setTextColor(context.getResources().getColor(R.color.c1));
            viewHolder.videoName.setTypeface(ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_regular));
            viewHolder.container.setSelected(false);
            viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.selector_selection_video_name_window_background));
            // Clearing the controller stops the animation on a tile that was recycled from a
            // playing one.
            viewHolder.playingAnimImg.setController(null);
            viewHolder.playingAnimImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5410, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, holder);
            return;
        }
        super.attached(holder);
    }

    @Override
    public void detached(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5410, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, holder);
            return;
        }
        super.detached(holder);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> totalActions) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5410, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, totalActions);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5410, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        return ItemViewTypes.VIEW_TYPE_VIDEO_EPISODE;
    }

    @Override
    public boolean isFullSpanViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5410, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this);
        }
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5410, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, selected);
        } else {
            super.setSelected(selected);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5410, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // Unlike bindView, this also checks mOriginData itself, and returns null when any level of
        // poster data is missing.
        if (((VideoEpisodeModel) this.mModel).mOriginData == null || ((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster == null || ((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster.poster == null) {
            return null;
        }
        return ((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster.poster.impression;
    }

    /**
     * Holds the tile's four child views, looked up once at creation.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup      container;
        public MarkLabelView  posterMarklabel;
        public LiteImageView  playingAnimImg;
        public TextView       videoName;

        public VideoViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5409, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            this.videoName = (TextView) itemView.findViewById(R.id.video_name);
            this.container = (ViewGroup) itemView.findViewById(R.id.container);
            this.posterMarklabel = (MarkLabelView) itemView.findViewById(R.id.poster_marklabel);
            this.playingAnimImg = (LiteImageView) itemView.findViewById(R.id.playing_anim);
        }
    }
}
