/*
 * Binds one search filter option into a RecyclerView row. createHolder finds the title TextView
 * and the clickable container. bindView fills the title from the model's origin data under the
 * "name" key, pads it by the item's position in the list, and attaches the item click listener.
 * Every method first asks PatchRedirectCenter for a redirector under class id 16466 and its own
 * method index; when one is returned, the call goes to it and the local body is skipped. Locally,
 * getImpression returns null and bindAction does nothing.
 */
package com.tencent.videolite.android.data.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.data.model.SearchFilterOptionModel;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.gesture.TextViewHelper;

public class SearchFilterOptionItem extends SimpleItem<SearchFilterOptionModel> {
    /**
     * Key looked up in the model's mOriginData map to get the option's display text.
     */
    public static final String nameKey = "name";

    @Override
    public int getLayoutId() {
        // Each method starts this way: a redirector found for class id 16466 and this method's
        // index takes the call. Its result is cast to the declared return type, which is Integer
        // here.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16466, (short) 2);
        if (iPatchRedirector != null) {
            Object r = iPatchRedirector.redirect((short)2, (Object)this);
            return (Integer)r;
        }
        return R.layout.item_search_filter_option;
    }

    @Override
    public void bindAction(HashMap bundle) {
        // No local body follows the redirect check, so without a redirector, binding actions does
        // nothing.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16466, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)6, (Object)this, (Object)bundle);
            return;
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16466, (short) 5);
        if (iPatchRedirector != null) {
            Object r = iPatchRedirector.redirect((short)5, (Object)this);
            return (Integer)r;
        }
        return ItemViewTypes.SEARCH_FILTER_OPTION;
    }

    public SearchFilterOptionItem(SearchFilterOptionModel searchFilterOptionModel) {
        super(searchFilterOptionModel);
        // super runs first, as Java requires, so a redirector receives an item whose SimpleItem
        // state is already set up.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16466, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)searchFilterOptionModel);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16466, (short) 7);
        if (iPatchRedirector != null) {
            return iPatchRedirector.redirect((short)7, (Object)this);
        }
        return null;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int n, List list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16466, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)4, (Object)this, (Object)viewHolder, (Object)n, (Object)list);
            return;
        }
        // A null holder is ignored before the cast, so nothing is bound.
        if (viewHolder == null) {
            return;
        }
        ViewHolder viewHolder2 = (ViewHolder)viewHolder;
        // Horizontal padding in dp depends on position, with f on the left and f2 on the right.
        // The first item gets 12 and 4, the last gets 4 and 12, and items in between get 4 and 4.
        // An item that is both first and last gets 12 and 4, because isFirst is checked before
        // isLast.
        boolean bl = this.isFirst();
        float f = 12.0f;
        float f2 = 4.0f;
        if (!bl) {
            if (this.isLast()) {
                f2 = 12.0f;
                f = 4.0f;
            } else {
                f2 = 4.0f;
                f = 4.0f;
            }
        }
        // When mOriginData is null the title text is not set, so a reused holder keeps the text
        // from its previous bind.
        if (((SearchFilterOptionModel)this.mModel).mOriginData != null) {
            TextViewHelper.setHtmlOrText(viewHolder2.search_filter_title, ((SearchFilterOptionModel)this.mModel).mOriginData.get(nameKey));
        }
        // The dp values are converted to pixels; top and bottom padding are always 0.
        viewHolder2.search_filter_title.setPadding(AppUIUtils.dip2px(f), 0, AppUIUtils.dip2px(f2), 0);
        // The click listener is set on the container, not on the whole item view.
        viewHolder2.container.setOnClickListener(this.getOnItemClickListener());
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16466, (short) 3);
        if (iPatchRedirector != null) {
            Object r = iPatchRedirector.redirect((short)3, (Object)this, (Object)view);
            return (RecyclerView.ViewHolder)r;
        }
        return new ViewHolder(view);
    }

    public static class ViewHolder
    extends RecyclerView.ViewHolder {
        public TextView search_filter_title;
        public ViewGroup container;

        public ViewHolder(View view) {
            super(view);
            // The holder has its own redirect class id, 16469. When it is redirected, both view
            // fields stay null.
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16469, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short)1, (Object)this, (Object)view);
                return;
            }
            this.search_filter_title = (TextView)view.findViewById(R.id.search_filter_title);
            this.container = (ViewGroup)view.findViewById(com.tencent.est.R.id.container);
        }
    }

}
