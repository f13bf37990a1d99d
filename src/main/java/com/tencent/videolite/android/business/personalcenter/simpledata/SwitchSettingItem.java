/*
 * Renders one on/off row of a settings list in a RecyclerView from a SwitchSettingModel.
 * createHolder wraps the inflated item_person_center_switch_setting view in a ViewHolder that
 * looks up the container, title and switch image once. bindView then fills those views from mModel
 * on each bind and wires the row's click. getViewType reports ItemViewTypes.SWITCH_SETTING so the
 * adapter can pair this layout with its holder. Every method first defers to a redirector from
 * PatchRedirectCenter (class number 177, 176 for the holder) when one is returned, skipping its
 * own body.
 */
package com.tencent.videolite.android.business.personalcenter.simpledata;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.gesture.TextViewHelper;

/**
 * 设置页面开关控件
 */
public class SwitchSettingItem extends SimpleItem<SwitchSettingModel> {


    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(177, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast assumes the holder was built by this item's createHolder; a holder of any other
        // class throws ClassCastException here.
        ViewHolder holder1 = (ViewHolder) holder;
        TextViewHelper.setHtmlOrText(holder1.setting_title, mModel.title);
        // isDisable wins over switchOn: with isDisable true and switchOn true the image is
        // icon_disable. Only when isDisable is false does switchOn choose between icon_on and
        // icon_off.
        if (mModel.isDisable) {
            holder1.setting_switch.setImageResource(R.drawable.icon_disable);
        } else {
            if (mModel.switchOn) {
                holder1.setting_switch.setImageResource(R.drawable.icon_on);
            } else {
                holder1.setting_switch.setImageResource(R.drawable.icon_off);
            }
        }
        // The listener is set on every bind, so a recycled holder carries the click handler of the
        // item currently bound to it rather than that of an earlier item.
        holder1.container.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(177, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, (Object) this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(177, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, (Object) this)).intValue();
        }
        return R.layout.item_person_center_switch_setting;
    }


    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(177, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, (Object) this)).intValue();
        }
        return ItemViewTypes.SWITCH_SETTING;
    }


    /**
     * Caches the three child views so bindView does no view lookups per bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView setting_title;
        public ImageView setting_switch;
        public ViewGroup container;

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(176, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                // Returning here skips the lookups, so all three fields stay null unless the
                // redirector fills them.
                return;
            }
            this.container = view.findViewById(R.id.setting_switch_container);
            this.setting_title = view.findViewById(R.id.setting_switch_title);
            this.setting_switch = view.findViewById(R.id.setting_switch);
        }
    }

    public SwitchSettingItem(SwitchSettingModel model) {
        // super(model) runs before the redirector check, so the superclass receives the model on
        // both paths.
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(177, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindAction(HashMap map) {
        // Without a redirector the action map is ignored; clicks reach the row only through the
        // listener set in bindView.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(177, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, map);
        }
    }


    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(177, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        // Without a redirector the row reports no impression data.
        return null;
    }


}
