/*
 * Shows one privacy toggle row from a PrivacySwitchSettingModel: a title, an on/off switch image
 * picked by switchOn, and a subtitle whose colour depends on whether actionUrl is set. The switch
 * image and the subtitle each carry a debounced wrapper of the same item click listener. The list
 * framework gets the layout, holder and PRIVACY_SWITCH_SETTING view type from the other overrides,
 * and each of them defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.business.personalcenter.simpledata;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.personalcenter.R;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.gesture.TextViewHelper;
import app.ui.util.DebounceClickListener;

public class PrivacySwitchSettingItem extends SimpleItem<PrivacySwitchSettingModel> {

    public PrivacySwitchSettingItem(PrivacySwitchSettingModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(172, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }


    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(172, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_switch_setting;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(172, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindView(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List<Object> listOfChangePayloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(172, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, position, listOfChangePayloads});
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        TextViewHelper.setHtmlOrText(holder.title, mModel.title);
        // Both branches set a drawable so a recycled holder cannot keep the other state's image.
        if (mModel.switchOn) {
            holder.settingSwitch.setImageResource(R.drawable.switch_on);
        } else {
            holder.settingSwitch.setImageResource(R.drawable.switch_off);
        }
        // TextUtils.isEmpty treats null and empty alike, so a model whose actionUrl is either gets
        // color_c2c4cb, and any other value gets color_d7000f.
        if (!TextUtils.isEmpty(mModel.actionUrl)) {
            holder.subTitle.setTextColor(holder.subTitle.getResources().getColor(R.color.color_d7000f));
        } else {
            holder.subTitle.setTextColor(holder.subTitle.getResources().getColor(R.color.color_c2c4cb));
        }
        // Plain setText, unlike the title, so the subtitle is shown as given.
        holder.subTitle.setText(mModel.subTitle);
        // Tapping the subtitle or the switch image reaches the same item listener, each through
        // its own debounce wrapper.
        holder.subTitle.setOnClickListener(new DebounceClickListener(getOnItemClickListener()));
        holder.settingSwitch.setOnClickListener(new DebounceClickListener(getOnItemClickListener()));
    }

    @Override
    public void bindAction(HashMap hashMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(172, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, hashMap);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(172, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        return null;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(172, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.PRIVACY_SWITCH_SETTING;
    }

    /**
     * Holds the container, switch image, title and subtitle views found by ID.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup container;
        public ImageView settingSwitch;
        public TextView title;
        public TextView subTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // A redirected construction returns before the lookups, leaving all four fields null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(171, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(R.id.setting_switch_container);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.sub_title);
            settingSwitch = itemView.findViewById(R.id.setting_switch);
        }
    }
}
