/*
 * Renders a WatchTimeSortModel as a single text row: createHolder finds the time_status TextView,
 * and bindView writes the model's time string into it. The model's createItem builds this item, so
 * each item wraps the model that made it. Every method defers to a PatchRedirectCenter redirector
 * when one is returned and otherwise runs its own body. bindAction has no body of its own, so
 * without a redirector it does nothing.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class WatchTimeSortItem extends SimpleItem<WatchTimeSortModel> {
    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3283, (short) 2);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue();
        }
        return R.layout.item_watch_time_sort;
    }

    public WatchTimeSortItem(WatchTimeSortModel watchTimeSortModel) {
        super(watchTimeSortModel);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3283, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) watchTimeSortModel);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3283, (short) 3);
        if (iPatchRedirector != null) {
            return (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, (Object) this, (Object) view);
        }
        return new ViewHolder(view);
    }

    @Override
    public Object getImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3283, (short) 4);
        if (iPatchRedirector != null) {
            return iPatchRedirector.redirect((short) 4, (Object) this);
        }
        return null;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i, List list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3283, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, new Object[]{this, viewHolder, Integer.valueOf(i), list});
            return;
        }
        // The cast relies on createHolder having built this ViewHolder when it was not redirected.
        ViewHolder sortHolder = (ViewHolder) viewHolder;
        // Whatever string the model's time field holds at bind time is shown; the item keeps no
        // copy, so a rebind picks up a changed value.
        sortHolder.time_status.setText(((WatchTimeSortModel) this.mModel).time);
    }

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3283, (short) 6);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 6, (Object) this)).intValue();
        }
        // The view type comes from the shared ItemViewTypes constants rather than from a literal
        // number.
        return ItemViewTypes.WATCH_TIME_SORT;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> hashMap) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3283, (short) 7);
        if (iPatchRedirector != null) {
            // Only a redirector can act here; without one, the action map is ignored.
            iPatchRedirector.redirect((short) 7, (Object) this, (Object) hashMap);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView time_status;

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3282, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) view);
                return;
            }
            // If the constructor is redirected, time_status stays null.
            this.time_status = (TextView) view.findViewById(R.id.time_status);
        }
    }
}
