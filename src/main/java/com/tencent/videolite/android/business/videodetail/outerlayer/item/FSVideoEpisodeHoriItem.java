/*
 * Draws one episode cell of a horizontal episode strip: the title and decor mark labels come from
 * the VideoData held in the model's mOriginData, and the title colour, weight and container
 * selected flag follow isSelected(), which the owning list sets before binding. bindView does a
 * full bind, or only refreshes the selection style when the payloads carry an ActionPayload for
 * the position. Each method, and the holder's constructor, first asks PatchRedirectCenter for a
 * redirector under its own numeric key; when one is returned, the call is handed to it and the
 * local body is skipped.
 */
package com.tencent.videolite.android.business.videodetail.outerlayer.item;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.outerlayer.model.FSVideoEpisodeHoriModel;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.ActionPayload;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ui.mark.MarkLabel;

/**
 * bindView casts mModel.mOriginData to VideoData and reads poster.poster.firstLine.text and
 * poster.decorList, so the model must wrap a VideoData whose poster chain is non-null.
 */
public class FSVideoEpisodeHoriItem extends SimpleItem<FSVideoEpisodeHoriModel> {

    public FSVideoEpisodeHoriItem(FSVideoEpisodeHoriModel model) {
        super(model);
        // The constructor has nothing after the redirect, so the redirector only adds work here;
        // in the methods below a non-null redirector replaces the local body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5537, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5537, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_fullscreen_nonstandard_hori_video_episode;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5537, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, view);
        }
        return new VideoViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5537, (short) 5);
        if (redirector != null) {
            // The position is boxed so that it fits in the same Object array as the other
            // arguments.
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast holds because createHolder always builds a VideoViewHolder for this item.
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        Context context = holder.itemView.getContext();
        // A payload-only update just refreshes the selection state
        if (ActionPayload.findFirstOfType(position, payloads) != null) {
            updateSelectionStyle(videoHolder, context);
            return;
        }
        videoHolder.video_name.setText(((VideoData) mModel.mOriginData).poster.poster.firstLine.text);
        // The style is also set on a full bind so that a recycled holder does not keep the bold
        // text or selected state of the item it showed before.
        updateSelectionStyle(videoHolder, context);

        // An empty label list hides the label view rather than leaving it as it was, so a recycled
        // holder never shows labels that belong to another episode.
        ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(((VideoData) mModel.mOriginData).poster.decorList);
        if (!Utils.isEmpty(markLabels)) {
            videoHolder.poster_marklabel.setVisibility(View.VISIBLE);
            videoHolder.poster_marklabel.setLabelAttr(markLabels);
        } else {
            videoHolder.poster_marklabel.setVisibility(View.GONE);
        }

        // The click listener is set only on a full bind; a payload-only update keeps the listener
        // that is already attached.
        videoHolder.container.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public void bindAction(HashMap<Integer, Object> args) {
        // There is no local body, so without a redirector this does nothing.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5537, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, args);
        }
    }

    private void updateSelectionStyle(VideoViewHolder viewHolder, Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5537, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, viewHolder, context);
            return;
        }
        // Both branches set the colour, the typeface and the container's selected flag together,
        // so the cell always matches isSelected() whatever state the view held before.
        if (isSelected()) {
            viewHolder.video_name.setTextColor(context.getResources().getColor(R.color.cb1));
            viewHolder.video_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.container.setSelected(true);
        } else {
            viewHolder.video_name.setTextColor(context.getResources().getColor(R.color.c6));
            viewHolder.video_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.container.setSelected(false);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5537, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // Returns null, so this cell hands no impression data to the list.
        return null;
    }

    @Override
    public boolean isFullSpanViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5537, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        // Returns false, so the cell does not claim a full span.
        return false;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5537, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        // FSVideoEpisodeHoriListItem compares item view types with this constant to find episode
        // cells before it casts them and sets their selection.
        return ItemViewTypes.FS_VIDEO_EPISODE_HORI;
    }


    /**
     * Caches the three child views once per inflated layout, so binds do not repeat the lookups.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView video_name;
        public ViewGroup container;
        public MarkLabelView poster_marklabel;

        public VideoViewHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5536, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            video_name = (TextView) view.findViewById(R.id.video_name);
            container = (ViewGroup) view.findViewById(R.id.container);
            poster_marklabel = view.findViewById(R.id.poster_marklabel);
        }
    }
}
