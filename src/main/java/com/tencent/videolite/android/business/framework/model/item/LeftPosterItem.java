/*
 * Feed list item that shows a rounded poster image with a one-line caption and optional corner
 * labels. The framework takes the view type and layout and creates a ViewHolder holding the image,
 * label and text views. bindView then loads the image, sets the caption and shows or hides the
 * labels, and bindAction maps the container id to the poster's action. The model is the raw
 * ONALeftPosterItem rather than a wrapper, so every field is read straight from mModel. As in the
 * other items here, each method defers to a redirector when PatchRedirectCenter returns one for
 * its index.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONALeftPosterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.ui.mark.MarkLabel;

public class LeftPosterItem extends SimpleItem<ONALeftPosterItem> {

    public LeftPosterItem(ONALeftPosterItem mOriginData) {
        super(mOriginData);
        // Hotfix hook: a loaded patch may take over this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2774, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mOriginData);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2774, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return 9;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2774, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_left_poster;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2774, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2774, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, actionMap);
            return;
        }
        // Only a non-null URL is checked, so a poster whose action URL is an empty string still
        // registers the container's action.
        if (mModel.poster != null && mModel.poster.action != null && mModel.poster.action.url != null) {
            actionMap.put(R.id.container, mModel.poster.action);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2774, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payload});
            return;
        }
        // The poster image is requested with corners rounded to 6 dp, which UIHelper converts to
        // pixels for the item's context before the loader runs.
        ViewHolder vh = (ViewHolder) holder;
        //封面图
        ImageRequestBuilder2.create().loadString(vh.poster_view, mModel.poster.imageUrl)
            .setRoundedCorners(UIHelper.dpToPx(holder.itemView.getContext(), 6.0F))
                .execute();
        // The caption comes from the poster's firstLine text info.
        ONAViewHelper.bindTextInfo(vh.first_line_text_view,mModel.poster.firstLine);
        //角标
        if (CollectionUtils.size(mModel.leftDecorList) == 0) {
            // CollectionUtils.size counts the decor list, and a count of 0 hides the label view.
            // Setting GONE on every bind also clears labels a recycled holder showed for an
            // earlier item.
            UIHelper.setViewVisibility(vh.poster_marklabel, View.GONE);
        } else {
            UIHelper.setViewVisibility(vh.poster_marklabel, View.VISIBLE);
            // Decor entries are converted into MarkLabel objects by ONAViewHelper and handed to
            // the label view in one call.
            ArrayList<MarkLabel> markLabelList = ONAViewHelper.buildDecorList(mModel.leftDecorList);
            vh.poster_marklabel.setLabelAttr(markLabelList);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2774, (short) 4);
        if (redirector != null) {
            return redirector.redirect((short) 4, this);
        }
        // The impression comes from the poster; with no poster the item reports none.
        if (mModel.poster != null) {
            return mModel.poster.impression;
        }
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public LiteImageView poster_view;
        public MarkLabelView poster_marklabel;
        public TextView first_line_text_view;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2773, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            poster_view = (LiteImageView) itemView.findViewById(R.id.poster_view);
            poster_marklabel = (MarkLabelView) itemView.findViewById(R.id.poster_marklabel);
            first_line_text_view = (TextView) itemView.findViewById(R.id.first_line_text_view);
        }

    }

}
