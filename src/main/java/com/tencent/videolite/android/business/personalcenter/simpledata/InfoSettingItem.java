/*
 * Binds an InfoSettingModel to a simple titled row: bindView sets the title, attaches a debounced
 * click listener to the container and shows the top and bottom views only for one type value. The
 * list framework inflates item_person_info_setting through getLayoutId, wraps it in the nested
 * ViewHolder through createHolder and gets INFO_SETTING from getViewType. Each method defers to a
 * PatchRedirectCenter redirector when one is returned for it.
 */
package com.tencent.videolite.android.business.personalcenter.simpledata;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.business.personalcenter.R;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ui.util.DebounceClickListener;

public class InfoSettingItem extends SimpleItem<InfoSettingModel> {

    public InfoSettingItem(InfoSettingModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(166, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }


    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(166, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_person_info_setting;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(166, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindView(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List<Object> listOfChangePayloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(166, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, position, listOfChangePayloads});
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        // Plain setText, so the title is shown as given, with no HTML handling.
        holder.title.setText(mModel.title);

        // A fresh DebounceClickListener wrapper is made on every bind, and setOnClickListener
        // drops the one a recycled holder had.
        holder.container.setOnClickListener(new DebounceClickListener(getOnItemClickListener()));
        // Both views follow the same test: type 10 passes true to show them, while any other
        // value, such as 0, passes false to the helper.
        AppUIUtils.setVisibility(holder.top, mModel.type == 10);
        AppUIUtils.setVisibility(holder.bottom, mModel.type == 10);


    }

    @Override
    public void bindAction(HashMap hashMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(166, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, hashMap);
        }
    }

    @Override
    public Object getImpression() {
        // Without a redirector this row returns null as its impression.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(166, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        return null;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(166, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.INFO_SETTING;
    }

    /**
     * Holds the title, the two views toggled by type, and the click container.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public View top;
        public View bottom;
        public ViewGroup container;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // A redirected construction returns before the lookups, leaving all four fields null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(165, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }

            title = itemView.findViewById(R.id.title);
            top = itemView.findViewById(R.id.top);
            bottom = itemView.findViewById(R.id.bottom);
            container = itemView.findViewById(R.id.container);

        }
    }
}
