/*
 * Wraps a single FilterOption and builds a FilterOptionItem whose selected state is taken from the
 * option's isSelected flag, unless a PatchRedirectCenter redirector handles the call.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.FilterOptionItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FilterOption;

public class FilterOptionModel extends SimpleModel<FilterOption> {

    public FilterOptionModel(FilterOption option) {
        super(option);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2408, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, option);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2408, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        SimpleItem<FilterOptionModel> item = new FilterOptionItem(this);
        // The flag is read once, when the item is created, and both branches set the selected
        // state explicitly, so the new item never keeps whatever default it would otherwise have.
        if (mOriginData.isSelected) {
            item.setSelected(true);
        } else {
            item.setSelected(false);
        }
        return item;
    }
}
