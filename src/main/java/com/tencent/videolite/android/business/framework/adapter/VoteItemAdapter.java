/*
 * Renders the options of a community vote as list rows, either as plain choices or as results with
 * a percentage bar, and keeps the vote counts up to date locally. The option list is the same list
 * object held by the vote model, so the expand placeholder inserted for five or more collapsed
 * options also shows up in the model. Taps go through onClick: the placeholder row expands the
 * list, and any other row checks the network and the login before handing the choice to
 * CommunityVoteHelper. onVoteClick applies a vote straight to the counts, and cancelFakeView rolls
 * it back or moves it; both then redraw every row. lastPickPos, isVoted and totalVoteNum are
 * shared state that binding and these methods both rewrite.
 */
package com.tencent.videolite.android.business.framework.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.model.view.CommunityVoteView.VoteState;
import com.tencent.videolite.android.business.framework.utils.CommunityVoteHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityVoteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityVoteItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.common.AppHolder;
import app.net.util.NetworkUtil;
import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import login.callback.LoginResultCallback;
import n.z.h0.a.v2.report.ReportCenter;

public class VoteItemAdapter extends RecyclerView.Adapter<VoteItemAdapter.MyViewHolder> {
   public VoteItemAdapter.VoteListener mVoteListener;
   public List<CommunityVoteItem> dataList;
   public ONACommunityVoteItem voteItem;
   /**
    * Sum of votetotal over every entry in dataList; onBindViewHolder recomputes it for each result
    * row, so any change made elsewhere lasts only until the next bind.
    */
   public int totalVoteNum;
   public boolean isVoted;
   /**
    * The value 1 makes the expand row open the list in place; any other value opens it through
    * action when one is set.
    */
   public int fromType;
   /**
    * Index of the option marked voted, or -1 when none is.
    */
   public int lastPickPos;
   public VoteState voteState;
   public String voteId;
   public Action action;
   public boolean isExpanded;
 
   public VoteItemAdapter(int fromType, boolean isVoted, VoteState voteState, ONACommunityVoteItem voteItem, boolean isExpanded) {
      this.lastPickPos = -1;
      // This is the model's own list, not a copy, so any insert or remove here also changes
      // voteItem.voteItems.
      this.dataList = voteItem.voteItems;
      this.voteItem = voteItem;
      this.fromType = fromType;
      this.isVoted = isVoted;
      this.voteState = voteState;
      this.voteId = voteItem.voteID;
      this.action = voteItem.action;
      this.isExpanded = isExpanded;
      // Computed before the placeholder is inserted, so a picked option at index 3 or later moves
      // one index further on while this value stays put, until initLastPickPos or a bind sets it
      // again.
      this.lastPickPos = this.initLastPickPos();
      this.addExpandOptionIfNeed();
   }
 
   // Inserts an "expand all options" placeholder row at index 3 when the list is collapsed.
   private void addExpandOptionIfNeed() {
      // Needs at least five entries. The check on the label at index 3 stops a second placeholder
      // being added to a list that already holds one. Because the list is shared with the model,
      // that list may have been through here before.
      if (this.dataList.size() > 4 && !this.isExpanded) {
         CommunityVoteItem item = (CommunityVoteItem)this.dataList.get(3);
         if (item != null && item.optionName != null && !TextUtils.equals("展开全部选项", item.optionName.text)) {
            CommunityVoteItem expandItem = new CommunityVoteItem();
            expandItem.optionName = new TextInfo();
            expandItem.optionName.text = "展开全部选项";
            expandItem.voted = false;
            this.dataList.add(3, expandItem);
         }
      }
 
   }
 
   /**
    * Estimates how many lines text takes at 14dp in a column half the width left after a 48dp
    * margin, capped at 3. For example, a 1080px screen at density 3 gives (1080-144)/2 = 468px per
    * line, so a 500px text takes 2 lines.
    */
   private int calculateNumberOfLines(String text, int screenWidth) {
      Paint paint = new Paint();
      paint.setTextSize((float)AppUtils.dip2px(14.0F));
      int textWidth = (int)paint.measureText(text);
      int lineWidth = (screenWidth - AppUtils.dip2px(48.0F)) / 2;
      if (textWidth <= lineWidth) {
         return 1;
      } else {
         return textWidth <= lineWidth * 2 ? 2 : 3;
      }
   }
 
