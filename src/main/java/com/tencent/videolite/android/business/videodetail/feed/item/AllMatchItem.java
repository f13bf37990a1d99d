/*
 * Feed item whose container, when tapped, dispatches the model's original action if that action
 * has a URL, then reports the click to EventCollector. Through the SimpleItem overrides,
 * getLayoutId and getViewType select the layout, createHolder wraps the inflated view, and
 * bindView attaches the click handler.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.videodetail.feed.model.AllMatchItemModel;

import java.util.List;

import app.route2.ActionUtils;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

/**
 * 全部赛程
 */
public class AllMatchItem extends SimpleItem<AllMatchItemModel> {


  /**
   * Holds only the container view that receives clicks; nothing else in the layout is looked up or
   * bound.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout container;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5254, (short) 1);
      if (redirector != null) {
        redirector.redirect((short) 1, this, itemView);
        // A redirector that handles construction skips the lookup below, leaving container null.
        return;
      }
      container = (LinearLayout) itemView.findViewById(R.id.container);
    }
  }

  @Override
  public int getLayoutId() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5255, (short) 2);
    if (redirector != null) {
      return (Integer) redirector.redirect((short) 2, this);
    }
    return R.layout.item_all_match_view;
  }

  public AllMatchItem(AllMatchItemModel model) {
    super(model);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5255, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, model);
    }
  }

  @Override
  public RecyclerView.ViewHolder createHolder(View view) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5255, (short) 3);
    if (redirector != null) {
      return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
    }
    return new ViewHolder(view);
  }


  /**
   * Only sets a click listener and ignores position and payloads, so each rebind replaces the
   * previous listener on the recycled container.
   */
  @Override
  public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5255, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
      return;
    }
    final ViewHolder viewHolder = (ViewHolder) holder;
    // The lambda reads mModel at click time, not at bind time, so the action dispatched is the one
    // the model holds when the tap happens.
    viewHolder.container.setOnClickListener((view) -> {
      IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5255, (short) 6);
      if (redirector1 != null) {
        redirector1.redirect((short) 6, this, viewHolder, view);
        return;
      }
      // Both checks gate the dispatch: a null mOriginData or an empty or null url means no action
      // is dispatched, yet the click is still reported below.
      if (mModel.mOriginData != null && !TextUtils.isEmpty(mModel.mOriginData.url)) {
        ActionUtils.dispatchAction(viewHolder.container.getContext(), mModel.mOriginData);
      }
      // Runs on every click that no redirector takes over, whether or not an action was
      // dispatched.
      EventCollector.getInstance().onViewClicked(view);
    });
  }

  /**
   * Returns the view type constant that pairs this item with item_all_match_view and its
   * ViewHolder.
   */
  @Override
  public int getViewType() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5255, (short) 5);
    if (redirector != null) {
      return (Integer) redirector.redirect((short) 5, this);
    }
    return ItemViewTypes.VIEW_TYPE_ALL_MATCH;
  }
}
