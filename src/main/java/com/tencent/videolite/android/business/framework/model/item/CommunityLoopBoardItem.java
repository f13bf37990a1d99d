/*
 * Wraps a CommunityLoopBoardView as a list item. onCreateView builds the view and keeps it in a
 * public field. onViewBind re-points that field at the bound view and reports an impression for
 * one board entry, and bindSubViewGroup hands the view's pager to the holder. isVisible and
 * updateProgress forward to the same cached view and fall back to false or do nothing while it is
 * null. Each member first checks PatchRedirectCenter and defers to a returned redirector.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.CommunityLoopBoardModel;
import com.tencent.videolite.android.business.framework.model.view.CommunityLoopBoardView;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.List;
import java.util.Map;

import app.player.callback.DataReceiver;
import app.impression.report.ImpressionHelper;
import n.z.h0.a.v2.report.ReportCenter;

@SuppressWarnings("rawtypes")
public class CommunityLoopBoardItem extends SimpleViewItem<CommunityLoopBoardModel> {
   /**
    * Holds the most recently created or bound view; it is null until onCreateView or onViewBind
    * runs.
    */
   public CommunityLoopBoardView communityLoopBoardView;
   public CommunityLoopBoardItem(CommunityLoopBoardModel model) {
      super(model);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2640, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this, model);
      }
   }

   @Override
   public DataReceiver onCreateView(ViewGroup parent) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2640, (short) 2);
      if (redirector != null) {
         return (DataReceiver) redirector.redirect((short) 2, this, parent);
      }
      // The view is returned as a DataReceiver, so the board view must implement that type.
      communityLoopBoardView = new CommunityLoopBoardView(parent.getContext());
      return communityLoopBoardView;
   }

   @Override
   public void onViewBind(View view, int position, List result) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2640, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, new Object[]{this, view, Integer.valueOf(position), result});
         return;
      }
      // Base binding runs before the field is re-pointed at the recycled view being bound.
      super.onViewBind(view, position, result);
      communityLoopBoardView = (CommunityLoopBoardView) view;
      // Reports only when the model and origin data exist and boardList is non-empty. The entry is
      // picked by the item's position; for example, position 0 reports the poster impression of
      // boardList entry 0 with type "imp".
      if(mModel != null && mModel.mOriginData != null){
         if(mModel.mOriginData.boardList.size() >0){
            reportUidView(view, mModel.mOriginData.boardList.get(position).poster.impression, "imp");
         }
      }
   }

   @Override
   public void bindSubViewGroup(RecyclerView.ViewHolder holder, List<ViewGroup> viewGroups) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2640, (short) 9);
      if (redirector != null) {
         redirector.redirect((short) 9, this, holder, viewGroups);
         return;
      }
      // Nothing is added while no view exists.
      if (communityLoopBoardView != null) {
         viewGroups.add(communityLoopBoardView.cover_view_pager);
      }
   }

   @Override
   public int getViewType() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2640, (short) 3);
      if (redirector != null) {
         return (Integer) redirector.redirect((short) 3, this);
      }
      // A fixed view type number; it must not be shared with item types that use a different
      // layout.
      return 85;
   }

   @Override
   public Object getImpression() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2640, (short) 8);
      if (redirector != null) {
         return redirector.redirect((short) 8, this);
      }
      // Returning null means this item offers no impression object; its impression is reported
      // from onViewBind instead.
      return null;
   }


   /**
    * Parses the impression's reportParams into a map. Only a non-empty map leads to tagging the
    * view with reportKey and the params, then firing a simple event named by type. A null
    * impression or an empty map reports nothing.
    */
   public void reportUidView(View view, Impression impression, String type) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2640, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5, this, view, impression, type);
         return;
      }
      if (null != impression) {
         Map<String, Object> map = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
         if (map != null && map.size() > 0) {
            ReportCenter.getReportProvider().setElementId(view, impression.reportKey);
            ReportCenter.getReportProvider().setElementParams(view, map);
            ReportCenter.getReportProvider().reportSimpleEvent(type, map);
         }
      }
   }

   public boolean isVisible() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2640, (short) 6);
      if (redirector != null) {
         return (Boolean) redirector.redirect((short) 6, this);
      }
      // isShown is true only when the view and all its ancestors are visible and it is attached to
      // a window.
      if (communityLoopBoardView != null) {
         return communityLoopBoardView.isShown();
      }
      return false;
   }

   public void updateProgress(int progress) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2640, (short) 7);
      if (redirector != null) {
         redirector.redirect((short) 7, this, progress);
         return;
      }
      // Progress is dropped while no view exists.
      if (communityLoopBoardView != null) {
         communityLoopBoardView.updateProgress(progress);
      }
   }
}
