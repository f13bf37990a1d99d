/*
 * Renders one poster cell for a horizontal strip. It binds a ONATwoSingleCenterItem's picture and
 * description into the two_single_center layout, sizes the cell to a share of the screen's shorter
 * side, and opens the item's action URL on click. Each method first asks PatchRedirectCenter for a
 * redirector under its own ids; when one is returned, the call is handed to it and the local body
 * is skipped. The data arrives wrapped in a TwoSingleCenterModel, which creates this item, and the
 * impression is read from that same data.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ONATwoSingleCenterItem;

import java.util.List;

import app.route2.ActionUtils;
import app.dialog.SafeClickListener;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class TwoSingleCenterItem extends SimpleItem<TwoSingleCenterModel> {

    public static final String TAG = "TwoSingleCenterItem";

    /**
     * Holds the three views a cell binds, so that bindView does not repeat the findViewById
     * lookups when a holder is recycled.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup scroll_poster_layout;
        public LiteImageView board_image_view;
        public TextView board_image_des;

        public ViewHolder(View itemView) {
            super(itemView);
            // When a redirector handles construction, the return skips the lookups below, so the
            // three fields are not assigned here.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3264, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }

            scroll_poster_layout = itemView.findViewById(R.id.scroll_poster_layout);
            board_image_view = itemView.findViewById(R.id.board_image_view);
            board_image_des = itemView.findViewById(R.id.board_image_des);
        }
    }

    public TwoSingleCenterItem(TwoSingleCenterModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3265, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3265, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }

        return R.layout.two_single_center;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3265, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }

        // 61 identifies this cell type. TwoSingleCenterListItem's click handler compares
        // holder.getItemViewType() with this same value before it casts the view's tag to
        // TwoSingleCenterModel.
        return 61;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3265, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }

        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3265, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Without the wrapped data there is nothing to show, so binding stops before any view is
        // touched, and the recycled views keep their previous content.
        if (mModel == null || mModel.mOriginData == null) {
            return;
        }

        // The poster is center-cropped, while the placeholder and the error drawable use FIT_XY so
        // that the shared background fills the frame while loading or after a failure.
        ImageRequestBuilder2.create()
                .loadStringWithScale(viewHolder.board_image_view, mModel.mOriginData.pic, ImageView.ScaleType.CENTER_CROP)
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .execute();

        ONAViewHelper.bindTextInfo(viewHolder.board_image_des, mModel.mOriginData.desc);

        // Cell width comes from the shorter screen side, split by the item count but never into
        // more than four parts. For example, a 1080-pixel side with 6 items gives 1080 / 4 = 270
        // per cell, and with 3 items gives 1080 / 3 = 360.
        int screenWidth = UIHelper.getScreenMinSide(viewHolder.itemView.getContext());
        int itemWidth;
        int count = getDataCount();
        if (count > 4) {
            itemWidth = screenWidth / 4;
        } else {
            itemWidth = screenWidth / count;
        }

        UIHelper.setLayoutSize(viewHolder.scroll_poster_layout, itemWidth, -100);

        // A new listener is attached on each bind. It reads mModel when clicked, not when
        // attached.
        viewHolder.scroll_poster_layout.setOnClickListener(new SafeClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3263, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, TwoSingleCenterItem.this, viewHolder);
                }
            }

            @Override
            public void onNoDoubleClick(View v) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(3263, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, v);
                    return;
                }

                Action action = mModel.mOriginData.action;
                // A click with no action or an empty URL does nothing; otherwise the URL is opened
                // through ActionUtils using the cell's context.
                if (action != null && !TextUtils.isEmpty(action.url)) {
                    ActionUtils.openUrl(viewHolder.itemView.getContext(), action.url);
                }
            }
        });
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3265, (short) 6);
        if (redirector != null) {
            return redirector.redirect((short) 6, this);
        }

        // Returns the data's impression object, or null when the model, its data or the impression
        // itself is missing.
        if (mModel == null) {
            return null;
        }

        if (mModel.mOriginData == null || mModel.mOriginData.impression == null) {
            return null;
        }

        return mModel.mOriginData.impression;
    }
}
