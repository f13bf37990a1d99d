/*
 * Renders one selectable option row in a RecyclerView list for a DefinitionSettingModel, whose
 * wrapped SettingItem supplies the label and checked flag. The list framework calls getLayoutId
 * and createHolder to inflate and hold the views, then bindView to fill them, and getViewType
 * returns the shared DEFINITION_SETTING constant. Every method first asks PatchRedirectCenter for
 * a redirector and, when one is returned, hands the call to it, skipping any body that follows.
 */
package com.tencent.videolite.android.business.personalcenter.simpledata;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.gesture.TextViewHelper;

public class DefinitionSettingItem extends SimpleItem<DefinitionSettingModel> {

    public DefinitionSettingItem(DefinitionSettingModel model) {
        super(model);
        // Java runs super(model) before this lookup, so the base class has the model even when a
        // redirector takes the call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(162, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }


    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(162, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_person_center_definitiion_setting;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(162, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindView(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List<Object> listOfChangePayloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(162, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, position, listOfChangePayloads});
            return;
        }
        // The cast relies on the holder having come from createHolder; a holder of another class
        // throws ClassCastException.
        ViewHolder holder = (ViewHolder) viewHolder;
        TextViewHelper.setHtmlOrText(holder.setting_title, mModel.mOriginData.label);
        // Both branches set an icon because holders are recycled: a view last bound to a checked
        // row would otherwise keep the checked icon.
        if (mModel.mOriginData.checked) {
            holder.setting_select.setImageResource(R.drawable.icon_choice);
        } else {
            holder.setting_select.setImageResource(R.drawable.icon_nochoice);
        }
        // Set on every bind; setOnClickListener replaces whatever listener a recycled holder still
        // carried.
        holder.container.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public void bindAction(HashMap hashMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(162, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, hashMap);
        }
    }

    /**
     * Without a redirector this row returns null as its impression.
     */
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(162, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        return null;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(162, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.DEFINITION_SETTING;
    }

    /**
     * Caches the container, icon and title views found by ID so bindView does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup container;
        public ImageView setting_select;
        public TextView setting_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // When a redirector handles construction, the return skips the lookups and all three
            // fields stay null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(161, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(R.id.setting_definition_container);
            setting_title = itemView.findViewById(R.id.setting_definition_title);
            setting_select = itemView.findViewById(R.id.setting_select);
        }
    }
}
