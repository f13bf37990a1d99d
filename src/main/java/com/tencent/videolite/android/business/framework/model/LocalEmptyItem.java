/*
 * Renders a LocalEmptyModel as a full-row placeholder with an image, a title and a tip line, and
 * reports taps back through the model's listener. createHolder finds the four views once per
 * inflated row, and bindView then fills them from the model's LocalEmptyBean: the type picks the
 * default image and strings, non-empty title or tips override the text, the height resizes the
 * container and needHideTip hides the tip. Each method first checks PatchRedirectCenter under id
 * 2674 (2672 for the click listener, 2673 for the holder) and, when a redirector is returned,
 * hands the call to it.
 */
package com.tencent.videolite.android.business.framework.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.util.HashMap;
import java.util.List;

import app.dialog.SafeClickListener;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class LocalEmptyItem extends SimpleItem<LocalEmptyModel> {

    public LocalEmptyItem(LocalEmptyModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2674, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2674, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_empty_or_error;
    }

    /**
     * Returns null locally, so this row supplies no impression data.
     */
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2674, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        return null;
    }

    /**
     * Has no local body: without a redirector the action map is ignored.
     */
    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2674, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, actionMap);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2674, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast relies on holder having come from createHolder below.
        ViewHolder viewHolder = (ViewHolder) holder;
        Context context = viewHolder.itemView.getContext();
        viewHolder.container.setOnClickListener(getOnItemClickListener());
        // A positive height, e.g. 600, replaces the container's params with match-parent width and
        // a height of 600 px; 0 keeps the inflated layout's size.
        if (mModel.mOriginData.height > 0) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, mModel.mOriginData.height);
            viewHolder.container.setLayoutParams(layoutParams);
        }
        // Types 1, 2 and 3 load the empty, error and no-network image with matching default
        // strings; any other type sets none of them, so the views keep what the layout or an
        // earlier bind left there.
        if (mModel.mOriginData.type == 1) {
            viewHolder.image.setImageResource(R.drawable.empty_white);
            viewHolder.title.setText(context.getResources().getString(R.string.empty_title));
            viewHolder.tips.setText(context.getResources().getString(R.string.empty_tips));
        } else if (mModel.mOriginData.type == 2) {
            viewHolder.image.setImageResource(R.drawable.error_white);
            viewHolder.title.setText(context.getResources().getString(R.string.error_title));
            viewHolder.tips.setText(context.getResources().getString(R.string.error_tips));
        } else if (mModel.mOriginData.type == 3) {
            viewHolder.image.setImageResource(R.drawable.no_net_white);
            viewHolder.title.setText(context.getResources().getString(R.string.no_net_title));
            viewHolder.tips.setText(context.getResources().getString(R.string.no_net_tips));
        }
        // Runs after the type defaults so custom text wins; null or empty text keeps the default.
        if (!TextUtils.isEmpty(mModel.mOriginData.title)) {
            viewHolder.title.setText(mModel.mOriginData.title);
        }
        if (!TextUtils.isEmpty(mModel.mOriginData.tips)) {
            viewHolder.tips.setText(mModel.mOriginData.tips);
        }
        // Hides only the tip line; the image and title stay visible.
        if (mModel.mOriginData.needHideTip) {
            UIHelper.setViewVisibility((viewHolder.tips), View.GONE);
        }
        // This listener replaces the one set from getOnItemClickListener above, so taps go to the
        // model's EmptyClickListener.
        viewHolder.container.setOnClickListener(new SafeClickListener() {
            {
                // Instance initializer of the anonymous listener; it only consults the redirector
                // under id 2672 and never skips construction.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(2672, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, LocalEmptyItem.this);
                }
            }

            @Override
            public void onNoDoubleClick(View v) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(2672, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, v);
                    return;
                }
                if (LocalEmptyItem.this.mModel.listener != null) {
                    LocalEmptyItem.this.mModel.listener.onEmptyClick(LocalEmptyItem.this.mModel.mOriginData.type);
                }
            }
        });
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2674, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.LOCAL_EMPTY;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2674, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        return new ViewHolder(convertView);
    }

    /**
     * Caches the four views of item_empty_or_error so bindView avoids repeated lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public ImageView image;
        public TextView title;
        public TextView tips;

        public ViewHolder(View convertView) {
            super(convertView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2673, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, convertView);
                return;
            }
            // title is bound to text_tip and tips to text_tip2; bindView's text and hiding logic
            // depend on this pairing.
            container = convertView.findViewById(R.id.container);
            image = convertView.findViewById(R.id.image);
            title = convertView.findViewById(R.id.text_tip);
            tips = convertView.findViewById(R.id.text_tip2);
        }
    }
}
