/*
 * Renders a search card for a match schedule from the wrapped ONASearchMatchScheduleListItem: a
 * title bar, one SearchMatchTeamItem per entry in matchItems, and a "show more" link that appears
 * only when showMore is set. The adapter uses view type 110 and the layout, createHolder stores
 * the MatchHolder in the holder field, and bindView sets the title and then rebuilds the team
 * list. A click on the title or on the link dispatches the title's action, sends a "clck" report
 * built by reportClickMore with click target "5" or "6", and then notifies EventCollector. Like
 * the other items, each method first checks for a redirector under class id 3004.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.SearchMatchTeamItem;
import com.tencent.videolite.android.business.framework.model.view.SearchMatchTitleBox;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageIdProvider;

public class SearchMatchScheduleListItem extends SimpleItem<SearchMatchScheduleListItemModel> {

  public static final String TAG = "SearchMatchScheduleListItem";
  /**
   * initMatchTitle binds through this field rather than its parameter, so createHolder must have
   * run on this item before bindView.
   */
  public MatchHolder holder;
  public static final long MINUTE_5 = 300000L;

  public SearchMatchScheduleListItem(SearchMatchScheduleListItemModel model) {
    super(model);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3004, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, model);
    }

  }

  @Override
  public int getViewType() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3004, (short) 7);
    if (redirector != null) {
      return (Integer) redirector.redirect((short) 7, this);
    }
    // Differs from the player card's 112, so the two card kinds get separate holders.
    return 110;
  }

  @Override
  public int getLayoutId() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3004, (short) 2);
    if (redirector != null) {
      return (Integer) redirector.redirect((short) 2, this);
    }
    return R.layout.item_search_schedule_match_box;
  }

  @Override
  public RecyclerView.ViewHolder createHolder(View itemView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3004, (short) 4);
    if (redirector != null) {
      return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, itemView);
    }
    return holder = new MatchHolder(itemView);
  }

  @Override
  public Object getImpression() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3004, (short) 3);
    if (redirector != null) {
      return redirector.redirect((short) 3, this);
    }
    // reportClickMore also reads reportParams from this same impression.
    return mModel.mOriginData.impression;
  }

  @Override
  public void bindView(RecyclerView.ViewHolder holder, int position,
                       List payloads) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3004, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payloads});
      return;
    }

    // The cast assumes a holder made by createHolder; any other ViewHolder type throws
    // ClassCastException.
    MatchHolder matchHolder = (MatchHolder) holder;
    initMatchTitle(matchHolder);
    initItemDetail(matchHolder);

  }

  private void initMatchTitle(MatchHolder holder) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3004, (short) 6);
    if (redirector != null) {
      redirector.redirect((short) 6, this, holder);
      return;
    }
    MatchHolder matchHolder = this.holder;
    // The listener looks up matchTitle.action only when clicked.
    matchHolder.titleBox.setData(mModel.mOriginData.matchTitle, new View.OnClickListener() {
      {
        // The anonymous listener's initializer uses id 3001, apart from the item's 3004.
        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3001, (short) 1);
        if (redirector1 != null) {
          redirector1.redirect((short) 1, this, SearchMatchScheduleListItem.this);
        }
      }

      @Override
      public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3001, (short) 2);
        if (redirector != null) {
          redirector.redirect((short) 2, this, v);
          return;
        }
        ActionUtils
                .dispatchAction(v.getContext(), mModel.mOriginData.matchTitle.action);
        // 标题的点击事件上报
        reportClickMore("5");
        EventCollector.getInstance().onViewClicked(v);
      }
    });
  }

  private void initItemDetail(MatchHolder holder) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3004, (short) 8);
    if (redirector != null) {
      redirector.redirect((short) 8, this, holder);
      return;
    }
    MatchHolder matchHolder = (MatchHolder) holder;
    // The list is cleared before the loop adds team rows again, because a rebound holder would
    // otherwise keep the rows from the earlier bind.
    matchHolder.titleBox.removeSubView();

    //add team list
    for (int i = 0; i < ((SearchMatchScheduleListItemModel) getModel()).mOriginData.matchItems.size(); i++) {
      SearchMatchTeamItem matchTeamItem = new SearchMatchTeamItem(
              matchHolder.container.getContext());
      matchTeamItem.setData(((SearchMatchScheduleListItemModel) getModel()).mOriginData.matchItems.get(i));
      // Only the last row loses its divider; with 3 items, rows 0 and 1 call showLine and row 2
      // calls hideLine, and a single item has its line hidden.
      if (i == ((SearchMatchScheduleListItemModel) getModel()).mOriginData.matchItems.size() - 1) {
        matchTeamItem.hideLine();
      } else {
        matchTeamItem.showLine();
      }
      matchHolder.titleBox.addSubView(matchTeamItem);
    }

    //add "查看更多"
    if (mModel.mOriginData.showMore) {
      // The listener is attached only while showMore is true; in the false branch the link is
      // hidden.
      matchHolder.showMore.setOnClickListener(new View.OnClickListener() {
        {
          IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3002, (short) 1);
          if (redirector1 != null) {
            redirector1.redirect((short) 1, this, SearchMatchScheduleListItem.this);
          }
        }

        @Override
        public void onClick(View v) {
          IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3002, (short) 2);
          if (redirector != null) {
            redirector.redirect((short) 2, this, v);
            return;
          }

          // Opens the same action as the title click; only the report target differs, "6" here
          // against "5" for the title.
          ActionUtils
                  .dispatchAction(v.getContext(), mModel.mOriginData.matchTitle.action);
          // "查看更多" 的点击事件上报
          reportClickMore("6");
          EventCollector.getInstance().onViewClicked(v);
        }
      });
      // Visibility is set on both branches because a reused holder may carry either state from an
      // earlier bind.
      UIHelper.setViewVisibility(matchHolder.showMore, View.VISIBLE);
    } else {
      UIHelper.setViewVisibility(matchHolder.showMore, View.GONE);
    }
  }

  /**
   * The eid argument ends up as click_target; the "eid" key itself is fixed to "video_bar" unless
   * the parsed report params replace it.
   */
  private void reportClickMore(String eid) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3004, (short) 9);
    if (redirector != null) {
      redirector.redirect((short) 9, this, eid);
      return;
    }

    // params is the top-level map; udfKV is nested inside it under "udf_kv".
    Map<String, Object> params = new HashMap<String, Object>();
    Map<String, Object> udfKV = new HashMap<String, Object>();
    try {
      udfKV.put("eid", "video_bar");
      Map<String, String> reportParams = ImpressionHelper
              .parseReportParams(mModel.mOriginData.impression.reportParams);
      if (reportParams != null) {
        // putAll comes after "eid" is set, so a parsed "eid" replaces "video_bar", while item_type
        // and click_target are put afterward and always keep their values.
        udfKV.putAll(reportParams);
      }
      udfKV.put("item_type", "epg_more");
      udfKV.put("click_target", eid);
      // The current page map nests the previous page id under ref_pg, next to its own pgid and
      // depth.
      Map<String, Object> curPage = new HashMap<String, Object>();
      Map<String, Object> refPage = new HashMap<String, Object>();
      refPage.put("pgid", ReportCenter.getPrePageId());
      curPage.put("ref_pg", refPage);
      // Concatenating with an empty string turns the depth into a String; for example, depth 2
      // becomes "2".
      curPage.put("pg_stp", "" + ReportCenter.getPageDepth());
      curPage.put("pgid", PageIdProvider.getPageId());
      udfKV.put("cur_pg", curPage);
      params.put("udf_kv", udfKV);
      // The common params are merged at the top level after udf_kv, so a common key with the same
      // name would overwrite it.
      params.putAll(ReportCenter.getReportProvider().getCommonParams());
      MTAReport.reportWithKeyValues("clck", params, "");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static class MatchHolder extends RecyclerView.ViewHolder {

    public LinearLayout container;
    public SearchMatchTitleBox titleBox;
    public TextView showMore;

    /**
     * Looks up all three views once per holder, so binds reuse them instead of searching the tree
     * again.
     */
    public MatchHolder(View v) {
      super(v);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3003, (short) 1);
      if (redirector != null) {
        redirector.redirect((short) 1, this, v);
        return;
      }
      container = v.findViewById(R.id.container);
      titleBox = v.findViewById(R.id.title_box);
      showMore = v.findViewById(R.id.show_more);

    }
  }

}
