/*
 * Renders a placeholder row in a RecyclerView from an ExceptionItemBean, showing up to two lines
 * of text and optionally forcing the row height. bindView sets the click listener from the
 * SimpleItem base, applies the height, then decides which text lines to show. getImpression
 * returns null, so the row supplies no impression data. Each method first asks PatchRedirectCenter
 * for a redirector under its own id and, if one is returned, lets it handle the call instead of
 * the local body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.model.ExceptionItemBean;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class EmptyItem extends SimpleItem<ExceptionItemBean> {

    public EmptyItem(ExceptionItemBean model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2678, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }


    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2678, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[] { this, holder, Integer.valueOf(position), payloads });
            return;

        }

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.container.setOnClickListener(getOnItemClickListener());

        // A positive height replaces the container's layout params with GridLayoutManager params
        // of full width and that height in pixels, so height 600 gives a MATCH_PARENT by 600 row;
        // zero or negative keeps the layout's own size.
        if (mModel.height > 0) {
            GridLayoutManager.LayoutParams lp = new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mModel.height);
            viewHolder.container.setLayoutParams(lp);
        }

        // When both strings are empty both tips are shown without setText, so they keep the text
        // they already hold, such as the layout's defaults.
        if (TextUtils.isEmpty(mModel.title) && TextUtils.isEmpty(mModel.tips)) {
            viewHolder.text_tip.setVisibility(View.VISIBLE);
            viewHolder.text_tip2.setVisibility(View.VISIBLE);
        } else {
            // Otherwise each line is shown only if its own string is non-empty: title drives
            // text_tip and tips drives text_tip2, so title "Error" with empty tips shows one line.
            if (!TextUtils.isEmpty(mModel.title)) {
                viewHolder.text_tip.setVisibility(View.VISIBLE);
                viewHolder.text_tip.setText(mModel.title);
            } else {
                viewHolder.text_tip.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mModel.tips)) {
                viewHolder.text_tip2.setVisibility(View.VISIBLE);
                viewHolder.text_tip2.setText(mModel.tips);
            } else {
                viewHolder.text_tip2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2678, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);

        }
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2678, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);

        }
        return R.layout.item_empty;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2678, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);

        }
        return ItemViewTypes.TYPE_EMPTY;
    }

    /**
     * No actions are bound locally.
     */
    @Override
    public void bindAction(HashMap<Integer, Object> actions) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2678, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, actions);
        }
    }

    /**
     * Returns null whenever no redirector handles the call.
     */
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2678, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);

        }
        return null;
    }

    /**
     * Views looked up once from item_empty; container, text_tip and text_tip2 must exist for
     * bindView to work.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public TextView text_tip;
        public TextView text_tip2;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2677, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(R.id.container);
            text_tip = itemView.findViewById(R.id.text_tip);
            text_tip2 = itemView.findViewById(R.id.text_tip2);
        }
    }
}
