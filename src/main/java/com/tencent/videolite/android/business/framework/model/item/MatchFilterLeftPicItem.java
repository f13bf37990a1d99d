/*
 * Renders one list-type match filter entry, a team icon with a title and a check mark, inside a
 * RecyclerView. The adapter asks this item for its view type and layout id, builds a FilterHolder
 * through createHolder, then calls bindView. bindView reads the title, icon URL and selection flag
 * from the wrapped MatchFilterLeftPicItemModel. Every method first asks PatchRedirectCenter for a
 * redirector and, when one is returned, hands the call to it instead of running its own body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchFilterLeftPicItem;

import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class MatchFilterLeftPicItem extends SimpleItem<MatchFilterLeftPicItemModel> {

    public static final String TAG = "MatchFilterTopPicItem";

    /**
     * Holds the four child views found once per inflated row, so bindView can reuse them each time
     * RecyclerView recycles the row.
     */
    public static class FilterHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView    check;
        public LiteImageView  flag;
        public TextView     name;

        public FilterHolder(@NonNull View itemView) {
            super(itemView);
            // When a redirector is returned the lookups below are skipped, and all four fields
            // stay null unless the redirected code fills them.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2832, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = (LinearLayout) itemView.findViewById(R.id.container);
            flag = (LiteImageView) itemView.findViewById(R.id.flag);
            name = (TextView) itemView.findViewById(R.id.name);
            check = (ImageView) itemView.findViewById(R.id.check);
        }
    }

    public MatchFilterLeftPicItem(MatchFilterLeftPicItemModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2833, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> objectMap) {
        // Without a redirector this method adds nothing to objectMap.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2833, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, objectMap);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2833, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        // 125 is the view type for this row kind and the top-picture item returns 124, so
        // RecyclerView keeps their holders in separate recycle pools.
        return 125;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2833, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_match_filter_left_pic;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2833, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, view);
        }
        // bindView casts to this exact holder type, so the two methods must stay in step.
        return new FilterHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2833, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, position, payloads});
            return;
        }
        // The holder must be the FilterHolder built by createHolder; any other ViewHolder makes
        // this cast throw ClassCastException.
        FilterHolder filterHolder = (FilterHolder) holder;
        filterHolder.name.setText(mModel.mOriginData.title);

        // bg_place_holder is both the loading placeholder and the failure image, so a missing or
        // broken icon URL still leaves the flag view filled; all images are fit-centered.
        ImageRequestBuilder2.create()
                            .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_CENTER)
                            .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_CENTER)
                            .loadStringWithScale(filterHolder.flag, mModel.mOriginData.iconUrl, ImageView.ScaleType.FIT_CENTER)
                            .execute();

        // Both branches set visibility because the holder may be reused from a row with the
        // opposite selection; GONE also removes the check mark's space from the layout.
        if (mModel.isSelected) {
            UIHelper.setViewVisibility(filterHolder.check, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(filterHolder.check, View.GONE);
        }

        // Only the container gets the item click listener supplied by the base class.
        filterHolder.container.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2833, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // Hands back the impression object carried by the origin data unchanged.
        return mModel.mOriginData.impression;
    }

    @Override
    public void bindElement(View view, HashMap<View, String> viewStrMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2833, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, view, viewStrMap);
            return;
        }
        // super runs first, so the team_icon entry written next replaces anything super stored for
        // the same view, because HashMap.put overwrites.
        super.bindElement(view, viewStrMap);
        viewStrMap.put(view, "team_icon");
    }
}