   /**
    * Undoes or moves a vote that was applied to the counts before it was confirmed. With isEnough,
    * the vote at lastPickPos is taken back entirely and the listener is told the vote failed.
    * Otherwise one count moves from lastPickPos to currentPickPos, and each index is
    * bounds-checked on its own.
    */
   public void cancelFakeView(int lastPickPos, boolean isEnough, int currentPickPos) {
      if (isEnough) {
         --this.totalVoteNum;
         CommunityVoteItem item = (CommunityVoteItem)this.dataList.get(lastPickPos);
         item.votetotal--;
         item.voted = false;
         this.dataList.set(lastPickPos, item);
         this.isVoted = false;
         this.mVoteListener.onVoteFailed();
      } else {
         if (lastPickPos >= 0 && lastPickPos < this.dataList.size()) {
            CommunityVoteItem item = (CommunityVoteItem)this.dataList.get(lastPickPos);
            item.votetotal--;
            item.voted = false;
            this.dataList.set(lastPickPos, item);
         }
 
         if (currentPickPos >= 0 && currentPickPos < this.dataList.size()) {
            CommunityVoteItem item = (CommunityVoteItem)this.dataList.get(currentPickPos);
            item.votetotal++;
            item.voted = true;
            this.dataList.set(currentPickPos, item);
         }
 
         this.isVoted = true;
      }
 
      this.notifyDataSetChanged();
   }
 
   private int getTotalVoteNum() {
      int total = 0;
 
      CommunityVoteItem item;
      // The loop adds item.votetotal in its update clause, after each item is fetched in the body.
      for(Iterator iterator = this.dataList.iterator(); iterator.hasNext(); total += item.votetotal) {
         item = (CommunityVoteItem)iterator.next();
      }
 
      return total;
   }
 
   @Override
   public int getItemCount() {
      // With five or more entries and the list collapsed, only the first four rows show: three
      // options plus the expand placeholder at index 3.
      if (this.dataList.size() <= 4) {
         return this.dataList.size();
      } else {
         return this.isExpanded ? this.dataList.size() : 4;
      }
   }
 
   /**
    * Returns the first entry whose voted flag is set, so only one pick is expected.
    */
   private int initLastPickPos() {
      for(int i = 0; i < this.dataList.size(); ++i) {
         if (((CommunityVoteItem)this.dataList.get(i)).voted) {
            return i;
         }
      }
 
      return -1;
   }
 
   private void onClick(@NonNull final View v, final int position) {
      // Matches the same placeholder condition as onBindViewHolder, so row 3 counts as the expand
      // row only while the list is collapsed and has five or more entries.
      if (this.dataList.size() > 4 && position == 3 && !this.isExpanded) {
         this.onExpandClick(v);
         this.reportVotePickClick();
      } else {
         if (NetworkUtil.isNetworkAvailable()) {
            if (LoginServer.getInstance().isLoggedIn()) {
               // Shows a toast only when voting has not started or is over. The helper is still
               // called in both of those states.
               this.voteToast(v.getContext());
               // !isVoted and lastPickPos are passed as they stand at click time, so the helper
               // can tell a first vote from a change of choice.
               CommunityVoteHelper.getInstance().onVoteClicked(position, this.voteId, !this.isVoted, ((CommunityVoteItem)this.dataList.get(position)).optionID, this.voteState, this.lastPickPos, v.getContext(), ((CommunityVoteItem)this.dataList.get(position)).optionName.text);
            } else {
               // After a successful login the same toast and helper call are repeated; the
               // captured position is used as it was when the row was bound.
               LoginResultCallback callback = new LoginResultCallback() {
                  @Override
                  public void onSuccess(LoginType type) {
                     VoteItemAdapter.this.voteToast(v.getContext());
                     CommunityVoteHelper.getInstance().onVoteClicked(position, VoteItemAdapter.this.voteId, !VoteItemAdapter.this.isVoted, ((CommunityVoteItem)VoteItemAdapter.this.dataList.get(position)).optionID, VoteItemAdapter.this.voteState, VoteItemAdapter.this.lastPickPos, v.getContext(), ((CommunityVoteItem)VoteItemAdapter.this.dataList.get(position)).optionName.text);
                  }
               };
               LoginServer.getInstance().login(v.getContext(), "", 0, LoginPageType.LOGIN_DIALOG, callback);
            }
         } else {
            ToastHelper.showShortToast(v.getContext(), "投票失败，请检查您的网络");
         }
      }

   }
 
