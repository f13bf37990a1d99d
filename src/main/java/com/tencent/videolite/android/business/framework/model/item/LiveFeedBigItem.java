/*
 * Renders one large live-stream card in a recycler feed from an ONATVLiveStreamInfoWithPanel
 * record held by LiveFeedBigModel. The model creates the item, and the item supplies the layout.
 * It builds a ViewHolder that looks up the card's views once, and bindView fills them: poster
 * image, mark labels, title, the bottom operations bar and reporting ids. It then sizes the card
 * from pixel values computed once in a static block. Each method first asks PatchRedirectCenter
 * for a redirector and, when one is returned, hands the call to it instead of running its own
 * body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.bean.MoreItemBean;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.ui.title.TitleMaskView;
import com.tencent.videolite.android.business.framework.ui.titlebar.BottomOperationsView;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfoWithPanel;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;

public class LiveFeedBigItem extends SimpleItem<LiveFeedBigModel> {
   public static final String TAG = "LiveFeedBigItem";
   /**
    * Pixel sizes shared by every instance and set once when the class loads; bindView derives the
    * card width and poster height from them.
    */
   public static final int dp16;
   public static final int itemSpace;
   public static final int totalSpace;
   public static final int screenWidth;
   public static final float height;
   /**
    * Context of the last bound item view; it is set in bindView only when the poster data is
    * present, and onMoreClick uses it to show the share dialog.
    */
   public Context mContext;
   /**
    * One listener per item, created in the constructor and attached to the bottom bar on each
    * bind. Only onMoreClick does work of its own; without a redirector onWriterIconClick returns
    * false and the other callbacks do nothing.
    */
   public BottomOperationsView.BottomOperationsListener operationsClickListener;

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2786, (short) 15);
      // Java requires each static final field to be assigned on both branches, so the redirected
      // branch must assign them as well.
      if (redirector != null) {
         redirector.redirect((short) 15);
         // the patched initialiser leaves the sizes at their defaults
         dp16 = 0;
         itemSpace = 0;
         totalSpace = 0;
         screenWidth = 0;
         height = 0.0F;
      } else {
         // Density conversions use the application context because no view exists while the class
         // loads; 16, 3 and 13 dp become dp16, itemSpace and totalSpace.
         dp16 = UIHelper.dpToPx(AppContextHolder.getAppContext(), 16.0F);
         itemSpace = AppUIUtils.dip2px(3.0F);
         totalSpace = AppUIUtils.dip2px(13.0F);
         screenWidth = UIHelper.getContextScreenWidth(AppContextHolder.getAppContext());
         // The width left after removing totalSpace and itemSpace is scaled by 202/359. On a 1080
         // px screen at 3 px per dp: (1080 − 39 − 9) / 359 × 202 ≈ 580.7, which bindView casts to
         // 580.
         height = (float)(screenWidth - totalSpace - itemSpace) / 359.0F * 202.0F;
      }
   }

   public LiveFeedBigItem(LiveFeedBigModel model) {
      super(model);
      // If a redirector takes over construction, the method returns before operationsClickListener
      // is assigned, so that field stays null.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2786, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this, model);
         return;
      }
      this.operationsClickListener = new BottomOperationsView.BottomOperationsListener() {
         {
            // Runs when the anonymous listener is built and passes both the listener and the
            // enclosing item to a redirector if one exists.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2784, (short) 1);
            if (redirector != null) {
               redirector.redirect((short) 1, this, LiveFeedBigItem.this);
            }
         }

         @Override
         public void onFullVersionClick(String url) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2784, (short) 6);
            if (redirector != null) {
               redirector.redirect((short) 6, this, url);
            }
         }

         @Override
         public boolean onWriterIconClick() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2784, (short) 2);
            if (redirector != null) {
               return (Boolean) redirector.redirect((short) 2, this);
            }
            return false;
         }

         @Override
         public void onCommentClick() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2784, (short) 4);
            if (redirector != null) {
               redirector.redirect((short) 4, this);
            }
         }

         @Override
         public void onLikeClick() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2784, (short) 3);
            if (redirector != null) {
               redirector.redirect((short) 3, this);
            }
         }

         @Override
         public void onMoreClick() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2784, (short) 5);
            if (redirector != null) {
               redirector.redirect((short) 5, this);
               return;
            }
            // The favorite, share and report entries are read from the panel data and passed into
            // the bean unchanged.
            FavoriteItem favoriteItem = ((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)LiveFeedBigItem.this.mModel).mOriginData).favoriteItem;
            ShareItem shareItem = ((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)LiveFeedBigItem.this.mModel).mOriginData).shareItem;
            ReportItem reportItem = ((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)LiveFeedBigItem.this.mModel).mOriginData).reportItem;
            // vid stays null unless the panel data and its liveStreamInfo are present. It is
            // filled from liveStreamInfo.pid and used both as the share item_id and as the bean's
            // vid.
            String vid = null;
            if (((LiveFeedBigModel)LiveFeedBigItem.this.mModel).mOriginData != null) {
               ONATVLiveStreamInfoWithPanel panel = (ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)LiveFeedBigItem.this.mModel).mOriginData;
               if (panel.liveStreamInfo != null) {
                  vid = ((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)LiveFeedBigItem.this.mModel).mOriginData).liveStreamInfo.pid;
               }
            }

            // The share reporting parameters are attached to shareItem as its tag. When shareItem
            // is null the map is built but not attached, and item_id may hold null when no pid was
            // found.
            HashMap params = new HashMap();
            params.put("scene", "1");
            params.put("item_type", "2");
            params.put("item_id", vid);
            if (shareItem != null) {
               shareItem.setTag(params);
            }

            MoreItemBean bean = new MoreItemBean();
            bean.setFavoriteItem(favoriteItem);
            bean.setReportItem(reportItem);
            bean.setVid(vid);
            bean.setShareItem(shareItem);
            // The dialog is shown with mContext, which bindView sets from the bound item view.
            MoreUtils.showShareDialog(LiveFeedBigItem.this.mContext, bean);
         }
      };
   }

   @Override
   public int getLayoutId() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2786, (short) 2);
      if (redirector != null) {
         return (Integer) redirector.redirect((short) 2, this);
      }
      // The ViewHolder looks up its fields by id in this layout; any id the layout lacks leaves
      // the matching field null.
      return R.layout.item_live_top_list_detail;
   }

   @Override
   public RecyclerView.ViewHolder createHolder(View itemView) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2786, (short) 3);
      if (redirector != null) {
         return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
      }
      return new LiveFeedBigItem.ViewHolder(itemView);
   }

   @Override
   public void bindView(RecyclerView.ViewHolder baseHolder, int position, List payloads) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2786, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, new Object[]{this, baseHolder, Integer.valueOf(position), payloads});
         return;
      }
      // The cast relies on the holder having been built by createHolder above.
      LiveFeedBigItem.ViewHolder holder = (LiveFeedBigItem.ViewHolder)baseHolder;
      // The background is set on every bind, before the data check, so a recycled card takes this
      // item's background even when its poster data is missing.
      ONAViewHelper.setCommentBackground(holder.containerBg, this.getBgImage(), this.getBgColor(), -1);
      // Content binding runs only when the chain model, data, liveStreamInfo, poster and
      // poster.poster is entirely non-null. Otherwise the views keep whatever an earlier bind
      // left, and only the click listener and sizes below are applied.
      if (this.mModel != null && ((LiveFeedBigModel)this.mModel).mOriginData != null && ((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).liveStreamInfo != null && ((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).liveStreamInfo.poster != null && ((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).liveStreamInfo.poster.poster != null) {
         this.mContext = baseHolder.itemView.getContext();
         // The same placeholder drawable, stretched with FIT_XY, is shown while the image loads
         // and on error.
         ImageRequestBuilder2.create().loadString(holder.posterView, ((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).liveStreamInfo.poster.poster.imageUrl).setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).execute();
         // Mark labels are shown (0, VISIBLE) only for a non-empty decorList and hidden (8, GONE)
         // otherwise, so a recycled view does not keep an earlier item's labels.
         if (((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).liveStreamInfo.poster.decorList != null && ((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).liveStreamInfo.poster.decorList.size() > 0) {
            holder.posterMarkLabel.setVisibility(0);
            holder.posterMarkLabel.setLabelAttr(ONAViewHelper.buildDecorList(((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).liveStreamInfo.poster.decorList));
         } else {
            holder.posterMarkLabel.setVisibility(8);
         }

         holder.liveBigItemContent.setTitleAndNormalColor(((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).liveStreamInfo.poster.poster.firstLine, R.color.white);
         holder.bottomOperationsView.setThemeAndBg(this.getTintColor(), this.getBgImage(), this.getBgColor());
         holder.bottomOperationsView.setFollowActionData(((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).liveStreamInfo.followActorItem);
         // This card never shows the comment area of the bottom bar.
         holder.bottomOperationsView.hideCommentLayout();
         holder.bottomOperationsView.setDetailAction(((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).action);
         holder.bottomOperationsView.setLikeActionData(((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).likeItem);
         // The listener is attached again on each bind because the holder may have been bound to
         // another item before.
         holder.bottomOperationsView.setBottomOperationsViewListener(this.operationsClickListener);
         holder.bottomOperationsView.setTopicFeedItem(((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).liveStreamInfo.topicEntryItemList);
         // The next steps tag views with element ids for ReportCenter. Each lookup inside the bar
         // is null-checked, so a bar without one of these ids is simply skipped.
         if (holder.posterView != null) {
            ReportCenter.getReportProvider().setElementId(holder.posterView, "cover_video");
         }

         View elementView = holder.bottomOperationsView.findViewById(R.id.writer_icon);
         if (elementView != null) {
            ReportCenter.getReportProvider().setElementId(elementView, "account_bar");
         }

         elementView = holder.bottomOperationsView.findViewById(R.id.bottom_more_iv);
         if (elementView != null) {
            ReportCenter.getReportProvider().setElementId(elementView, "more");
         }

         elementView = holder.bottomOperationsView.findViewById(R.id.actor_layout);
         if (elementView != null) {
            ReportCenter.getReportProvider().setElementId(elementView, "blank_bar");
         }

         elementView = holder.bottomOperationsView.findViewById(R.id.add_follow);
         if (elementView != null) {
            ReportCenter.getReportProvider().setElementId(elementView, "follow");
            // The follow state is sent as a string, so state 1 becomes "1". When followActorItem
            // or its followInfo is null, an empty map is still set on the view.
            HashMap params = new HashMap();
            if (((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).liveStreamInfo.followActorItem != null && ((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).liveStreamInfo.followActorItem.followInfo != null) {
               params.put("follow", ((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).liveStreamInfo.followActorItem.followInfo.state + "");
            }

            ReportCenter.getReportProvider().setElementParams(elementView, params);
         }
      }

      // The click listener and sizes are applied on every bind, including when the data check
      // above failed.
      holder.container.setOnClickListener(this.getOnItemClickListener());
      // The poster area always takes the full width minus both spacings, with the height computed
      // in the static block.
      UIHelper.setLayoutSize(holder.posterContainer, screenWidth - totalSpace - itemSpace, (int)height);
      // The last card is narrower and its bar margins are swapped. On a 1080 px screen at 3 px per
      // dp, the last card is 1080 − 39 − 9 = 1032 px wide with margins 9 and 48. The other cards
      // are 1080 − 39 = 1041 px wide with margins 48 and 9.
      if (this.isLast()) {
         UIHelper.setMargins(holder.bottomOperationsView, itemSpace, 0, dp16, 0);
         UIHelper.setLayoutSize(holder.container, screenWidth - totalSpace - itemSpace, -100);
      } else {
         UIHelper.setMargins(holder.bottomOperationsView, dp16, 0, itemSpace, 0);
         UIHelper.setLayoutSize(holder.container, screenWidth - totalSpace, -100);
      }

   }

   @Override
   public void bindElement(View itemView, HashMap<View, String> map) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2786, (short) 7);
      if (redirector != null) {
         redirector.redirect((short) 7, this, itemView, map);
         return;
      }
      // The superclass entries are kept, and the like button is added under the name "like".
      super.bindElement(itemView, map);
      map.put(itemView.findViewById(R.id.bottom_like_ll), "like");
   }

   @Override
   public Object getImpression() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2786, (short) 6);
      if (redirector != null) {
         return redirector.redirect((short) 6, this);
      }
      // Returns the poster's impression object, or null when the data, liveStreamInfo or either
      // poster level is missing.
      return ((LiveFeedBigModel)this.mModel).mOriginData != null && ((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).liveStreamInfo != null && ((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).liveStreamInfo.poster != null && ((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).liveStreamInfo.poster.poster != null ? ((ONATVLiveStreamInfoWithPanel)((LiveFeedBigModel)this.mModel).mOriginData).liveStreamInfo.poster.poster.impression : null;
   }

   @Override
   public int getViewType() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2786, (short) 5);
      if (redirector != null) {
         return (Integer) redirector.redirect((short) 5, this);
      }
      return 40;
   }

   /**
    * Holds the card's views, looked up once per created view so that each later bind reuses them.
    */
   public static class ViewHolder extends RecyclerView.ViewHolder {
      public LiteImageView posterView;
      public MarkLabelView posterMarkLabel;
      public TitleMaskView liveBigItemContent;
      public CommentBgView containerBg;
      public BottomOperationsView bottomOperationsView;
      public ViewGroup container;
      public RelativeLayout posterContainer;

      public ViewHolder(View itemView) {
         super(itemView);
         // When a redirector handles construction, every view field stays null.
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2785, (short) 1);
         if (redirector != null) {
            redirector.redirect((short) 1, this, itemView);
            return;
         }
         this.containerBg = (CommentBgView)itemView.findViewById(R.id.container_bg);
         this.posterView = (LiteImageView)itemView.findViewById(R.id.poster_view);
         this.posterMarkLabel = (MarkLabelView)itemView.findViewById(R.id.poster_marklabel);
         this.liveBigItemContent = (TitleMaskView)itemView.findViewById(R.id.live_big_item_content);
         this.bottomOperationsView = (BottomOperationsView)itemView.findViewById(R.id.bottom_operation);
         this.container = (ViewGroup)itemView.findViewById(R.id.container);
         this.posterContainer = (RelativeLayout)itemView.findViewById(R.id.poster_container);
      }
   }
}
