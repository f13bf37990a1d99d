/*
 * Renders a plain text heading row of the settings list from a TitleSettingModel. createHolder
 * wraps the item_title layout in a ViewHolder that holds one TextView, and bindView copies the
 * model's title into it. getViewType reports ItemViewTypes.TITLE so the adapter can pair this
 * layout with its holder. Each method first hands the call to a PatchRedirectCenter redirector
 * (class number 181, 180 for the holder) when one is returned, skipping the local body.
 */
package com.tencent.videolite.android.business.personalcenter.simpledata;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.personalcenter.R;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

/**
 * 设置页面标题控件
 */
public class TitleSettingItem extends SimpleItem<TitleSettingModel> {

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(181, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ((ViewHolder) holder).title.setText(mModel.title);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(181, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, (Object) this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(181, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, (Object) this)).intValue();
        }
        return R.layout.item_title;
    }


    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(181, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, (Object) this)).intValue();
        }
        return ItemViewTypes.TITLE;
    }


    /**
     * Looks up the title view once at creation, so bindView only sets the text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(180, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                // Returning here skips the lookup, so title stays null unless the redirector
                // assigns it.
                return;
            }
            this.title = view.findViewById(R.id.title);
        }
    }

    public TitleSettingItem(TitleSettingModel model) {
        // The model goes to the superclass before the redirector check, so it is passed on along
        // both paths.
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(181, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindAction(HashMap map) {
        // bindView sets no click listener, and this method does nothing without a redirector, so
        // on the local path the heading row does not respond to clicks.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(181, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, map);
        }
    }


    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(181, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        // Without a redirector the heading reports no impression data.
        return null;
    }


}
