/*
 * Renders one episode entry of a full-screen video list from an FSVideoEpisodeModel. The model's
 * ui style picks the layout, and createHolder looks up the title, container and mark-label views.
 * bindView fills those views from a poster, styles the title by selection state and attaches the
 * item click listener to the container. A rebind that carries an ActionPayload only restyles the
 * selection, so a selection change needs no full rebind. Every method first asks
 * PatchRedirectCenter for a redirector and, when one is returned, hands the call to it instead of
 * running its own body.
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
import com.tencent.videolite.android.business.videodetail.outerlayer.model.FSVideoEpisodeModel;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.ActionPayload;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ui.mark.MarkLabel;

public class FSVideoEpisodeItem extends SimpleItem<FSVideoEpisodeModel> {

    public FSVideoEpisodeItem(FSVideoEpisodeModel model) {
        super(model);
        // Ids 5546 and 1 key this class and method in PatchRedirectCenter, and a non-null
        // redirector receives the call. Every method of the item opens with the same check, each
        // with its own method index.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5546, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5546, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        // RecyclerView uses this view type to pool and reuse holders for items of this kind.
        return ItemViewTypes.FULLSCREEN_VIDEO_EPISODE;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5546, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // Style 1 selects the standard layout. Style 0 and any other value, such as 4, fall back
        // to the nonstandard layout, so the style 0 branch and the trailing return give the same
        // result.
        if (mModel.getUiStyle() == 1) {
            return R.layout.item_fullscreen_standard_video_episode;
        } else if (mModel.getUiStyle() == 0) {
            return R.layout.item_fullscreen_nonstandard_sliver_video_episode;
        }
        return R.layout.item_fullscreen_nonstandard_sliver_video_episode;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5546, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, v);
        }
        return new EpisodeViewHolder(v);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5546, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast holds because createHolder builds an EpisodeViewHolder for this item.
        final EpisodeViewHolder rawHolder = (EpisodeViewHolder) holder;
        Context context = holder.itemView.getContext();
        // A matching ActionPayload marks a partial rebind. Only the selection look is refreshed,
        // and the title, marks and listener stay as the last full bind left them.
        ActionPayload actionPayload = ActionPayload.findFirstOfType(position, payloads);
        if (actionPayload != null) {
            applySelectionStyle(rawHolder, context);
            return;
        }
        // When the two-argument model constructor set a poster, that poster overrides the one
        // carried in the video data.
        DecorPoster poster = mModel.mOriginData.poster;
        if (mModel.poster != null) {
            poster = mModel.poster;
        }
        // With no poster at all, the title, marks and selection style are not touched, so a
        // recycled holder keeps what its last bind showed. Only the click listener is still set.
        if (poster != null) {
            if (poster.poster != null) {
                TextInfo textInfo = poster.poster.firstLine;
                // A missing first line leaves the title text unchanged.
                if (textInfo != null) {
                    rawHolder.video_name.setText(textInfo.text);
                }
            }

            applySelectionStyle(rawHolder, context);

            // Marks are shown only when the decor list yields at least one label and the ui style
            // is not 4. For example, two labels under style 1 are shown, while the same labels
            // under style 4 hide the mark view with GONE so it takes no space.
            ArrayList<MarkLabel> list = ONAViewHelper.buildDecorList(poster.decorList);
            if (!Utils.isEmpty(list) && (mModel.getUiStyle() != 4)) {
                rawHolder.poster_marklabel.setVisibility(View.VISIBLE);
                rawHolder.poster_marklabel.setLabelAttr(list);
            } else {
                rawHolder.poster_marklabel.setVisibility(View.GONE);
            }
        }
        // Set on each full bind, so a recycled container points at this item's listener.
        rawHolder.container.setOnClickListener(getOnItemClickListener());
    }

    private void applySelectionStyle(EpisodeViewHolder rawHolder, Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5546, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, rawHolder, context);
            return;
        }
        // Selected gives colour cb1, a bold title and a selected container; otherwise the title
        // gets colour c6 and normal weight, and the container is not selected. Both branches set
        // all three properties, so a recycled view never keeps the other state.
        if (isSelected()) {
            rawHolder.video_name.setTextColor(context.getResources().getColor(R.color.cb1));
            rawHolder.video_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            rawHolder.container.setSelected(true);
        } else {
            rawHolder.video_name.setTextColor(context.getResources().getColor(R.color.c6));
            rawHolder.video_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rawHolder.container.setSelected(false);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5546, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // No impression data is reported for this item.
        return null;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5546, (short) 8);
        if (redirector != null) {
            // Without a redirector the action map is ignored.
            redirector.redirect((short) 8, this, action);
        }
    }

    @Override
    public boolean isFullSpanViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5546, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        // Reports that this item does not take a full-span slot.
        return false;
    }

    /**
     * Both layouts from getLayoutId share this holder, so each of them must define video_name,
     * container and poster_marklabel. findViewById returns null for an id that a layout lacks.
     */
    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public TextView video_name;
        public ViewGroup container;
        public MarkLabelView poster_marklabel;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5545, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                // Returning here leaves all three view fields null unless the redirector sets
                // them.
                return;
            }
            video_name = itemView.findViewById(R.id.video_name);
            container = itemView.findViewById(R.id.container);
            poster_marklabel = itemView.findViewById(R.id.poster_marklabel);
        }
    }
}
