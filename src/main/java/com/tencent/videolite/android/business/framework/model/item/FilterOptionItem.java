/*
 * Renders one filter option as a selectable text row in a RecyclerView feed item built on
 * SimpleItem. Each method first asks PatchRedirectCenter for a redirector under its own index and,
 * if one exists, hands the call over instead of running the local body. createHolder builds the
 * ViewHolder that bindView later casts back. bindView relies on inflateSelectState to turn the
 * item's selection flag into the TextView's selected state. The wrapped FilterOption supplies the
 * label, the initial selection and the impression data.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.FilterOptionModel;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.FilterOption;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ActionPayload;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

/**
 * The model wraps a FilterOption as mOriginData. Layout and view type are fixed for the class, so
 * the adapter can reuse holders across every filter option.
 */
public class FilterOptionItem extends SimpleItem<FilterOptionModel> {
    public FilterOptionItem(FilterOptionModel model) {
        super(model);
        // Hot-patch hook: a registered redirector takes over the method body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2692, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2692, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_filter_option;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2692, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2692, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // A matching ActionPayload marks a partial refresh. Only the selected look is reapplied,
        // and the label and click listener from the earlier full bind stay in place.
        Object payload = ActionPayload.findFirstOfType(position, payloads);
        if (payload != null) {
            inflateSelectState(viewHolder);
            return;
        }
        // The option name is wrapped in a TextInfo whose other fields are empty, zero or null, so
        // bindTextInfo is given nothing but the plain name.
        ONAViewHelper.bindTextInfo(viewHolder.option, new TextInfo(mModel.mOriginData.optionName, "", "", 0l, 0, "", "", null, null, null, 0, null, 0));
        // Each full bind resets the item's selection to the flag carried by the FilterOption,
        // replacing any selection set on the item since the last full bind.
        setSelected(mModel.mOriginData.isSelected);
        inflateSelectState(viewHolder);
        // The shared item click listener is attached to the TextView itself rather than to the
        // holder's root view.
        viewHolder.option.setOnClickListener(getOnItemClickListener());
    }

    private void inflateSelectState(ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2692, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, holder);
            return;
        }
        // Selection drives the TextView's selected state, and through it any state-based styling
        // in the layout. The bold typeface is applied whether or not the option is selected.
        holder.option.setSelected(isSelected());
        holder.option.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView option;

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2691, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            // When a redirector is registered, the constructor returns before this lookup, so
            // option holds whatever the redirector leaves in it.
            option = view.findViewById(R.id.option);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2692, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.FILTER_OPTION;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2692, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this);
        }
        // Returns the FilterOption's own impression object as it is.
        return mModel.mOriginData.impression;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> extraInfo) {
        // Without a registered redirector this method does nothing, and extraInfo is not read.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2692, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, extraInfo);
        }
    }
}
