/*
 * Renders a search result card with a match title bar and a player table built from the wrapped
 * ONASearchMatchPlayerListItem: a header row of column names, then one row per player. The adapter
 * takes view type 112 and the layout from this item, gets a MatchHolder from createHolder, and
 * then calls bindView, which sets the title first and rebuilds the rows second. Each method first
 * asks PatchRedirectCenter for a redirector keyed by class id 2999 and a method index. When one is
 * returned, the call is handed to it, and outside the constructor the local body is skipped.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.model.view.SearchColumnPlayerView;
import com.tencent.videolite.android.business.framework.model.view.SearchMatchPlayerLinearLayout;
import com.tencent.videolite.android.business.framework.model.view.SearchMatchTitleBox;

import java.util.List;

import app.feed.model.SimpleItem;
import app.route2.ActionUtils;

public class SearchMatchPlayerListItem extends SimpleItem<SearchMatchPlayerListItemModel> {

  public static final String TAG = "SearchMatchPlayerListItem";
  /**
   * Assigned by createHolder to the latest holder it built; bindView works on the holder it is
   * passed, not on this field.
   */
  public MatchHolder holder;

  public SearchMatchPlayerListItem(SearchMatchPlayerListItemModel model) {
    super(model);
    // The constructor has no early return, so a redirector here runs after super(model) instead of
    // replacing it.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2999, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, model);
    }

  }

  @Override
  public int getViewType() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2999, (short) 7);
    if (redirector != null) {
      return (Integer) redirector.redirect((short) 7, this);
    }
    // The adapter uses this number to tell this card apart from other item kinds; the schedule
    // card returns 110.
    return 112;
  }

  @Override
  public int getLayoutId() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2999, (short) 2);
    if (redirector != null) {
      return (Integer) redirector.redirect((short) 2, this);
    }
    return R.layout.item_search_jifen_match_box;
  }

  @Override
  public RecyclerView.ViewHolder createHolder(View itemView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2999, (short) 4);
    if (redirector != null) {
      return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, itemView);
    }
    // Stores the new holder in the field and returns it in one expression.
    return holder = new MatchHolder(itemView);
  }

  @Override
  public Object getImpression() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2999, (short) 3);
    if (redirector != null) {
      return redirector.redirect((short) 3, this);
    }
    // Returns the impression object carried by the origin data unchanged.
    return mModel.mOriginData.impression;
  }

  @Override
  public void bindView(RecyclerView.ViewHolder holder, int position,
                       List payloads) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2999, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payloads});
      return;
    }
    // The cast only holds for holders made by this item's createHolder; any other holder type
    // throws ClassCastException here.
    MatchHolder matchHolder = (MatchHolder) holder;
    initMatchTitle(matchHolder);
    initItemDetail(matchHolder);
  }

  private void initMatchTitle(MatchHolder holder) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2999, (short) 6);
    if (redirector != null) {
      redirector.redirect((short) 6, this, holder);
      return;
    }
    // The listener reads matchTitle.action when it is clicked, not when it is set, so it uses
    // whatever action the model holds at click time.
    holder.container
            .setData(mModel.mOriginData.matchTitle, new View.OnClickListener() {
              {
                // The anonymous listener has its own redirector id, 2997, separate from the
                // enclosing item's 2999.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2997, (short) 1);
                if (redirector1 != null) {
                  redirector1.redirect((short) 1, this, SearchMatchPlayerListItem.this);
                }
              }

              @Override
              public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2997, (short) 2);
                if (redirector != null) {
                  redirector.redirect((short) 2, this, v);
                  return;
                }
                // The action is dispatched first, and only then is the click recorded with
                // EventCollector.
                ActionUtils
                        .dispatchAction(v.getContext(), mModel.mOriginData.matchTitle.action);
                EventCollector.getInstance().onViewClicked(v);
              }
            });
  }


  private void initItemDetail(MatchHolder holder) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2999, (short) 8);
    if (redirector != null) {
      redirector.redirect((short) 8, this, holder);
      return;
    }
    // This runs before any row is added, because every bind adds the header and player rows again
    // onto the same container of a possibly reused holder.
    holder.container.removeSubView();
    //add top column layout
    SearchColumnPlayerView columnSubview = new SearchColumnPlayerView(
            holder.container.getContext());
    // The column-name row is added before the loop, so it sits above every player row.
    columnSubview.setData(mModel.mOriginData.columnNames);
    holder.container.addSubView(columnSubview);
    //add player layout
    for (int i = 0; i < mModel.mOriginData.players.size(); i++) {
      SearchMatchPlayerLinearLayout playerItem = new SearchMatchPlayerLinearLayout(
              holder.container.getContext());
      playerItem.setData(mModel.mOriginData.players.get(i));
      holder.container.addSubView(playerItem);
    }
  }

  /**
   * Caches the container lookup so that each bind does not search the view tree again.
   */
  public static class MatchHolder extends RecyclerView.ViewHolder {

    public SearchMatchTitleBox container;

    public MatchHolder(View itemView) {
      super(itemView);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2998, (short) 1);
      if (redirector != null) {
        redirector.redirect((short) 1, this, itemView);
        return;
      }
      // findViewById returns null if the layout has no R.id.container, and the binds that use
      // container would then fail.
      container = itemView.findViewById(R.id.container);

    }
  }

}
