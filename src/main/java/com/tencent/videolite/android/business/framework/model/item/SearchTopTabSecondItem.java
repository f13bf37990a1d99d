/*
 * Renders one secondary search tab whose width follows its label text. The static block computes
 * the pixel sizes once; bindView uses them to pad the width and to set left and right margins that
 * widen the outer edges of the first and last tabs. Clicks go straight to the item click listener,
 * with no analytics. Each method defers to a PatchRedirectCenter redirector under class id 3102
 * when one exists.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;
import app.config.flags.AppContextHolder;

public class SearchTopTabSecondItem extends SimpleItem<SearchTopTabSecondModel> {

    /**
     * Pixel equivalents of 16, 32 and 4 dp, used as the outer edge margin, the width padding and
     * the inner margin between tabs.
     */
    public static final int SET_LAYOUT_16;
    public static final int SET_LAYOUT_32;
    public static final int SET_LAYOUT_4;

    static {
        // Runs once at class load, so the application context from AppContextHolder must already
        // be available the first time this class is touched.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3102, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
            // The patch handles initialization; the sizes keep their default value
            SET_LAYOUT_16 = 0;
            SET_LAYOUT_32 = 0;
            SET_LAYOUT_4 = 0;
        } else {
            SET_LAYOUT_16 = UIHelper.dpToPx(AppContextHolder.getAppContext(), 16);
            SET_LAYOUT_32 = UIHelper.dpToPx(AppContextHolder.getAppContext(), 32);
            SET_LAYOUT_4 = UIHelper.dpToPx(AppContextHolder.getAppContext(), 4);
        }
    }

    public SearchTopTabSecondItem(SearchTopTabSecondModel pModel) {
        super(pModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3102, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, pModel);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3102, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, map);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3102, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    /**
     * Sets the label, width, color, typeface, margins and click listener on every bind, so a
     * recycled holder keeps nothing from the tab it showed before.
     */
    @Override
    public void bindView(final RecyclerView.ViewHolder viewHolder, final int i, final List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3102, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, viewHolder, Integer.valueOf(i), list});
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        Context context = holder.itemView.getContext();
        holder.topTextView.setText(mModel.mOriginData.tabName);
        // Width is measured in bold even for unselected tabs, so a tab keeps the same width when
        // its selection toggles. For example, a label measuring 60.7 px is cast to 60, and the
        // root becomes 60 + SET_LAYOUT_32 px wide.
        float topTextWidth = UIHelper.measureBoldTextWidth(mModel.mOriginData.tabName, holder.topTextView);
        UIHelper.setLayoutSize(holder.itemRootView, (int) topTextWidth + SET_LAYOUT_32, -100);

        // Selected tabs get the red color resource and a bold typeface; the others get the c2
        // color resource and the normal typeface.
        if (mModel.mOriginData.select) {
            holder.topTextView.setTextColor(context.getResources().getColor(R.color.color_d7000f));
            holder.topTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.topTextView.setTextColor(context.getResources().getColor(R.color.c2));
            holder.topTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // isFirst is checked before isLast, so a single tab that is both gets 16 dp on the left
        // and only 4 dp on the right.
        if (isFirst()) {
            UIHelper.setMargins(holder.itemRootView, SET_LAYOUT_16, 0, SET_LAYOUT_4, 0);
        } else if (isLast()) {
            UIHelper.setMargins(holder.itemRootView, SET_LAYOUT_4, 0, SET_LAYOUT_16, 0);
        } else {
            UIHelper.setMargins(holder.itemRootView, SET_LAYOUT_4, 0, SET_LAYOUT_4, 0);
        }

        // The shared item click listener is attached directly, so this tab sends no click report
        // of its own.
        holder.itemRootView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3102, (short) 4);
        if (redirector != null) {
            return redirector.redirect((short) 4, this);
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3102, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_pop_top_search_tab_second;
    }

    /**
     * Returns view type 0 unless patched, unlike the top tab, which uses a named constant from
     * ItemViewTypes.
     */
    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3102, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return 0;
    }


    /**
     * Caches the label and root views. When a redirector under class id 3101 exists, the lookups
     * are skipped and both fields stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView topTextView;
        public RelativeLayout itemRootView;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3101, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            topTextView = itemView.findViewById(R.id.top_text);
            itemRootView = itemView.findViewById(R.id.item_root_view);
        }
    }
}
