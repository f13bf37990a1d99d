/*
 * RecyclerView adapter whose item id comes from the item itself when it implements
 * ItemIdentifiable, and otherwise from the base adapter. As in the base, each method first asks
 * PatchRedirectCenter for a redirector under class id 10934 and delegates to it when one is
 * registered.
 */
package com.tencent.videolite.android.component.simperadapter.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.feed.model.ItemIdentifiable;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

public class FixedIDSimpleAdapter extends SimpleAdapter {

    public FixedIDSimpleAdapter(RecyclerView recyclerView, SectionedItemList builder) {
        super(recyclerView, builder);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10934, (short)1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)1, this, recyclerView, builder);
        }
    }

    @Override
    public long getItemId(int position) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10934, (short)2);
        if (patchRedirector != null) {
            return (long)((Long)patchRedirector.redirect((short)2, this, position));
        } else {
            // Looks up the item from the item list held by the base adapter, by the same position
            // the RecyclerView asks about.
            SimpleItem simpleItem = mBuilder.getItem(position);
            return simpleItem instanceof ItemIdentifiable ? ((ItemIdentifiable)simpleItem).getItemId() : super.getItemId(position);
        }
    }
}
