/*
 * Renders one episode tile in a feed list. bindView fills the title, margins and corner labels
 * from the model's poster data. applySelectedState switches the text color, font, background and a
 * looping playing animation according to isSelected(). A bind that carries an ActionPayload takes
 * a shorter path that only reapplies the selected state. createHolder builds a VideoViewHolder
 * that looks up the child views once, and the static playingTipUri is shared by all tiles. Every
 * method first asks PatchRedirectCenter for a redirector; when one is returned, the call goes to
 * it and the method's own body is skipped.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.feed.model.VideoEpisodeModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.AppHolder;
import app.feed.model.ActionPayload;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ui.mark.MarkLabel;

public class VideoEpisodeSquareItem extends SimpleItem<VideoEpisodeModel> {
    /**
     * Fresco URI with the "res" scheme whose path is the drawable resource id of the playing-tip
     * animation. It is built once in the static block and reused by the controller of every
     * selected tile.
     */
    public static Uri playingTipUri;
    static {
        // If a redirector is returned for the static initializer, only it runs, and playingTipUri
        // is not built here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5412, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12);
        } else {
            playingTipUri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.video_playing_tip_anim)).build();
        }
    }


    public VideoEpisodeSquareItem(VideoEpisodeModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5412, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5412, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // The layout inflated for every tile. It must contain the four ids that VideoViewHolder
        // looks up, or those fields end up null.
        return R.layout.item_standard_video_episode;
    }


    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5412, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, holder, Integer.valueOf(position), payloads);
            return;
        }
        // The cast holds because the local createHolder returns a VideoViewHolder for this item's
        // view type.
        VideoEpisodeSquareItem.VideoViewHolder viewHolder = (VideoEpisodeSquareItem.VideoViewHolder) holder;
        Context context = holder.itemView.getContext();

        // A partial refresh only updates the selected state
        if (ActionPayload.findFirstOfType(position, payloads) != null) {
            // A non-null result from findFirstOfType means the payload list holds an action
            // payload. The early return leaves the title, margins, labels and click listener as
            // the previous full bind set them.
            applySelectedState(viewHolder, context);
            return;
        }

        // A full bind requires mOriginData, both poster levels and firstLine to be non-null,
        // because the title is read through them without checks.
        viewHolder.video_name.setText(mModel.mOriginData.poster.poster.firstLine.text);
        applySelectedState(viewHolder, context);

        // Gives the row 16dp outer edges and 8dp gaps. The first tile gets 16dp on the left, the
        // last gets 8dp on the left and 16dp on the right, and the others get 8dp on the left. A
        // list with only one tile takes the isFirst branch and so gets no right margin.
        if (isFirst()) {
            UIHelper.setMargins(viewHolder.itemView, AppUIUtils.dip2px(16f), 0, 0, 0);
        } else if (isLast()) {
            UIHelper.setMargins(viewHolder.itemView, AppUIUtils.dip2px(8f), 0, AppUIUtils.dip2px(16f), 0);
        } else {
            UIHelper.setMargins(viewHolder.itemView, AppUIUtils.dip2px(8f), 0, 0, 0);
        }

        // Turns the poster's decor list into corner labels. Hiding the label view when the result
        // is empty stops a recycled holder from showing the previous tile's labels.
        ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList);
        if (!Utils.isEmpty(markLabels)) {
            viewHolder.poster_marklabel.setVisibility(View.VISIBLE);
            viewHolder.poster_marklabel.setLabelAttr(markLabels);
        } else {
            viewHolder.poster_marklabel.setVisibility(View.GONE);
        }

        // The listener goes on the container, not the whole item view, and is set only on full
        // binds.
        viewHolder.container.setOnClickListener(getOnItemClickListener());
    }

    /**
     * Each branch sets the color, selected flag, background, animation controller and typeface.
     * This way a recycled holder keeps nothing from the tile it showed before.
     */
    private void applySelectedState(VideoEpisodeSquareItem.VideoViewHolder holder, Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5412, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, holder, context);
            return;
        }
        if (isSelected()) {
            holder.video_name.setTextColor(context.getResources().getColor(R.color.color_fff1253d));
            holder.video_name.setTypeface(ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_semibold));
            holder.container.setSelected(true);
            holder.container.setBackground(context.getResources().getDrawable(R.drawable.selector_playing_video_name_window_background));

            // A new controller is built on each selected bind. Auto-play makes the animated
            // drawable start looping as soon as it loads.
            DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(playingTipUri).setAutoPlayAnimations(true).build();
            holder.playingAnimImg.setController(controller);
            holder.playingAnimImg.setVisibility(View.VISIBLE);
        } else {
            holder.video_name.setTextColor(context.getResources().getColor(R.color.c1));
            holder.container.setSelected(false);
            holder.container.setBackground(context.getResources().getDrawable(R.drawable.selector_selection_video_name_window_background));
            // Only this font load is guarded. If the font resource is missing, the exception is
            // printed and the text keeps its current typeface, which may still be semibold from an
            // earlier selected bind.
            try {
                holder.video_name.setTypeface(ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_regular));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

            // Detaching the controller, not just hiding the view, means a tile that is no longer
            // selected is not left running the animation.
            holder.playingAnimImg.setController(null);
            holder.playingAnimImg.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isFullSpanViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5412, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this);
        }
        // Returns false, so the tile occupies a single span rather than a whole row in a
        // span-based layout.
        return false;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5412, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        // Holders are recycled only among items that report this view type, so all of them must
        // share the layout from getLayoutId.
        return ItemViewTypes.VIDEO_EPISODE_SQUARE;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5412, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, view);
        }
        return new VideoEpisodeSquareItem.VideoViewHolder(view);
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5412, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // Walks null-safely down to the inner poster's impression. It returns null when
        // mOriginData, the outer poster or the inner poster is missing.
        if (mModel.mOriginData != null && mModel.mOriginData.poster != null) {
            return mModel.mOriginData.poster.poster != null ? mModel.mOriginData.poster.poster.impression : null;
        } else {
            return null;
        }
    }

    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5412, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, holder);
            return;
        }
        super.attached(holder);
    }

    @Override
    public void detached(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5412, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, holder);
            return;
        }
        super.detached(holder);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> action) {
        // Without a redirector this method has no effect on the item.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5412, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, action);
        }
    }


    /**
     * Holds the title, container, label view and animation image found once in the constructor.
     * bindView and applySelectedState write to them on every bind.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public TextView video_name;
        public ViewGroup container;
        public MarkLabelView poster_marklabel;
        public LiteImageView playingAnimImg;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // Uses a redirector lookup separate from the outer item's. When one exists, the view
            // fields are not assigned here.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5411, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            this.video_name = itemView.findViewById(R.id.video_name);
            this.container = itemView.findViewById(R.id.container);
            this.poster_marklabel = itemView.findViewById(R.id.poster_marklabel);
            this.playingAnimImg = itemView.findViewById(R.id.playing_anim);
        }
    }

}
