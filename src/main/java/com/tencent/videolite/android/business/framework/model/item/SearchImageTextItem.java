/*
 * Binds one search result made of an optional rounded poster image with mark labels and three text
 * lines, all read from the ONASearchImageTextItem held in a SearchImageTextModel. createHolder
 * gives a ViewHolder that finds its views once; bindView fills them from the record's
 * poster.poster, and bindAction puts the poster's action into the supplied map under the
 * container's view id. Each method first asks PatchRedirectCenter for a redirector and, when one
 * is returned, passes the call to it instead of running its own body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchImageTextItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;

public class SearchImageTextItem extends SimpleItem<SearchImageTextModel> {

    /**
     * Holds the image, mark label, container and three text views, each found by id once when the
     * holder is built, so bindView does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LiteImageView ivImage;
        public ConstraintLayout container;
        public MarkLabelView posterMarkLabel;
        public TextView firstLine;
        public TextView secondLine;
        public TextView thirdLine;

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2959, (short) 1);
            if (iPatchRedirector == null) {
                this.ivImage = (LiteImageView) view.findViewById(R.id.iv_image);
                this.container = (ConstraintLayout) view.findViewById(R.id.container);
                this.posterMarkLabel = (MarkLabelView) view.findViewById(R.id.poster_marklabel);
                this.firstLine = (TextView) view.findViewById(R.id.first_line);
                this.secondLine = (TextView) view.findViewById(R.id.second_line);
                this.thirdLine = (TextView) view.findViewById(R.id.third_line);
                return;
            }
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) view);
        }
    }

    public Impression getItemImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2960, (short) 8);
        return iPatchRedirector == null ? null : (Impression) iPatchRedirector.redirect((short) 8, (Object) this);
    }

    @Override // app.feed.model.SimpleItem
    public Object getImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2960, (short) 9);
        return iPatchRedirector == null ? getItemImpression() : iPatchRedirector.redirect((short) 9, (Object) this);
    }

    public SearchImageTextItem(SearchImageTextModel searchImageTextModel) {
        super(searchImageTextModel);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2960, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) searchImageTextModel);
        }
    }

    @Override // app.feed.model.SimpleItem
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2960, (short) 2);
        return iPatchRedirector == null ? R.layout.item_search_image_text : ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue();
    }

    @Override // app.feed.model.SimpleItem
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2960, (short) 3);
        // Each view passed in gets a new ViewHolder; the ids it looks up must exist in the layout
        // from getLayoutId, item_search_image_text.
        return iPatchRedirector == null ? new ViewHolder(view) : (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, this, view);
    }

    @Override // app.feed.model.SimpleItem
    public void bindView(RecyclerView.ViewHolder viewHolder, int i, List list) {
        ArrayList<MarkLabel> buildDecorList;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2960, (short) 4);
        if (iPatchRedirector == null) {
            ViewHolder viewHolder2 = (ViewHolder) viewHolder;
            // When the outer poster is null the method returns without touching any view, so a
            // recycled holder keeps what its last bind set.
            if (((ONASearchImageTextItem) ((SearchImageTextModel) this.mModel).mOriginData).poster != null) {
                // No inner poster or an empty imageUrl hides the image and its mark label (8 is
                // View.GONE); otherwise both are made visible (0) before loading.
                if (((ONASearchImageTextItem) ((SearchImageTextModel) this.mModel).mOriginData).poster.poster == null || TextUtils.isEmpty(((ONASearchImageTextItem) ((SearchImageTextModel) this.mModel).mOriginData).poster.poster.imageUrl)) {
                    UIHelper.setViewVisibility(viewHolder2.ivImage, 8);
                    UIHelper.setViewVisibility(viewHolder2.posterMarkLabel, 8);
                } else {
                    UIHelper.setViewVisibility(viewHolder2.ivImage, 0);
                    UIHelper.setViewVisibility(viewHolder2.posterMarkLabel, 0);
                    // The placeholder bg_place_holder, stretched with FIT_XY, is shown both while
                    // loading and if the load fails.
                    ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).loadString(viewHolder2.ivImage, ((ONASearchImageTextItem) ((SearchImageTextModel) this.mModel).mOriginData).poster.poster.imageUrl).execute();
                    // Clips the image to a rounded rectangle with a 6dp radius converted to pixels
                    // for the screen density.
                    UIHelper.setRoundRectOutline(viewHolder2.ivImage, AppUIUtils.dip2px(6.0f));
                    // Labels come from the outer poster's decorList, turned into MarkLabel
                    // entries; without a decorList the label view is hidden again right after
                    // being made visible above.
                    if (((ONASearchImageTextItem) ((SearchImageTextModel) this.mModel).mOriginData).poster.decorList != null) {
                        buildDecorList = ONAViewHelper.buildDecorList(((ONASearchImageTextItem) ((SearchImageTextModel) this.mModel).mOriginData).poster.decorList);
                        viewHolder2.posterMarkLabel.setLabelAttr(buildDecorList);
                        viewHolder2.posterMarkLabel.setVisibility(0);
                    } else {
                        viewHolder2.posterMarkLabel.setVisibility(8);
                    }
                }
                // Text binding runs whichever image branch was taken, reading firstLine,
                // secondLine and thirdLine from the inner poster.
                ONAViewHelper.bindTextInfo(viewHolder2.firstLine, ((ONASearchImageTextItem) ((SearchImageTextModel) this.mModel).mOriginData).poster.poster.firstLine);
                ONAViewHelper.bindTextInfo(viewHolder2.secondLine, ((ONASearchImageTextItem) ((SearchImageTextModel) this.mModel).mOriginData).poster.poster.secondLine);
                ONAViewHelper.bindTextInfo(viewHolder2.thirdLine, ((ONASearchImageTextItem) ((SearchImageTextModel) this.mModel).mOriginData).poster.poster.thirdLine);
                // Impression data is attached to the container, the same view whose id bindAction
                // uses as its key.
                ImpressionHelper.bindImpressionToView(viewHolder2.container, getItemImpression());
                return;
            }
            return;
        }
        iPatchRedirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(i), list});
    }

    @Override // app.feed.model.SimpleItem
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2960, (short) 5);
        // Returns the constant 187 unless a redirector supplies the view type.
        return iPatchRedirector == null ? 187 : ((Integer) iPatchRedirector.redirect((short) 5, (Object) this)).intValue();
    }

    @Override // app.feed.model.SimpleItem
    public void bindAction(HashMap<Integer, Object> hashMap) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2960, (short) 6);
        if (iPatchRedirector == null) {
            if (((ONASearchImageTextItem) ((SearchImageTextModel) this.mModel).mOriginData).poster == null || ((ONASearchImageTextItem) ((SearchImageTextModel) this.mModel).mOriginData).poster.poster == null || ((ONASearchImageTextItem) ((SearchImageTextModel) this.mModel).mOriginData).poster.poster.action == null || ((ONASearchImageTextItem) ((SearchImageTextModel) this.mModel).mOriginData).poster.poster.action.url == null) {
                return;
            }
            hashMap.put(Integer.valueOf(R.id.container), ((ONASearchImageTextItem) ((SearchImageTextModel) this.mModel).mOriginData).poster.poster.action);
            return;
        }
        iPatchRedirector.redirect((short) 6, (Object) this, (Object) hashMap);
    }

    @Override // app.feed.model.SimpleItem
    public void bindElement(View view, HashMap<View, String> hashMap) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2960, (short) 7);
        if (iPatchRedirector == null) {
            super.bindElement(view, hashMap);
        } else {
            iPatchRedirector.redirect((short) 7, (Object) this, (Object) view, (Object) hashMap);
        }
    }
}
