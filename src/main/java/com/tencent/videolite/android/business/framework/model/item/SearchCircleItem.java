/*
 * Shows one circle search result as a RecyclerView row: a poster image with decoration marks,
 * three text lines, a join button and a clickable container and arrow. createHolder builds the
 * ViewHolder that looks up the row's views once. bindView fills those views from the model's
 * poster fields, and bindAction maps view ids to the poster's action for click handling. Each
 * member first asks PatchRedirectCenter for a redirector under its own index and, when one exists,
 * hands the call to it instead of running its own body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.JoinCircleBtn;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchCircleItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.ui.mark.MarkLabel;

public class SearchCircleItem extends SimpleItem<ONASearchCircleItem> {
    public SearchCircleItem(ONASearchCircleItem item) {
        super(item);
        // Hot-patch hook: when a redirector is registered it takes over this member.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2930, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, item);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2930, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        // Fixed view-type constant for this row kind, used unless a redirector supplies another
        // value.
        return 93;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2930, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_search_circle_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2930, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, view);
        }
        // Caching the views in the holder means bindView does no findViewById lookups each time a
        // row is rebound.
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2930, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, viewHolder, Integer.valueOf(position), list});
            return;
        }
        // Assumes the holder came from createHolder; a holder of any other class would throw
        // ClassCastException here.
        ViewHolder holder = (ViewHolder) viewHolder;
        // The same placeholder drawable serves while loading and on failure, both stretched with
        // FIT_XY, so the icon area never shows empty.
        ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).loadString(holder.circleIcon, ((ONASearchCircleItem) this.mModel).poster.poster.imageUrl).execute();
        // Clips the icon to a rounded rectangle with a 6 dp radius, converted to pixels for the
        // current screen density.
        UIHelper.setRoundRectOutline(holder.circleIcon, UIHelper.dpToPx(holder.circleIcon.getContext(), 6.0f));
        // With no decor list the label view is set to GONE, so it takes no space and a recycled
        // holder cannot keep showing the previous item's marks.
        if (((ONASearchCircleItem) this.mModel).poster.decorList != null) {
            ArrayList<MarkLabel> labels = ONAViewHelper.buildDecorList(((ONASearchCircleItem) this.mModel).poster.decorList);
            holder.posterMarklabel.setLabelAttr(labels);
            holder.posterMarklabel.setVisibility(View.VISIBLE);
        } else {
            holder.posterMarklabel.setVisibility(View.GONE);
        }
        // All three lines come from the nested poster.poster object, and the decorations come from
        // poster.decorList, one level up.
        ONAViewHelper.bindTextInfo(holder.firstLine, ((ONASearchCircleItem) this.mModel).poster.poster.firstLine);
        ONAViewHelper.bindTextInfo(holder.secondLine, ((ONASearchCircleItem) this.mModel).poster.poster.secondLine);
        ONAViewHelper.bindTextInfo(holder.thirdLine, ((ONASearchCircleItem) this.mModel).poster.poster.thirdLine);
        // The join button receives the whole model rather than a single field, and its outline
        // uses a 4 dp radius measured with the icon's context.
        holder.joinCircle.init(this.mModel);
        UIHelper.setRoundRectOutline(holder.joinCircle, UIHelper.dpToPx(holder.circleIcon.getContext(), 4.0f));
    }

    @Override
    public void bindAction(HashMap<Integer, Object> hashMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2930, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, hashMap);
            return;
        }
        Object model = this.mModel;
        // Both the container and the arrow get the action only when it exists and has a non-empty
        // url; otherwise the map is left unchanged and neither view is given an action.
        if (((ONASearchCircleItem) model).poster.poster.action != null && !TextUtils.isEmpty(((ONASearchCircleItem) model).poster.poster.action.url)) {
            hashMap.put(Integer.valueOf(R.id.container), ((ONASearchCircleItem) this.mModel).poster.poster.action);
            hashMap.put(Integer.valueOf(R.id.right_arrow), ((ONASearchCircleItem) this.mModel).poster.poster.action);
        }
    }

    /**
     * Holds the row's views after one lookup each by id; bindView reads circleIcon,
     * posterMarklabel, the three text lines and joinCircle.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public LiteImageView circleIcon;
        public MarkLabelView posterMarklabel;
        public TextView firstLine;
        public TextView secondLine;
        public TextView thirdLine;
        public JoinCircleBtn joinCircle;
        public ImageView rightArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            // When a redirector handles construction, the early return leaves every field below
            // null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2929, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            this.container = itemView.findViewById(R.id.container);
            this.circleIcon = itemView.findViewById(R.id.circle_icon);
            this.posterMarklabel = itemView.findViewById(R.id.poster_marklabel);
            this.firstLine = itemView.findViewById(R.id.first_line);
            this.secondLine = itemView.findViewById(R.id.second_line);
            this.thirdLine = itemView.findViewById(R.id.third_line);
            this.joinCircle = itemView.findViewById(R.id.join_circle);
            this.rightArrow = itemView.findViewById(R.id.right_arrow);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2930, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // Impression data comes from the same nested poster object that supplies the text lines
        // and the action.
        return ((ONASearchCircleItem) this.mModel).poster.poster.impression;
    }
}
