/*
 * Shows one "more" row in a RecyclerView list. CNTeamMedalMoreModel.createItem builds this item,
 * createHolder wraps the inflated layout, and bindView sets up the click and sizes the inner view.
 * A click passes the model's Action to ActionUtils.dispatchAction, but only when that action has a
 * non-empty url. The model's hasShareOpt flag picks the inner view's height. Each method first
 * asks PatchRedirectCenter for a redirector; when one is returned, the call goes to it and the
 * rest of the method body does not run.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.util.List;

import app.dialog.SafeClickListener;
import app.feed.model.SimpleItem;
import app.route2.ActionUtils;

public class CNTeamMedalMoreItem extends SimpleItem<CNTeamMedalMoreModel> {

    public CNTeamMedalMoreItem(CNTeamMedalMoreModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2586, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    /**
     * Looks up the inner more_view once per inflated row, so bindView can resize it without
     * searching the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View moreView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2585, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            moreView = itemView.findViewById(R.id.more_view);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2586, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2586, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // Fixed view type that the adapter pairs with this item's holder and layout.
        return 2;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2586, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.cn_team_medal_more_item_view;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2586, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast relies on createHolder having built this ViewHolder class for the row.
        final ViewHolder viewHolder = (ViewHolder) holder;
        // A new listener is set on every bind and replaces the one from an earlier bind of a
        // recycled view. It reads mModel when the click happens, not when the row is bound.
        viewHolder.itemView.setOnClickListener(new SafeClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2584, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, CNTeamMedalMoreItem.this);
                }
            }

            @Override
            public void onNoDoubleClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2584, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }

                // A missing action or an empty url makes the click do nothing, so rows without a
                // target stay inert.
                if (mModel.mOriginData == null || TextUtils.isEmpty(mModel.mOriginData.url)) {
                    return;
                }
                ActionUtils.dispatchAction(v.getContext(), mModel.mOriginData);
            }
        });

        // -100 leaves the width as it is; only the height depends on the share option
        if (mModel.hasShareOpt) {
            // Example: with the share option the inner view is 82dp tall, otherwise 60dp. dip2px
            // turns either value into pixels for the current screen density.
            UIHelper.setLayoutSize(viewHolder.moreView, -100,
                    AppUtils.dip2px(82.0F));
        } else {
            UIHelper.setLayoutSize(viewHolder.moreView, -100,
                    AppUtils.dip2px(60.0F));
        }

    }


}
