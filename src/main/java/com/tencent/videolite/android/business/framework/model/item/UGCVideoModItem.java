/*
 * Renders one video poster card from ONAUGCVideoMod data in the item_ona_ugc_video layout: the
 * poster image, an optional mark label and four text lines. Clicks are not wired here; instead,
 * bindAction puts the poster's action under R.id.container into the map the caller supplies, and
 * getImpression returns the poster's impression. As in the other items, each method first checks
 * PatchRedirectCenter and defers to a redirector when one is present. Binding, the action entry
 * and the impression are all skipped when the data has no poster.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONAUGCVideoMod;

import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class UGCVideoModItem extends SimpleItem<ONAUGCVideoMod> {

    public static final String TAG = "UGCVideoModItem";

    /**
     * Holds the poster image, the mark label and the four text views, looked up once for each
     * inflated item view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LiteImageView poster;
        public MarkLabelView poster_marklabel;
        public TextView first_line;
        public TextView second_line;
        public TextView third_line;
        public TextView fourth_line;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3270, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }

            poster = itemView.findViewById(R.id.poster);
            poster_marklabel = itemView.findViewById(R.id.poster_marklabel);
            first_line = itemView.findViewById(R.id.first_line);
            second_line = itemView.findViewById(R.id.second_line);
            third_line = itemView.findViewById(R.id.third_line);
            fourth_line = itemView.findViewById(R.id.fourth_line);
        }
    }

    public UGCVideoModItem(ONAUGCVideoMod originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3271, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3271, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }

        return R.layout.item_ona_ugc_video;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3271, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, itemView);
        }

        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3271, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;

        // Without a poster nothing is bound, so a recycled holder keeps the image, label and text
        // of the item it showed before.
        if (mModel.poster != null) {
            // The image loads with no placeholder or error drawable set, unlike the
            // TwoSingleCenterItem cell.
            ImageRequestBuilder2.create()
                    .loadString(viewHolder.poster, mModel.poster.poster.imageUrl)
                    .execute();

            // The mark label is shown only for a non-empty decoration list and is otherwise set to
            // GONE, so a recycled holder does not keep a label from an earlier item.
            if (mModel.poster.decorList != null && mModel.poster.decorList.size() > 0) {
                viewHolder.poster_marklabel.setVisibility(View.VISIBLE);
                viewHolder.poster_marklabel.setLabelAttr(ONAViewHelper.buildDecorList(mModel.poster.decorList));
            } else {
                viewHolder.poster_marklabel.setVisibility(View.GONE);
            }

            // Each of the four text views is bound from the matching line field of the inner
            // poster through ONAViewHelper.bindTextInfo.
            ONAViewHelper.bindTextInfo(viewHolder.first_line, mModel.poster.poster.firstLine);
            ONAViewHelper.bindTextInfo(viewHolder.second_line, mModel.poster.poster.secondLine);
            ONAViewHelper.bindTextInfo(viewHolder.third_line, mModel.poster.poster.thirdLine);
            ONAViewHelper.bindTextInfo(viewHolder.fourth_line, mModel.poster.poster.fourthLine);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3271, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, result);
            return;
        }

        if (mModel.poster != null) {
            result.put(R.id.container, mModel.poster.poster.action);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3271, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }

        // The impression comes from the inner poster; with no poster the method returns null.
        if (mModel.poster != null) {
            return mModel.poster.poster.impression;
        }
        return null;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3271, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }

        // 7 is this card's view type, separate from the 61 and 62 used by the other items in this
        // package.
        return 7;
    }
}
