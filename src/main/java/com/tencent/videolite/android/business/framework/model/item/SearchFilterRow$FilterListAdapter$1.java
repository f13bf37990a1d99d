/*
 * Handles a tap on one option in a SearchFilterRow's option list by moving the row's single
 * selection to the tapped position. It then forwards the tap to the row-level listener and to
 * EventCollector. The adapter field is the route to the row's VideoFilterItem, currentSelect and
 * imWhichRow, and filterOption is the option bound at creation, which is what gets forwarded. A
 * redirector under class id 2944 can take over either the constructor or onClick.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.datamodel.cctvjce.FilterOption;

public class SearchFilterRow$FilterListAdapter$1 implements View.OnClickListener {
    public final SearchFilterRow.FilterListAdapter adapter;
    public final FilterOption filterOption;

    public SearchFilterRow$FilterListAdapter$1(SearchFilterRow.FilterListAdapter adapter, FilterOption filterOption) {
        // The fields are set before the redirector is consulted, so they are filled in even when a
        // redirector handles construction.
        this.adapter = adapter;
        this.filterOption = filterOption;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2944, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, adapter, filterOption);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2944, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, v);
            return;
        }
        Object tag;
        // The position comes from the view's select_filter_pos tag. Without an Integer tag the
        // selection is left alone, but the tap is still forwarded.
        if (v.getTag(R.id.select_filter_pos) != null && (tag = v.getTag(R.id.select_filter_pos)) != null && (tag instanceof Integer)) {
            Integer pos = (Integer) tag;
            // A currentSelect of -1 means nothing is chosen yet, and clearing the old option
            // before setting the new one keeps one option selected per row. Example: with
            // currentSelect 2, a tap at 0 sets option 2 false, option 0 true and currentSelect 0;
            // tapping 0 again keeps it selected.
            if (this.adapter.row.currentSelect != -1) {
                this.adapter.row.videoFilterItem.optionList.get(this.adapter.row.currentSelect).isSelected = false;
            }
            this.adapter.row.videoFilterItem.optionList.get(pos.intValue()).isSelected = true;
            this.adapter.row.currentSelect = pos.intValue();
        }
        // Forwards only when access$100 yields a non-null value for the row, passing the row's
        // imWhichRow, its VideoFilterItem and this listener's option.
        if (SearchFilterRow.access$100(this.adapter.row) != null) {
            SearchFilterRow.access$100(this.adapter.row).onClick(v, this.adapter.row.imWhichRow, this.adapter.row.videoFilterItem, this.filterOption);
        }
        EventCollector.getInstance().onViewClicked(v);
    }
}
