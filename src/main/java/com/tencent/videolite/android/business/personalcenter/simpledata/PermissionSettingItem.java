/*
 * Draws one permission row from a PermissionSettingModel: a title and subtitle, a state label
 * chosen by switchOn, and a divider hidden for one type value. Debounced wrappers of the same item
 * click listener go on both the switch area and the subtitle, so a tap on either reaches one
 * handler. Layout, holder and view type come from getLayoutId, createHolder and getViewType, and
 * every method first hands off to a PatchRedirectCenter redirector if one is returned.
 */
package com.tencent.videolite.android.business.personalcenter.simpledata;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.personalcenter.R;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.gesture.TextViewHelper;
import app.ui.util.DebounceClickListener;

public class PermissionSettingItem extends SimpleItem<PermissionSettingModel> {

    public PermissionSettingItem(PermissionSettingModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(169, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }


    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(169, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_permission_setting;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(169, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindView(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List<Object> listOfChangePayloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(169, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, position, listOfChangePayloads});
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        TextViewHelper.setHtmlOrText(holder.title, mModel.title);
        TextViewHelper.setHtmlOrText(holder.sub_title, mModel.subTitle);
        // A text label, not an icon: switchOn true shows the enabled wording and false shows the
        // go-to-settings wording. It is set on every bind so a recycled holder never shows a stale
        // state.
        holder.permission_state.setText(mModel.switchOn ? "已开启" : "去设置");
        // Each click target gets its own DebounceClickListener wrapper around the same item
        // listener.
        holder.switch_ll.setOnClickListener(new DebounceClickListener(getOnItemClickListener()));
        holder.sub_title.setOnClickListener(new DebounceClickListener(getOnItemClickListener()));
        // Type 4 hides the divider and any other value, such as 1, shows it. Both branches set
        // visibility because a recycled holder keeps the previous row's state.
        if (mModel.type == 4) {
            UIHelper.setViewVisibility(holder.permission_line_view, View.GONE);
        } else {
            UIHelper.setViewVisibility(holder.permission_line_view, View.VISIBLE);
        }

    }

    @Override
    public void bindAction(HashMap hashMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(169, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, hashMap);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(169, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        return null;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(169, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.PERMISSION_SETTING;
    }

    /**
     * Holds the two texts, the state label, the clickable switch area and the divider found by ID.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView sub_title;
        public TextView permission_state;
        public ViewGroup switch_ll;
        public View permission_line_view;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // A redirected construction returns before the lookups, leaving all five fields null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(168, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            title = itemView.findViewById(R.id.title);
            sub_title = itemView.findViewById(R.id.sub_title);
            permission_state = itemView.findViewById(R.id.permission_state);
            switch_ll = itemView.findViewById(R.id.switch_ll);
            permission_line_view = itemView.findViewById(R.id.permission_line_view);

        }
    }
}
