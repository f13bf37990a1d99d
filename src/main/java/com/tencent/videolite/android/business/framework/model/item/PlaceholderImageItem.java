/*
 * Shows a single poster image from an ONAPlaceholderImageItem across the row, with its height set
 * from the screen width and the item's aspectRatio. bindView starts the image load with a listener
 * that logs the result, then sizes the image and attaches a click listener that dispatches the
 * poster's action and reports the click to EventCollector. getImpression hands back the poster's
 * impression data when there is any. Each method, and each anonymous listener, first asks
 * PatchRedirectCenter for a redirector whose call runs before or instead of the body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.PlaceholderImageItemModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPlaceholderImageItem;

import java.util.List;

import app.route2.ActionUtils;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class PlaceholderImageItem extends SimpleItem<PlaceholderImageItemModel> {
    /**
     * Log tag for the verbose load and click messages below.
     */
    public static final String TAG = "PlaceholderImageItem";

    public PlaceholderImageItem(PlaceholderImageItemModel model) {
        super(model);
        // A hotfix patch may take over this method.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2907, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2907, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        // The view type is the literal 145, and it must differ from the types of other row kinds
        // in the same adapter, since RecyclerView reuses holders by view type.
        return 145;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2907, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_place_holder;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2907, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        // Holder looks up the single image view that bindView sizes and loads.
        return new Holder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2907, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, position, payloads});
            return;
        }
        // The cast assumes the holder came from createHolder; any other type throws
        // ClassCastException.
        Holder viewHolder = (Holder) holder;
        // The load starts only when model, data and poster are all present; otherwise the image
        // view keeps what a previous bind loaded.
        if (!(this.mModel == null || ((PlaceholderImageItemModel) this.mModel).mOriginData == null || ((ONAPlaceholderImageItem) ((PlaceholderImageItemModel) this.mModel).mOriginData).poster == null)) {
            // The error drawable is the transparent color, so a failed load shows no image, and
            // the listener only logs.
            ImageRequestBuilder2.create().loadString(viewHolder.image, ((ONAPlaceholderImageItem) ((PlaceholderImageItemModel) this.mModel).mOriginData).poster.imageUrl).setError(R.color.transparent, ImageView.ScaleType.FIT_XY).setListener(new ImageRequestBuilder2.ImageLoadListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2904, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, PlaceholderImageItem.this);
                    }
                }

                @Override
                public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2904, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, url, request);
                    }
                }

                @Override
                public void onFailure(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult loadResult) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2904, (short) 4);
                    if (redirector != null) {
                        redirector.redirect((short) 4, this, url, request, loadResult);
                        return;
                    }
                    // The callbacks read the poster URL from mModel again, with fresh null checks,
                    // instead of using the url parameter.
                    if (PlaceholderImageItem.this.mModel != null && ((PlaceholderImageItemModel) PlaceholderImageItem.this.mModel).mOriginData != null && ((ONAPlaceholderImageItem) ((PlaceholderImageItemModel) PlaceholderImageItem.this.mModel).mOriginData).poster != null) {
                        LogTools.logVerbose2(PlaceholderImageItem.TAG, "onFailure: " + ((ONAPlaceholderImageItem) ((PlaceholderImageItemModel) PlaceholderImageItem.this.mModel).mOriginData).poster.imageUrl);
                    }
                }

                @Override
                public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult loadResult, Bitmap bitmap) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2904, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this, url, request, loadResult, bitmap);
                        return;
                    }
                    if (PlaceholderImageItem.this.mModel != null && ((PlaceholderImageItemModel) PlaceholderImageItem.this.mModel).mOriginData != null && ((ONAPlaceholderImageItem) ((PlaceholderImageItemModel) PlaceholderImageItem.this.mModel).mOriginData).poster != null) {
                        LogTools.logVerbose2(PlaceholderImageItem.TAG, "onSuccess: " + ((ONAPlaceholderImageItem) ((PlaceholderImageItemModel) PlaceholderImageItem.this.mModel).mOriginData).poster.imageUrl);
                    }
                }
            }).execute();
        }
        // In an Activity the width is its short side, so a landscape screen still uses the
        // narrower dimension; other contexts fall back to the screen width.
        int width = viewHolder.itemView.getContext() instanceof Activity ? UIHelper.getActivityShortSide((Activity) viewHolder.itemView.getContext()) : UIHelper.getContextScreenWidth(viewHolder.itemView.getContext());
        // The height is the width divided by aspectRatio with any fraction dropped, for example
        // 1080 / 1.7 = 635.29, which becomes 635.
        UIHelper.setLayoutSize(viewHolder.image, -100, (int) (width / ((ONAPlaceholderImageItem) ((PlaceholderImageItemModel) this.mModel).mOriginData).aspectRatio));
        // A new listener is created on each bind, and it reads mModel when tapped rather than
        // capturing the poster now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2905, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PlaceholderImageItem.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2905, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The action is dispatched only when poster and poster.action exist, and its url
                // is logged first.
                if (!(PlaceholderImageItem.this.mModel == null || ((PlaceholderImageItemModel) PlaceholderImageItem.this.mModel).mOriginData == null || ((ONAPlaceholderImageItem) ((PlaceholderImageItemModel) PlaceholderImageItem.this.mModel).mOriginData).poster == null || ((ONAPlaceholderImageItem) ((PlaceholderImageItemModel) PlaceholderImageItem.this.mModel).mOriginData).poster.action == null)) {
                    LogTools.logVerbose2(PlaceholderImageItem.TAG, "onClick: " + ((ONAPlaceholderImageItem) ((PlaceholderImageItemModel) PlaceholderImageItem.this.mModel).mOriginData).poster.action.url);
                    ActionUtils.dispatchAction(v.getContext(), ((ONAPlaceholderImageItem) ((PlaceholderImageItemModel) PlaceholderImageItem.this.mModel).mOriginData).poster.action);
                }
                // The click is reported to EventCollector on every tap, even when no action was
                // dispatched.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public LiteImageView image;

        public Holder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2906, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                // The return means a patched constructor skips the lookup, and image stays null
                // unless the patch sets it.
                return;
            }
            this.image = (LiteImageView) itemView.findViewById(R.id.image);
        }
    }

    /**
     * Returns poster.impression when the model, data, poster and impression are all present;
     * otherwise it falls back to the superclass value.
     */
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2907, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this);
        }
        if (!(this.mModel == null || ((PlaceholderImageItemModel) this.mModel).mOriginData == null || ((ONAPlaceholderImageItem) ((PlaceholderImageItemModel) this.mModel).mOriginData).poster == null || ((ONAPlaceholderImageItem) ((PlaceholderImageItemModel) this.mModel).mOriginData).poster.impression == null)) {
            return ((ONAPlaceholderImageItem) ((PlaceholderImageItemModel) this.mModel).mOriginData).poster.impression;
        }
        return super.getImpression();
    }
}