   private void onExpandClick(View view) {
      // Expands in place by removing the placeholder from the shared list. Otherwise the expand
      // flag is appended to the action url, which changes the action object itself before it is
      // dispatched.
      if (this.fromType == 1 || this.action == null) {
         this.mVoteListener.onExpand(false);
         this.isExpanded = true;
         this.dataList.remove(3);
         this.notifyDataSetChanged();
      } else {
         this.mVoteListener.onExpand(true);
         String url = this.action.url + "&vote_expand=true";
         this.action.url = url;
         ActionUtils.dispatchAction(view.getContext(), this.action);
      }
 
   }
 
   @Override
   public void onBindViewHolder(@NonNull VoteItemAdapter.MyViewHolder holder, int pos) {
      // Each bind sets every property that a recycled holder may carry over from another state:
      // centering rule, text size and colour, visibility of the percentage views and the bar
      // background.
      boolean multiLine = true;
      Context context = holder.itemView.getContext();
      int screenWidth = UIHelper.getContextScreenWidth(context);
      TextView optionName = holder.optionName;
      View percentageView = holder.percentageView;
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)optionName.getLayoutParams();
      if (this.voteItem != null && this.voteItem.isForward) {
         holder.container.setBackground(context.getDrawable(R.drawable.bg_corner6_stroke_33747884));
      } else {
         holder.container.setBackground(context.getDrawable(R.drawable.bg_corner6_ffffff_stroke));
      }
 
      // Three layouts follow: the expand placeholder, an unvoted vote that is still open (the
      // option name centered, no results), and the results view for a vote that is cast or over.
      if (this.dataList.size() > 4 && pos == 3 && !this.isExpanded) {
         optionName.setTextSize(14.0F);
         optionName.setText("展开全部选项");
         layoutParams.removeRule(15);
         layoutParams.addRule(13);
         optionName.setLayoutParams(layoutParams);
         optionName.setTextColor(context.getResources().getColor(R.color.color_ff3983dc));
         UIHelper.setViewVisibility(holder.expandImage, 0);
         UIHelper.setViewVisibility(holder.percentageNum, 8);
         ReportCenter.getReportProvider().bindExposure(holder.container);
         ReportCenter.getReportProvider().setElementId(holder.container, "circle_vote_pick_unfold");
         if (this.voteItem != null && this.voteItem.impression != null && !TextUtils.isEmpty(this.voteItem.impression.reportParams)) {
            Map reportParams = ImpressionHelper.parseReportParams(this.voteItem.impression.reportParams);
            HashMap elementParams = new HashMap();
            if (reportParams != null) {
               elementParams.putAll(reportParams);
            }
 
            ReportCenter.getReportProvider().setElementParams(holder.container, elementParams);
         }
      } else {
         if (!this.isVoted && this.voteState != VoteState.IS_OVER) {
            layoutParams.removeRule(15);
            layoutParams.addRule(13);
            optionName.setLayoutParams(layoutParams);
            optionName.setTextColor(context.getResources().getColor(R.color.c1));
            optionName.setTextSize(14.0F);
            optionName.setText(((CommunityVoteItem)this.dataList.get(pos)).optionName.text);
            UIHelper.setViewVisibility(holder.percentageNum, 8);
            UIHelper.setViewVisibility(percentageView, 8);
            // Binding an unvoted row also resets the pick, so lastPickPos follows the displayed
            // state.
            this.lastPickPos = -1;
         } else {
            layoutParams.removeRule(13);
            layoutParams.addRule(15);
            optionName.setLayoutParams(layoutParams);
            UIHelper.setMargins(optionName, AppUtils.dip2px(8.0F), 0, 0, 0);
            optionName.setTextColor(context.getResources().getColor(R.color.c2));
            optionName.setTextSize(12.0F);
            optionName.setText(((CommunityVoteItem)this.dataList.get(pos)).optionName.text);
            UIHelper.setViewVisibility(holder.percentageNum, 0);
            this.totalVoteNum = this.getTotalVoteNum();
            String percentText = "0%";
            float ratio = 0.0F;
            // With no votes at all, every row shows 0% and a zero-width bar.
            if (this.totalVoteNum != 0) {
               (new DecimalFormat("#.#")).setRoundingMode(RoundingMode.DOWN);
               ratio = (float)((CommunityVoteItem)this.dataList.get(pos)).votetotal / (float)this.totalVoteNum;
               // Percentage truncated to one decimal place
               float percent = (float)(Math.floor((double)(ratio * 1000.0F)) / 10.0D);
               if (percent % 1.0F == 0.0F) {
                  percentText = String.format("%.0f%%", percent);
               } else {
                  percentText = String.format("%.1f%%", percent);
               }
            }
 
            // The bar spans the screen width minus 32dp, scaled by the ratio. For example, 984px
            // available at a ratio of 0.5 gives 492px.
            int barWidth = (int)((float)(screenWidth - UIHelper.dpToPx(context, 32.0F)) * ratio);
            UIHelper.setLayoutSize(percentageView, barWidth, -100);
            percentageView.setBackground(context.getDrawable(R.drawable.bg_corner4_1a747884_circle));
            percentageView.setAlpha(1.0F);
            holder.percentageNum.setText(percentText);
            holder.percentageNum.setTextColor(context.getResources().getColor(R.color.color_747884));
            Typeface font = ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_regular);
            holder.percentageNum.setTypeface(font);
            UIHelper.setViewVisibility(percentageView, 0);
            // The voted row takes its text and bar colour from item.color. Color.parseColor throws
            // on a string it cannot parse, so a voted option needs a valid color value.
            if (((CommunityVoteItem)this.dataList.get(pos)).voted) {
               this.lastPickPos = holder.getBindingAdapterPosition();
               optionName.setText(((CommunityVoteItem)this.dataList.get(pos)).optionName.text + "(" + "已选" + ")");
               optionName.setTextColor(Color.parseColor(((CommunityVoteItem)this.dataList.get(pos)).color));
               holder.percentageNum.setTextColor(Color.parseColor(((CommunityVoteItem)this.dataList.get(pos)).color));
               UIHelper.setRoundRectOutline(percentageView, AppUtils.dip2px(4.0F));
               percentageView.setAlpha(0.15F);
               percentageView.setBackgroundColor(Color.parseColor(((CommunityVoteItem)this.dataList.get(pos)).color));
            }
         }
 
