/*
 * Shows an error row for an ExceptionItemBean using the item_error layout. Binding only routes
 * taps on the container to the item click listener supplied by SimpleItem, and fixes the container
 * height when the model asks for one. Each method first asks PatchRedirectCenter for a redirector,
 * and if one is returned the local body is skipped.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.model.ExceptionItemBean;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class ErrorItem extends SimpleItem<ExceptionItemBean> {

    public ErrorItem(ExceptionItemBean uiModel) {
        super(uiModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2682, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, uiModel);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> map) {
        // There is no local action binding; only a redirector can add one.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2682, (short) 6);
        if (redirector != null) {
            redirector.redirect((short)6, this, map);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2682, (short) 5);
        // Without a redirector, the view type is the shared ItemViewTypes.ERROR constant.
        return redirector != null ? ((Integer) redirector.redirect((short)5, this)).intValue() : ItemViewTypes.ERROR;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2682, (short) 2);
        return redirector != null ? ((Integer) redirector.redirect((short)2, this)).intValue() : R.layout.item_error;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2682, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
        } else {
            ViewHolder vh = (ViewHolder) holder;
            // Taps on the container go to whatever listener getOnItemClickListener returns for
            // this item.
            vh.container.setOnClickListener(getOnItemClickListener());
            // Only a positive height overrides the layout; 0 or a negative value keeps the height
            // from the XML.
            if (mModel.height > 0) {
                // The width -1 is MATCH_PARENT. Fresh params replace the container's current ones,
                // so any margins set in the layout are lost once a height is given.
                GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(-1, mModel.height);
                vh.container.setLayoutParams(layoutParams);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2682, (short) 3);
        return redirector != null ? (RecyclerView.ViewHolder) redirector.redirect((short)3, this, view) : new ViewHolder(view);
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2682, (short) 7);
        // Without a redirector, error rows report no impression.
        return redirector != null ? redirector.redirect((short)7, this) : null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text_tip;
        public TextView text_tip2;
        public ViewGroup container;

        public ViewHolder(View itemView) {
            super(itemView);
            // When a redirector is present the view fields are left null, and bindView would then
            // fail on container.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2681, (short) 1);
            if (redirector != null) {
                redirector.redirect((short)1, this, itemView);
            } else {
                this.container = (ViewGroup)this.itemView.findViewById(R.id.container);
                this.text_tip = (TextView)this.itemView.findViewById(R.id.text_tip);
                this.text_tip2 = (TextView)this.itemView.findViewById(R.id.text_tip2);
            }
        }
    }
}
