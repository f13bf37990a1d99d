/*
 * Shows a horizontally scrolling strip of poster cards inside one feed row, backed by an
 * ONAVerticalTopPosterListItem, with an optional footer for opening more. bindView turns the
 * model's verticalTopPosterList into TopScrollVerticalSingleModel entries, caches them per outer
 * adapter position and passes them to ViewHolder.bindView. That method installs a horizontal
 * LinearLayoutManager, a SimpleAdapter and a click listener that dispatches each poster's action.
 * The tag on the inner RecyclerView records which position its adapter was built for, so a rebind
 * at the same position only refreshes the existing adapter. updateFooterView then adds or clears
 * the ReboundFooter and sizes it from the screen width and aspectRatio, which the poster loop must
 * set first. Every method hands off to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.ReboundFooter;
import com.tencent.videolite.android.basiccomponent.ui.ReboundLayout;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONAVerticalTopPosterListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.route2.ActionUtils;
import app.impression.report.ExpandMoreReporter;

public class VerticalTopPosterListItem extends SimpleItem<ONAVerticalTopPosterListItem> {
    public static final String TAG = "TopVerticalPosterListItem";
    /**
     * Used only to size the footer. It defaults to 1.33 and each rebuild overwrites it, ending
     * with the value taken from the last poster in the list.
     */
    public float aspectRatio;
    /**
     * Every call to createHolder overwrites this field, so with several rows it refers only to the
     * most recently created holder.
     */
    public ViewHolder viewHolder;

    /**
     * Maps an outer adapter position to the models built for it, so returning to that position can
     * reuse them. Entries are added or replaced here but never removed.
     */
    public HashMap<Integer, List<TopScrollVerticalSingleModel>> cache;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CommentBgView containerBg;
        public ReboundLayout reboundLayout;
        public RecyclerView scroll_recycler_view;

        /**
         * Builds a new layout manager and adapter each time it is called, so the outer bindView
         * calls it only when the cached models are missing or the tag names another position.
         */
        private void bindView(int postion, List<TopScrollVerticalSingleModel> list) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3278, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, postion, list);
                return;
            }
            // The outer bindView reads this tag to decide whether this adapter already shows that
            // position's models.
            this.scroll_recycler_view.setTag(Integer.valueOf(postion));
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.scroll_recycler_view.getContext(), 0, false);
            this.scroll_recycler_view.setLayoutManager(layoutManager);
            this.scroll_recycler_view.setItemAnimator(null);
            SimpleAdapter adapter = new SimpleAdapter(this.scroll_recycler_view, new SectionedItemList().appendContentModels(list));
            this.scroll_recycler_view.setAdapter(adapter);
            adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3277, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, ViewHolder.this);
                    }
                }

                @Override
                public void onClick(RecyclerView.ViewHolder holder, int dataPosition, int layoutPosition) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3277, (short) 2);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 2,
                                new Object[]{this, holder, Integer.valueOf(dataPosition), Integer.valueOf(layoutPosition)});
                    } else if (holder.getItemViewType() == ItemViewTypes.TOP_SCROLL_VERTICAL_SINGLE) {
                        TopScrollVerticalSingleModel model = (TopScrollVerticalSingleModel) holder.itemView.getTag();
                        if (model != null && model.mOriginData != null
                                && model.mOriginData.poster.action != null
                                && !TextUtils.isEmpty(model.mOriginData.poster.action.url)) {
                            ActionUtils.dispatchAction(holder.itemView.getContext(),
                                    model.mOriginData.poster.action);
                        }
                    }
                }
            });
        }

        public ViewHolder(View v) {
            super(v);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3278, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this, v);
                return;
            }
            this.containerBg = (CommentBgView) v.findViewById(R.id.container_bg);
            this.reboundLayout = (ReboundLayout) v.findViewById(R.id.rebound_layout);
            this.scroll_recycler_view = (RecyclerView) v.findViewById(R.id.scroll_recycler_view);
            // -99 can never equal an adapter position, so the first bind of a new holder always
            // builds the inner adapter.
            this.scroll_recycler_view.setTag(-99);
        }
    }

    public VerticalTopPosterListItem(ONAVerticalTopPosterListItem dataModel) {
        super(dataModel);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3279, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, dataModel);
            // A redirected construction returns before aspectRatio and cache get their defaults.
            return;
        }
        this.aspectRatio = 1.33f;
        this.cache = new HashMap<>();
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3279, (short) 2);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 2, this)).intValue()
                : R.layout.item_scroll;
    }

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3279, (short) 6);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 6, this)).intValue()
                : 55;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3279, (short) 7);
        return iPatchRedirector != null ? iPatchRedirector.redirect((short) 7, this) : null;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3279, (short) 3);
        if (iPatchRedirector != null) {
            return (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, this, v);
        }
        this.viewHolder = new ViewHolder(v);
        return this.viewHolder;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3279, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        try {
            // When the cache is reused, the existing adapter's data is cleared, refilled with
            // oldList and fully refreshed through notifyDataSetChanged, with no new adapter built.
            List<TopScrollVerticalSingleModel> oldList = this.cache.get(Integer.valueOf(position));
            // Rebuild the horizontal list unless this position's cached models are already bound to the view
            if ((oldList == null || oldList.size() == 0) || ((Integer) ((ViewHolder) holder).scroll_recycler_view.getTag()).intValue() != position) {
                List<TopScrollVerticalSingleModel> list = new ArrayList<>();
                if (((ONAVerticalTopPosterListItem) this.mModel).verticalTopPosterList != null
                        && ((ONAVerticalTopPosterListItem) this.mModel).verticalTopPosterList.size() > 0) {
                    for (int i = 0; i < ((ONAVerticalTopPosterListItem) this.mModel).verticalTopPosterList.size(); i++) {
                        DecorPoster decorPoster = (DecorPoster) ((ONAVerticalTopPosterListItem) this.mModel).verticalTopPosterList.get(i);
                        // A null poster or a zero ratio resets the ratio to 1.33. Because every
                        // pass overwrites the field, only the last entry counts: ratios 1.5 and
                        // then 0 leave 1.33.
                        if (decorPoster == null || decorPoster.poster == null
                                || decorPoster.poster.aspectRatio == 0.0f) {
                            this.aspectRatio = 1.33f;
                        } else {
                            this.aspectRatio = ((ONAVerticalTopPosterListItem) this.mModel).verticalTopPosterList.get(i).poster.aspectRatio;
                        }
                        // Null entries are still wrapped and added, so the inner list has one
                        // model for each source entry.
                        list.add(new TopScrollVerticalSingleModel(decorPoster));
                    }
                }
                // Replaces any earlier list for this position before it is bound.
                this.cache.put(Integer.valueOf(position), list);
                ((ViewHolder) holder).bindView(position, list);
            } else {
                ((SimpleAdapter) ((ViewHolder) holder).scroll_recycler_view.getAdapter()).getDataBuilder().clear().appendContentModels(
                        oldList);
                ((SimpleAdapter) ((ViewHolder) holder).scroll_recycler_view.getAdapter()).notifyDataSetChanged();
            }
            // The container background is redrawn on both paths from the base item's getBgImage
            // and getBgColor.
            ONAViewHelper.setCommentBackground(((ViewHolder) holder).containerBg, getBgImage(), getBgColor(), -1);
            // Footer sizing reads aspectRatio, so it must run after the poster loop. On the reuse
            // path the ratio is whatever the last rebuild left, and that rebuild may have been for
            // another position.
            updateFooterView((ViewHolder) holder);
        } catch (Exception e) {
            // Any failure while binding is logged at verbose level and swallowed, so the row may
            // be left partly bound instead of crashing the list.
            LogTools.logVerbose2("bindView", "TopVerticalPosterListItem bindview error:" + e.getMessage());
        }
    }

    private void updateFooterView(ViewHolder holder) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3279, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, holder);
            return;
        }
        ReboundLayout reboundLayout = holder.reboundLayout;
        Context context = reboundLayout.getContext();
        // Without an action, or with an empty url, no footer is shown and any trigger view left by
        // an earlier bind is removed, which matters because holders are recycled.
        if (((ONAVerticalTopPosterListItem) this.mModel).action == null
                || TextUtils.isEmpty(((ONAVerticalTopPosterListItem) this.mModel).action.url)) {
            reboundLayout.clearTriggerView();
            return;
        }
        // Each bind that has an action creates and adds a new footer.
        ReboundFooter footerView = new ReboundFooter(context);
        footerView.setCallBack(new ReboundFooter.FooterCallback() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3276, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, VerticalTopPosterListItem.this, context);
                }
            }

            @Override
            public void doAction() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3276, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this);
                    return;
                }
                // Triggering the footer reports a click with the action's reportParams and then
                // opens that same action.
                ExpandMoreReporter.reportExpandMoreClick(((ONAVerticalTopPosterListItem) VerticalTopPosterListItem.this.mModel).action.reportParams,
                        "", "");
                ActionUtils.dispatchAction(context,
                        ((ONAVerticalTopPosterListItem) VerticalTopPosterListItem.this.mModel).action);
            }

            @Override
            public void impOnlyOne(boolean first) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3276, (short) 3);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 3, this, Boolean.valueOf(first));
                    return;
                }
                // The first impression is reported as 1 and any later one as 2.
                ExpandMoreReporter.reportExpandMoreImpression(first ? 1 : 2,
                        ((ONAVerticalTopPosterListItem) VerticalTopPosterListItem.this.mModel).action.reportParams,
                        "",
                        "");
            }
        });
        int w;
        // An Activity context uses the activity's short side, and any other context falls back to
        // the screen's smaller dimension.
        if (context instanceof Activity) {
            w = UIHelper.getActivityShortSide((Activity) context);
        } else {
            w = UIHelper.getScreenMinSide(context);
        }
        // For example, if w minus the left margin and twice the right margin is 700, then 700 / 14
        // * 5 = 250, and 250 * 1.33 = 332.5, which the int cast turns into 332.
        reboundLayout.addFooterView(footerView,
                (int) ((w - TopScrollVerticalPosterItem.SET_LAYOUT_LEFT
                        - TopScrollVerticalPosterItem.SET_LAYOUT_RIGHT * 2) / 14 * 5 * this.aspectRatio));
    }
}