         UIHelper.setViewVisibility(holder.expandImage, 8);
         ReportCenter.getReportProvider().bindExposure(holder.container);
         ReportCenter.getReportProvider().setElementId(holder.container, "circle_vote_pick");
         if (this.voteItem != null && this.voteItem.impression != null && !TextUtils.isEmpty(this.voteItem.impression.reportParams)) {
            Map reportParams = ImpressionHelper.parseReportParams(this.voteItem.impression.reportParams);
            HashMap elementParams = new HashMap();
            if (reportParams != null) {
               elementParams.putAll(reportParams);
            }
 
            ReportCenter.getReportProvider().setElementParams(holder.container, elementParams);
         }
      }
 
      String displayText;
      // The label is measured again with the selected suffix included, and a label needing more
      // than one line drops to 12sp. This overrides the 14sp set above, including on the
      // placeholder row.
      if (((CommunityVoteItem)this.dataList.get(pos)).voted) {
         displayText = ((CommunityVoteItem)this.dataList.get(pos)).optionName.text + "(" + "已选" + ")";
      } else {
         displayText = ((CommunityVoteItem)this.dataList.get(pos)).optionName.text;
      }
 
      int lineCount = this.calculateNumberOfLines(displayText, screenWidth);
      if (lineCount <= 1) {
         multiLine = false;
      }
 
      if (multiLine) {
         optionName.setTextSize(12.0F);
      }
 
      // A closed vote the user never joined still shows a grey bar on every row, replacing the
      // background set in the results branch.
      if (this.voteState == VoteState.IS_OVER && !this.isVoted) {
         UIHelper.setViewVisibility(percentageView, 0);
         percentageView.setBackgroundColor(context.getResources().getColor(R.color.color_1a747884));
         UIHelper.setRoundRectOutline(percentageView, AppUtils.dip2px(4.0F));
      }
 
      holder.container.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // pos is the position captured at bind time, not the holder's current position.
            VoteItemAdapter.this.onClick(v, pos);
            EventCollector.getInstance().onViewClicked(v);
         }
      });
   }
 
   @Override
   @NonNull
   public VoteItemAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vote_option, parent, false);
      return new VoteItemAdapter.MyViewHolder(view);
   }
 
   /**
    * Maps the vote state to a report label; any state not listed gives an empty string.
    */
   private String getReportVoteState() {
      String state = "";
      switch (this.voteState) {
         case IS_NOT_BEGIN:
            state = "not_started";
            break;
         case IN_PROGRESS:
            state = "ongoing";
            break;
         case IS_OVER:
            state = "end";
      }
 
      return state;
   }
 
   /**
    * Sends a click event for the expand row, but only when impression report params exist. Those
    * params are merged into cur_pg last, so their keys override pgid and pg_stp.
    */
   private void reportVotePickClick() {
      if (this.voteItem != null && this.voteItem.impression != null && !TextUtils.isEmpty(this.voteItem.impression.reportParams)) {
         Map reportParams = ImpressionHelper.parseReportParams(this.voteItem.impression.reportParams);
         HashMap udfKv = new HashMap();
         udfKv.put("eid", "circle_vote_pick_unfold");
         HashMap curPage = new HashMap();
         HashMap refPage = new HashMap();
         refPage.put("pgid", ReportCenter.getPrePageId());
         curPage.put("ref_pg", refPage);
         curPage.put("pg_stp", ReportCenter.getPageDepth() + "");
         curPage.put("pgid", ReportCenter.getCurPageId() + "");
         curPage.putAll(reportParams);
         udfKv.put("cur_pg", curPage);
         HashMap reportMap = new HashMap();
         reportMap.put("udf_kv", udfKv);
         reportMap.putAll(ReportCenter.getReportProvider().getCommonParams());
         MTAReport.reportWithKeyValues("clck", reportMap, "");
      }
 
   }
 
   /**
    * Applies a vote straight to the counts. Nothing happens when the same option is tapped again
    * or the vote is not in progress. lastPickPos is reread from the data first, because binding
    * may have changed it.
    */
   public void onVoteClick(int position) {
      this.lastPickPos = this.initLastPickPos();
      if (this.lastPickPos != position && this.voteState != VoteState.IS_NOT_BEGIN && this.voteState != VoteState.IS_OVER) {
         // The total grows only for a first vote; changing the choice moves one count and leaves
         // the total the same.
         if (!this.isVoted) {
            ++this.totalVoteNum;
            this.mVoteListener.onVote(position, true);
         }
 
         if (position < this.dataList.size()) {
            CommunityVoteItem item = (CommunityVoteItem)this.dataList.get(position);
            item.votetotal++;
            item.voted = true;
            this.dataList.set(position, item);
         }
 
         if (this.lastPickPos != -1 && this.lastPickPos < this.dataList.size()) {
            CommunityVoteItem lastItem = (CommunityVoteItem)this.dataList.get(this.lastPickPos);
            lastItem.votetotal--;
            lastItem.voted = false;
            this.dataList.set(this.lastPickPos, lastItem);
         }
 
         // Always called, so a first vote reaches the listener twice, first with true and then
         // with false.
         this.mVoteListener.onVote(position, false);
         this.isVoted = true;
         this.notifyDataSetChanged();
      }

   }
 
   public void setOnVoteListener(VoteItemAdapter.VoteListener mVoteListener) {
      this.mVoteListener = mVoteListener;
   }
 
   private void voteToast(Context context) {
      if (this.voteState == VoteState.IS_NOT_BEGIN) {
         ToastHelper.showShortToast(context, "投票尚未开始");
      } else {
         if (this.voteState == VoteState.IS_OVER) {
            ToastHelper.showShortToast(context, "投票已结束");
         }
 
      }
   }

   /**
    * Receives the adapter's events. onExpand tells whether expansion went through the action,
    * onVote reports each applied vote, and onVoteFailed comes from cancelFakeView when a vote is
    * taken back.
    */
   public interface VoteListener {
      void onExpand(boolean viaAction);
 
      void onVote(int position, boolean isNewVote);
 
      void onVoteFailed();
   }

   /**
    * Holds the views of one item_vote_option row, looked up once by id when the holder is created.
    */
   public static class MyViewHolder extends RecyclerView.ViewHolder {
      public TextView optionName;
      public TextView percentageNum;
      public ImageView expandImage;
      public View percentageView;
      public RelativeLayout container;
 
      public MyViewHolder(@NonNull View view) {
         super(view);
         this.optionName = (TextView)view.findViewById(R.id.option_name);
         this.percentageNum = (TextView)view.findViewById(R.id.percentage_num);
         this.expandImage = (ImageView)view.findViewById(R.id.image_expand);
         this.percentageView = view.findViewById(R.id.percentage_view);
         this.container = (RelativeLayout)view.findViewById(R.id.container);
      }
   }
}
