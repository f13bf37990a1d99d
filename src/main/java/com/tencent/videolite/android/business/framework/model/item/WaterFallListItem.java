/*
 * Shows a WaterFallListModel in a WaterFallFeedView inside a feed row. bindView keeps the holder
 * in waterFallHolder and posts the model to the feed view. setCurItem later forwards an index to
 * that same view, so both depend on a prior bind. getImpression prefers the impression carried in
 * the model's ONAWaterfallListItem origin data. Every method first defers to a PatchRedirectCenter
 * redirector when one is returned.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.WaterFallListModel;
import com.tencent.videolite.android.business.framework.model.view.WaterFallFeedView;
import com.tencent.videolite.android.datamodel.cctvjce.ONAWaterfallListItem;

import java.util.List;

import app.feed.model.SimpleItem;

import org.jetbrains.annotations.NotNull;

public class WaterFallListItem extends SimpleItem<WaterFallListModel> {
    /**
     * Set by bindView and read by both the posted runnable and setCurItem; setCurItem does nothing
     * while this is null.
     */
    public WaterFallHolder waterFallHolder;

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3291, (short) 6);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 6, (Object) this)).intValue();
        }
        return 157;
    }

    public WaterFallListItem(WaterFallListModel waterFallListModel) {
        super(waterFallListModel);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3291, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) waterFallListModel);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3291, (short) 2);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue();
        }
        return R.layout.item_water_fall_list;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3291, (short) 3);
        if (iPatchRedirector != null) {
            return (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, (Object) this, (Object) view);
        }
        return new WaterFallHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i, List list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3291, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(i), list});
            return;
        }
        // Stored before posting because the runnable reads this field, not the bound parameter,
        // when it runs.
        this.waterFallHolder = (WaterFallHolder) viewHolder;
        // Data is set after the feed view has been laid out
        this.waterFallHolder.waterFallFeedView.post(new Runnable() {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3289, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, (Object) this, (Object) WaterFallListItem.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3289, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, (Object) this);
                    return;
                }
                // Reads the field when the task runs, so if bindView ran again before this task
                // ran, the newest holder receives the model.
                WaterFallHolder waterFallHolder = WaterFallListItem.this.waterFallHolder;
                if (waterFallHolder.waterFallFeedView != null) {
                    waterFallHolder.waterFallFeedView.setData((WaterFallListModel) WaterFallListItem.this.mModel);
                }
            }
        });
    }

    public static class WaterFallHolder extends RecyclerView.ViewHolder {
        public WaterFallFeedView waterFallFeedView;

        /**
         * The holder keeps only the feed view; the model reaches it through the item's bindView,
         * not through the holder.
         */
        public WaterFallHolder(@NonNull @NotNull View view) {
            super(view);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3290, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) view);
                return;
            }
            // A redirected constructor leaves this null, which the runnable and setCurItem both
            // check before use.
            this.waterFallFeedView = (WaterFallFeedView) view.findViewById(R.id.water_fall_feed_view);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3291, (short) 5);
        if (iPatchRedirector != null) {
            return iPatchRedirector.redirect((short) 5, (Object) this);
        }
        WaterFallListModel waterFallListModel = (WaterFallListModel) this.mModel;
        // Each step of model, then mOriginData, then impression is checked in turn. For example, a
        // model whose origin data has a null impression falls back to SimpleItem's default
        // impression.
        if (waterFallListModel == null || waterFallListModel.mOriginData == null || ((ONAWaterfallListItem) ((WaterFallListModel) this.mModel).mOriginData).impression == null) {
            return super.getImpression();
        }
        return ((ONAWaterfallListItem) ((WaterFallListModel) this.mModel).mOriginData).impression;
    }

    public void setCurItem(int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3291, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this, i);
            return;
        }
        // Before the first bind, or without a feed view, the index is dropped rather than stored
        // for later.
        WaterFallHolder waterFallHolder = this.waterFallHolder;
        if (waterFallHolder != null && waterFallHolder.waterFallFeedView != null) {
            waterFallHolder.waterFallFeedView.setCurItem(i);
        }
    }
}
