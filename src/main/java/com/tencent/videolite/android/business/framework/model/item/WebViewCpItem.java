/*
 * Binds an ONAWebViewCpItem model to a feed card made of a poster image with a title overlay, a
 * bottom operations bar and a background container. bindView does all of its work only when the
 * model has a poster. It stores the view's Context in mContext, which the container click handler
 * later uses to dispatch the poster's action. The share listener is built once in the constructor
 * and attached to the bottom bar on each bind. The poster's size, margins and corner rounding
 * depend on the model type and the shape type.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.title.TitleMaskView;
import com.tencent.videolite.android.business.framework.ui.titlebar.BottomOperationsView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONAWebViewCpItem;

import java.util.HashMap;
import java.util.List;

import app.route2.ActionUtils;
import app.activity.util.ActivityMonitor;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.reportapi.PageReportHelper;

public class WebViewCpItem extends SimpleItem<ONAWebViewCpItem> {
   public static final String TAG = "WebViewCpItem";
   /**
    * Null until the first bindView; after that it holds the Context of the most recently bound
    * container.
    */
   public Context mContext;
   public BottomOperationsView.BottomOperationsListener operationsClickListener;
   public static final int CIRCLE_WEB_VIEW_ITEM = 1;

   public WebViewCpItem(ONAWebViewCpItem item) {
      super(item);
      // Only the "more" button does anything: it shares the model's shareItem from the current top
      // activity. The other callbacks do nothing, and onWriterIconClick returns false.
      this.operationsClickListener = new BottomOperationsView.BottomOperationsListener() {
         public void onFullVersionClick(String text) {
         }

         public void onLikeClick() {
         }

         public void onMoreClick() {
            ShareUtils.share(ActivityMonitor.getTopActivity(), ((ONAWebViewCpItem)WebViewCpItem.this.mModel).shareItem);
         }

         public void onCommentClick() {
         }

         public boolean onWriterIconClick() {
            return false;
         }
      };
   }

   @Override
   public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
      final WebViewCpItem.ViewHolder viewHolder = (WebViewCpItem.ViewHolder)holder;
      this.mContext = viewHolder.container.getContext();
      ONAViewHelper.setCommentBackground(viewHolder.container, this.getBgImage(), this.getBgColor(), -1);
      ONAViewHelper.setBackgroundColorWithFallback(viewHolder.bottomContainer, this.getBgImage(), this.getBgColor(), -1);
      // Without a poster, none of the views are bound, not even the title, image or click
      // handlers.
      if (((ONAWebViewCpItem)this.mModel).poster != null) {
         viewHolder.titleMaskView.setTitleAndNormalColor(((ONAWebViewCpItem)this.mModel).poster.firstLine, R.color.white);
         int screenWidth = UIHelper.getContextScreenWidth(this.mContext);
         // Always 0 and used as the top and bottom margin, so only the left and right margins can
         // change.
         int radius = 0;
         int subViewMargin = 0;
         float dip2px = 0.0F;
         // The inset, rounded-card style is used when the model type is 1 or the shape type is
         // exactly "1"; every other case draws the card edge to edge with square corners.
         if (((ONAWebViewCpItem)this.mModel).type == 1 || !TextUtils.isEmpty(this.getShapeType()) && this.getShapeType().equals("1")) {
            subViewMargin = AppUtils.dip2px(16.0F);
            // The width loses both side margins. For example, on a density where 16dp is 48px, a
            // 1080px screen gives 1080 - 96 = 984px.
            screenWidth -= subViewMargin * 2;
            UIHelper.setRoundRectOutline(viewHolder.subContainer, (float)AppUtils.dip2px(6.0F));
            viewHolder.bottomOperationsView.setPadding(0, 0, 0, 0);
         } else {
            UIHelper.setRoundRectOutline(viewHolder.subContainer, 0.0F);
            // In the edge-to-edge style, the 16dp inset moves from the card margins onto the
            // bottom bar's own padding.
            viewHolder.bottomOperationsView.setPadding(AppUtils.dip2px(16.0F), 0, AppUtils.dip2px(16.0F), 0);
         }

         UIHelper.setMargins(viewHolder.subContainer, subViewMargin, radius, subViewMargin, radius);
         // The height keeps a 375:211 ratio. 984px gives 984 * 211 / 375 = 553.66, which is
         // truncated to 553; a full 1080px width gives 607.
         UIHelper.setLayoutSize(viewHolder.posterView, screenWidth, (int)((float)screenWidth * 211.0F / 375.0F));
         // The poster image itself is rounded only for shape type "1". A type-1 model with a
         // different shape type rounds the sub container outline but not the image.
         if (!TextUtils.isEmpty(this.getShapeType()) && this.getShapeType().equals("1")) {
            dip2px = (float)AppUtils.dip2px(6.0F);
         }

         ImageRequestBuilder2.create().loadString(viewHolder.posterView, ((ONAWebViewCpItem)this.mModel).poster.imageUrl)
          .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
          .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
          .setRoundedCorners((int)dip2px).execute();
         viewHolder.bottomOperationsView.setFollowActionData(((ONAWebViewCpItem)this.mModel).followItem);
         viewHolder.bottomOperationsView.setDetailAction(((ONAWebViewCpItem)this.mModel).poster.action);
         viewHolder.bottomOperationsView.hideCommentLayout();
         viewHolder.bottomOperationsView.setBottomOperationsViewListener(this.operationsClickListener);
         viewHolder.bottomOperationsView.setItemClickListener(new BottomOperationsView.ItemClickListener() {
            public boolean onClick(String s, boolean b) {
               return false;
            }
         });
         viewHolder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               // poster.action is read from the model at click time and dispatched only if it has
               // a non-empty url. The click is reported to EventCollector either way.
               if (((ONAWebViewCpItem)WebViewCpItem.this.mModel).poster.action != null && !TextUtils.isEmpty(((ONAWebViewCpItem)WebViewCpItem.this.mModel).poster.action.url)) {
                  ActionUtils.dispatchAction(WebViewCpItem.this.mContext, ((ONAWebViewCpItem)WebViewCpItem.this.mModel).poster.action);
               }
               EventCollector.getInstance().onViewClicked(v);
            }
         });
         // The actor area inside the bottom bar is tagged for page reporting only if that view
         // exists in the layout.
         View actorLayout = viewHolder.bottomOperationsView.findViewById(R.id.actor_layout);
         if (actorLayout != null) {
            PageReportHelper.getInstance().setElementId(actorLayout, "blank_bar");
         }

      }
   }

   public int getViewType() {
      return 169;
   }

   public int getLayoutId() {
      return R.layout.item_webview_cp;
   }

   public RecyclerView.ViewHolder createHolder(View itemView) {
      return new WebViewCpItem.ViewHolder(itemView);
   }

   public Object getImpression() {
      // Returns the poster's impression data, or null when the model, the poster or the impression
      // is missing.
      return this.mModel != null && ((ONAWebViewCpItem)this.mModel).poster != null && ((ONAWebViewCpItem)this.mModel).poster.impression != null ? ((ONAWebViewCpItem)this.mModel).poster.impression : null;
   }

   public void bindElement(View view, HashMap<View, String> elementsMap) {
      super.bindElement(view, elementsMap);
   }

   /**
    * Looks up each child view once when the holder is created, so bindView can reuse the
    * references.
    */
   public static class ViewHolder extends RecyclerView.ViewHolder {
      public CommentBgView container;
      public ViewGroup subContainer;
      public ViewGroup bottomContainer;
      public LiteImageView posterView;
      public TitleMaskView titleMaskView;
      public BottomOperationsView bottomOperationsView;

      public ViewHolder(View itemView) {
         super(itemView);
         this.container = (CommentBgView)itemView.findViewById(R.id.container);
         this.subContainer = (ViewGroup)itemView.findViewById(R.id.sub_container);
         this.bottomContainer = (ViewGroup)itemView.findViewById(R.id.bottom_view);
         this.posterView = (LiteImageView)itemView.findViewById(R.id.poster_view);
         this.titleMaskView = (TitleMaskView)itemView.findViewById(R.id.title_mask_view);
         this.bottomOperationsView = (BottomOperationsView)itemView.findViewById(R.id.bottom_operation);
      }
   }
}
