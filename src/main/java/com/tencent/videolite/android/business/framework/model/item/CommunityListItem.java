/*
 * Binds one community user row in a recycler list. MyViewHolder looks up the row's subviews once.
 * bindView fills the avatar, name, optional intro, gender and birthday line, decoration labels and
 * VIP icon from the model's user info, then calls setRefresh to style the action button from the
 * follow state. Reporting element ids and params are attached to the row and to the action button,
 * so later events from those views carry a user id. Each member first asks PatchRedirectCenter for
 * a redirector and, when one is returned, passes the call to it instead of running its own code.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.CommunityListModel;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityUserInfoItem;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ui.util.DebounceClickListener;
import app.ui.mark.MarkLabel;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Raw types come from the untyped payload list in bindView and the raw HashMap built there.
 */
@SuppressWarnings("rawtypes")
public class CommunityListItem extends SimpleItem<CommunityListModel> {
   /**
    * The superclass stores the model; a redirector, if present, is called afterwards, and there is
    * no other work.
    */
   public CommunityListItem(CommunityListModel model) {
      super(model);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2639, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this, model);
      }
   }

   /**
    * The adapter uses this value to pair the item with holders made by createHolder.
    */
   @Override
   public int getViewType() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2639, (short) 5);
      if (redirector != null) {
         return (Integer) redirector.redirect((short) 5, this);
      }
      return ItemViewTypes.COMMUNITY_LIST;
   }

   /**
    * Every id looked up in MyViewHolder must exist in this layout.
    */
   @Override
   public int getLayoutId() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2639, (short) 2);
      if (redirector != null) {
         return (Integer) redirector.redirect((short) 2, this);
      }
      return R.layout.item_community_list_layout;
   }

   /**
    * bindView casts its holder back to MyViewHolder, so the adapter must pass holders created
    * here.
    */
   @Override
   public RecyclerView.ViewHolder createHolder(View view) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2639, (short) 3);
      if (redirector != null) {
         return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
      }
      return new CommunityListItem.MyViewHolder(view);
   }

   /**
    * Reads everything from mModel.mOriginData.userInfo. When that is null, no row content is
    * touched, but the follow button and click listeners below are still set. Because holders are
    * recycled, every optional view gets an explicit VISIBLE or GONE in both branches.
    */
   @Override
   public void bindView(RecyclerView.ViewHolder holder, int position, List result) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2639, (short) 4);
      if (redirector != null) {
         // The redirector takes an Object array, so the position is boxed.
         redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), result});
         return;
      }
      CommunityListItem.MyViewHolder myViewHolder = (CommunityListItem.MyViewHolder) holder;
      CommunityUserInfoItem userInfoItem = mModel.mOriginData.userInfo;
      if (userInfoItem != null) {
         Map<String, Object> map = new HashMap();  // 唯一标识用于上报
         map.put("profile_owner", userInfoItem.userId);
         // Tags the whole row as the profile bar element, with the profile owner's id as its
         // parameter.
         ReportCenter.getReportProvider().setElementId(myViewHolder.rlCommunity, "profile_bar");
         ReportCenter.getReportProvider().setElementParams(myViewHolder.rlCommunity, map);
         // The avatar is cropped to a circle, and the same small circular placeholder is shown
         // while loading and on error.
         ImageRequestBuilder2.create()
                 .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                 .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY).setCircleCrop()
                 .loadString(myViewHolder.ivIcon, userInfoItem.headUrl).execute();
         myViewHolder.tvName.setText(userInfoItem.nickName.text);
         // The intro is shown only when its text is non-empty; otherwise GONE removes it from the
         // layout.
         if (userInfoItem.introduction != null && !TextUtils.isEmpty(userInfoItem.introduction.text)) {
            myViewHolder.tvInfo.setText(userInfoItem.introduction.text);
            UIHelper.setViewVisibility(myViewHolder.tvInfo, View.VISIBLE);
         } else {
            UIHelper.setViewVisibility(myViewHolder.tvInfo, View.GONE);
         }
         // The state line is hidden only when gender and birthday are both empty. Otherwise it is
         // shown and its icon and text are toggled separately. For example, gender "f" with an
         // empty birthday shows the line with the female icon and hides the text.
         if (userInfoItem.gender.isEmpty() && userInfoItem.birthday.isEmpty()) {
            UIHelper.setViewVisibility(myViewHolder.llState, View.GONE);
         } else {
            UIHelper.setViewVisibility(myViewHolder.llState, View.VISIBLE);
            if (userInfoItem.gender.isEmpty() ) {
               UIHelper.setViewVisibility(myViewHolder.ivState, View.GONE);
            } else {
               UIHelper.setViewVisibility(myViewHolder.ivState, View.VISIBLE);
               // Only the exact value "f" selects the female icon; any other non-empty gender gets
               // the male icon.
               if ("f".equals(userInfoItem.gender)) {
                  myViewHolder.ivState.setImageResource(R.drawable.icon_me_index_female);
               } else {
                  myViewHolder.ivState.setImageResource(R.drawable.icon_me_index_male);
               }
            }

            if (userInfoItem.birthday.isEmpty()) {
               UIHelper.setViewVisibility(myViewHolder.tvState, View.GONE);
            } else {
               UIHelper.setViewVisibility(myViewHolder.tvState, View.VISIBLE);
               myViewHolder.tvState.setText(userInfoItem.birthday);
            }
         }

         DecorPoster decorPoster = userInfoItem.decorPoster;
         // Labels appear only when the poster exists and its list is non-empty. They are built
         // from that list and drawn at a height of 14dp, converted to pixels.
         if (decorPoster != null && !Utils.isEmpty(decorPoster.decorList)) {
            UIHelper.setViewVisibility(myViewHolder.mlvCommunityList, View.VISIBLE);
            ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(userInfoItem.decorPoster.decorList);
            myViewHolder.mlvCommunityList.setLabelAttr(markLabels, AppUIUtils.dip2px(14.0F));
         } else {
            UIHelper.setViewVisibility(myViewHolder.mlvCommunityList, View.GONE);
         }

         if (userInfoItem.isVip) {
            UIHelper.setViewVisibility(myViewHolder.ivVipIcon, View.VISIBLE);
         } else {
            UIHelper.setViewVisibility(myViewHolder.ivVipIcon, View.GONE);
         }
      }

      // setRefresh still runs without user info because the follow state lives on the origin data,
      // not on userInfo; in that case the button's owner_id param is null.
      setRefresh(myViewHolder, userInfoItem != null ? userInfoItem.userId : null);
      // Asks the name and its container to measure again after their text and icons changed.
      myViewHolder.tvName.requestLayout();
      myViewHolder.llName.requestLayout();
      // The action button and VIP icon get the item listener wrapped in DebounceClickListener,
      // while the row gets it unwrapped; all three report to the same listener.
      myViewHolder.tvAction.setOnClickListener(new DebounceClickListener(getOnItemClickListener()));
      myViewHolder.ivVipIcon.setOnClickListener(new DebounceClickListener(getOnItemClickListener()));
      myViewHolder.rlCommunity.setOnClickListener(getOnItemClickListener());
   }

   /**
    * Styles and tags the action button from mOriginData.followState. It returns early on a null
    * holder, so it can be called again with an existing holder after the follow state changes.
    */
   public void setRefresh(CommunityListItem.MyViewHolder holder, String userId) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2639, (short) 6);
      if (redirector != null) {
         redirector.redirect((short) 6, this, holder, userId);
         return;
      }
      if (holder == null) {
         return;
      }
      int followState = mModel.mOriginData.followState;
      // 0 gives the red "follow" button, tagged "follow"; 1 and 3 give the outlined grey style,
      // tagged "followed".
      if (followState == 0) {
         UIHelper.setViewVisibility(holder.tvAction, View.VISIBLE);
         holder.tvAction.setBackgroundResource(R.drawable.bg_carrier_red_btn);
         holder.tvAction.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
         holder.tvAction.setText("关注");
         report(holder.tvAction, userId, "follow");
      } else if (followState == 1) {
         UIHelper.setViewVisibility(holder.tvAction, View.VISIBLE);
         holder.tvAction.setBackgroundResource(R.drawable.bg_item_radis_my_circle_6dip);
         holder.tvAction.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.c2));
         holder.tvAction.setText("已关注");
         report(holder.tvAction, userId, "followed");
      } else if (followState == 3) {
         UIHelper.setViewVisibility(holder.tvAction, View.VISIBLE);
         holder.tvAction.setBackgroundResource(R.drawable.bg_item_radis_my_circle_6dip);
         holder.tvAction.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.c2));
         holder.tvAction.setText("相互关注");
         report(holder.tvAction, userId, "followed");
      } else {
         UIHelper.setViewVisibility(holder.tvAction, View.GONE);
      }
   }

   /**
    * Tags the view with an element id and an owner_id param; a null userId is stored as a null
    * value, which HashMap accepts.
    */
   private void report(View view, String userId, String elementId) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2639, (short) 7);
      if (redirector != null) {
         redirector.redirect((short) 7, this, view, userId, elementId);
         return;
      }
      Map<String, Object> params = new HashMap<>();
      params.put("owner_id", userId);
      ReportCenter.getReportProvider().setElementId(view, elementId);
      ReportCenter.getReportProvider().setElementParams(view, params);
   }

   /**
    * The fields are public so that bindView and setRefresh can read them directly.
    */
   public static class MyViewHolder extends RecyclerView.ViewHolder {
      public RelativeLayout rlCommunity;
      public LiteImageView ivIcon;
      public MarkLabelView mlvCommunityList;
      public LinearLayout llName;
      public TextView tvName;
      public LinearLayout llState;
      public ImageView ivState;
      public TextView tvState;
      public TextView tvInfo;
      public TextView tvAction;
      public ImageView ivVipIcon;

      public MyViewHolder(@NonNull View itemView) {
         super(itemView);
         // A redirected holder returns before any lookup, so every field stays null unless the
         // redirector sets it.
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2638, (short) 1);
         if (redirector != null) {
            redirector.redirect((short) 1, this, itemView);
            return;
         }
         // No cast is needed here because the generic findViewById infers RelativeLayout from the
         // field.
         rlCommunity = itemView.findViewById(R.id.community_list_rl);
         ivIcon = (LiteImageView) itemView.findViewById(R.id.community_list_icon_iv);
         mlvCommunityList = (MarkLabelView) itemView.findViewById(R.id.community_list_mlv);
         llName = (LinearLayout) itemView.findViewById(R.id.community_list_name_ll);
         tvName = (TextView) itemView.findViewById(R.id.community_list_name_tv);
         llState = (LinearLayout) itemView.findViewById(R.id.community_list_state_ll);
         ivState = (ImageView) itemView.findViewById(R.id.community_list_state_icon_iv);
         tvState = (TextView) itemView.findViewById(R.id.community_list_state_name_tv);
         tvInfo = (TextView) itemView.findViewById(R.id.community_list_info_tv);
         tvAction = (TextView) itemView.findViewById(R.id.community_list_action_tv);
         ivVipIcon = (ImageView) itemView.findViewById(R.id.vip_icon);
      }
   }

}
