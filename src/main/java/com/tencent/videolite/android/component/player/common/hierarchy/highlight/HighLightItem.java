/*
 * Turns one highlight point into a list row. bindView fills a badge with the point's type name and
 * color, a title line and a click listener, then reports an impression. createHolder, getLayoutId
 * and getViewType tell the adapter how to build the row, and DefinitionHolder caches the row's
 * views so binding only sets values. Each method and constructor first asks PatchRedirectCenter
 * for a redirector under this class's number and a method index. When one is returned, the call is
 * handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.highlight;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.report.LivePlayerReporter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class HighLightItem extends SimpleItem<HighLightModel> {

    /**
     * Holds the four row views, found once by id in the row layout. bindView casts every holder it
     * receives to this type, so createHolder must keep building it.
     */
    public static class DefinitionHolder extends RecyclerView.ViewHolder {
        public LinearLayout highlightItem;
        public TextView highLightName;
        public TextView highlightDes;
        public ImageView highlightBack;

        public DefinitionHolder(View view) {
            super(view);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6925, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this, view);
            } else {
                // These lookups run only when no redirector is found; findViewById gives null for
                // an id the layout lacks.
                this.highlightItem = (LinearLayout) view.findViewById(R.id.player_module_highlight_item);
                this.highLightName = (TextView) view.findViewById(R.id.player_module_highlight_item_name);
                this.highlightDes = (TextView) view.findViewById(R.id.player_module_highlight_item_des);
                this.highlightBack = (ImageView) view.findViewById(R.id.player_module_highlight_item_back);
            }
        }
    }

    /**
     * bindView reads the model back from mModel as a HighLightModel, so only that model type
     * should be passed here.
     */
    public HighLightItem(HighLightModel highLightModel) {
        super(highLightModel);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6926, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, highLightModel);
        }
    }

    /**
     * Without a redirector this has no local behaviour; row clicks are wired in bindView instead.
     */
    @Override
    public void bindAction(HashMap<Integer, Object> hashMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6926, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, hashMap);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6926, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, viewHolder, Integer.valueOf(position), list);
            return;
        }
        // A null holder skips both the binding and the impression report.
        if (viewHolder == null) {
            return;
        }
        DefinitionHolder definitionHolder = (DefinitionHolder) viewHolder;
        HighLightModel model = (HighLightModel) this.mModel;
        definitionHolder.highlightItem.setBackgroundResource(R.drawable.bg_highlight);
        // The name label's background is cast to GradientDrawable, so the layout must give that
        // label a shape drawable or the cast throws ClassCastException.
        GradientDrawable background = (GradientDrawable) definitionHolder.highLightName.getBackground();
        // Only a non-empty color string is applied, so null or "" keeps the drawable's current
        // fill; Color.parseColor takes forms such as "#RRGGBB".
        if (!TextUtils.isEmpty(model.highLightBean.color)) {
            background.setColor(Color.parseColor(model.highLightBean.color));
        }
        definitionHolder.highLightName.setText(model.highLightBean.type_name);
        // Longer type names get a smaller font so they fit the label
        if (model.highLightBean.type_name.length() <= 2) {
            // Worked example: a two-character name gets size 10, a three-character one 7, and four
            // or more 6. type_name must not be null, since length() is read directly.
            definitionHolder.highLightName.setTextSize(10.0F);
        } else if (model.highLightBean.type_name.length() == 3) {
            definitionHolder.highLightName.setTextSize(7.0F);
        } else {
            definitionHolder.highLightName.setTextSize(6.0F);
        }
        definitionHolder.highlightDes.setText(model.highLightBean.title);
        // Taps anywhere on the row go to the listener supplied by the SimpleItem base.
        definitionHolder.itemView.setOnClickListener(getOnItemClickListener());
        // The panel's click report uses these same six keys, so an impression and a click can be
        // matched by point_id. A report is sent on every bind, including each rebind of a recycled
        // row.
        Map<String, Object> map = new HashMap<>();
        map.put("pid", model.pid);
        map.put("stream_id", model.streamId);
        map.put("point_id", model.highLightBean.point_id);
        map.put("type_id", model.highLightBean.type_id);
        map.put("point_time", model.highLightBean.occur_time);
        map.put("ref_eid", model.refEid);
        LivePlayerReporter.reportLivePlay("label_bar", map, "imp");
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6926, (short) 4);
        // Builds a DefinitionHolder unless a redirector supplies the holder.
        return redirector != null ? (RecyclerView.ViewHolder) redirector.redirect((short) 4, (Object) this, (Object) view) : new DefinitionHolder(view);
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6926, (short) 3);
        // Without a redirector there is no impression object, so this returns null.
        return redirector != null ? redirector.redirect((short) 3, (Object) this) : null;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6926, (short) 2);
        return redirector != null ? ((Integer) redirector.redirect((short) 2, (Object) this)).intValue() : R.layout.player_module_highlight_item_view;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6926, (short) 6);
        // HighlightPanel checks for this type before treating a clicked row's model as a
        // HighLightModel.
        return redirector != null ? ((Integer) redirector.redirect((short) 6, (Object) this)).intValue() : ItemViewTypes.HIGHLIGHT_ITEM;
    }
}
