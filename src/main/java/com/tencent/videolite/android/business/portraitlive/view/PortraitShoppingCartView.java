/*
 * Shows a slide-up panel that hosts a web page with pull-to-refresh inside a portrait live screen.
 * Each constructor builds a touch listener and then inflates and wires the layout through init. A
 * caller passes the page address and the live host through setDataAndInitView, then calls show and
 * hide to slide the panel in and out. The isDuringOutAnimation flag keeps a second hide from
 * starting while the exit animation runs, and the end of that animation resumes live playback. Web
 * callbacks load redirected addresses in the same view and hand scheme links to the system as a
 * VIEW intent.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.webview.H5BaseView;

import app.pulltorefresh.listener.ViewScrollPredicate;
import app.pulltorefresh.listener.RefreshListener;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.portrait.live.observer.PortraitLiveHost;

/**
 * Receives web retry and lifecycle callbacks itself; bindView registers it as the page's lifecycle
 * listener.
 */
public class PortraitShoppingCartView extends ConstraintLayout implements H5BaseView.RetryClickListener, H5BaseView.LifeCycleListener {
   @LayoutRes
   public static final int LAYOUT_RES = R.layout.portrait_live_shopping_cart;
   public static final String TAG = "PortraitShoppingCartView";
   public ImageView downBtn;
   /**
    * False after construction; only setDataAndInitView sets it true, so hasInitialized tells
    * whether a page address has been given.
    */
   public boolean initialized;
   /**
    * True from the start of hide's exit animation until its end callback; it blocks both the
    * touch-to-hide path and repeated hide calls.
    */
   public boolean isDuringOutAnimation;
   public PortraitLiveHost livePlayerBridge;
   public Context mContext;
   public SwipeToLoadLayout swipeToLoad;
   public View.OnTouchListener touchListener;
   public String url;
   public H5InteractView webView;

   public PortraitShoppingCartView(@NonNull Context context) {
      super(context);
      this.isDuringOutAnimation = false;
      // Hides the panel when a touch with action code 1 reaches this view and no exit animation is
      // running.
      this.touchListener = new View.OnTouchListener() {
         @Override
         public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == 1 && !PortraitShoppingCartView.this.isDuringOutAnimation) {
               PortraitShoppingCartView.this.hide();
            }

            // Returning true for every event, the first one included, keeps the rest of the
            // gesture coming to this listener, so the action code 1 event arrives.
            return true;
         }
      };
      // The listener must be assigned before init, because bindView installs it with
      // setOnTouchListener; the other order would install null.
      this.init(context);
   }

   public PortraitShoppingCartView(@NonNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      this.isDuringOutAnimation = false;
      this.touchListener = new View.OnTouchListener() {
         @Override
         public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == 1 && !PortraitShoppingCartView.this.isDuringOutAnimation) {
               PortraitShoppingCartView.this.hide();
            }

            return true;
         }
      };
      this.init(context);
   }

   public PortraitShoppingCartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.isDuringOutAnimation = false;
      this.touchListener = new View.OnTouchListener() {
         @Override
         public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == 1 && !PortraitShoppingCartView.this.isDuringOutAnimation) {
               PortraitShoppingCartView.this.hide();
            }

            return true;
         }
      };
      this.init(context);
   }

   private void bindView() {
      // Attaching to this view makes the named children findable right after inflation; the casts
      // below assume the layout declares those ids.
      LayoutInflater.from(this.mContext).inflate(LAYOUT_RES, this, true);
      this.downBtn = (ImageView)this.findViewById(R.id.down_btn_iv);
      this.webView = (H5InteractView)this.findViewById(R.id.swipe_target);
      this.swipeToLoad = (SwipeToLoadLayout)this.findViewById(R.id.swipe_to_load);
      RefreshLinearHeader header = new RefreshLinearHeader(this.getContext());
      this.downBtn.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            PortraitShoppingCartView.this.hide();
            EventCollector.getInstance().onViewClicked(view);
         }
      });
      this.swipeToLoad.setHeaderView(header);
      // While the page's vertical scroll offset is above 0, the page can still scroll up, so a
      // pull-down scrolls the page instead of starting a refresh.
      this.swipeToLoad.setOnChildScrollUpCallback(new ViewScrollPredicate() {
         @Override
         public boolean isScrollable(View view) {
            return PortraitShoppingCartView.this.webView.getInnerWebview().getWebScrollY() > 0;
         }
      });
      // A refresh reloads the page and ends the spinner at once, without waiting for the load to
      // finish.
      this.swipeToLoad.setOnRefreshListener(new RefreshListener() {
         @Override
         public void onRefresh() {
            if (PortraitShoppingCartView.this.webView != null) {
               PortraitShoppingCartView.this.webView.reload();
            }

            if (PortraitShoppingCartView.this.swipeToLoad != null) {
               PortraitShoppingCartView.this.swipeToLoad.setRefreshing(false);
            }
         }
      });
      this.webView.setH5LifeCycleListener(this);
      this.updateTABHeight();
      this.setOnTouchListener(this.touchListener);
   }

   private void init(Context context) {
      this.mContext = context;
      this.bindView();
      this.initialized = false;
   }

   private void restartPlay() {
      if (this.livePlayerBridge != null) {
         PortraitLiveLayoutUtils.resumeLivePlayIfPaused(this.livePlayerBridge.getPlayerContext());
      }

   }

   private void updateTABHeight() {
      // 70% of the screen height, less 46dp
      int height = (int)((double)UIHelper.getDefaultScreenHeight() * 0.7) - AppUIUtils.dip2px(46.0F);
      UIHelper.setLayoutSize(this.swipeToLoad, -100, height);
   }

   public boolean hasInitialized() {
      return this.initialized;
   }

   /**
    * Slides the panel down out of view over 300 ms and resumes live playback once the slide ends.
    */
   public void hide() {
      if (this.webView != null) {
         this.webView.onResume();
      }

      // Unlike the touch listener, this guard still runs the web view call above even when an exit
      // is already underway.
      if (!this.isDuringOutAnimation) {
         this.isDuringOutAnimation = true;
         PlayerAnimUtils.translateDownOut(this, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
               super.onAnimationEnd(animator);
               // Clearing the flag here, not at the start, lets the next hide or touch work only
               // after the panel is fully out.
               PortraitShoppingCartView.this.isDuringOutAnimation = false;
               PortraitShoppingCartView.this.restartPlay();
            }

            @Override
            public void onAnimationStart(Animator animator) {
               super.onAnimationStart(animator);
            }
         }, 300);
         // Reloads the page as the panel starts to leave, so the next show begins from a freshly
         // loaded page.
         this.webView.reload();
      }

   }

   @Override
   public boolean onH5RetryClick() {
      return false;
   }

   @Override
   public void onOverrideUrl(Message message) {
      // Assumes the message carries the address as a String; an empty or null address is ignored.
      String webUrl = (String)message.obj;
      LogTools.logVerbose2("PortraitShoppingCartView", "webUrl = " + webUrl);
      if (!Utils.isEmpty(webUrl)) {
         try {
            this.webView.loadUrl(webUrl);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   @Override
   public void onPageFinished(Message message, boolean success) {
   }

   @Override
   public void onPageLoadProgress(Message message) {
   }

   @Override
   public void onPageRetry(Message message) {
   }

   @Override
   public void onPageStarted(Message message) {
   }

   @Override
   public void onReceiveError(Message message) {
   }

   @Override
   public void onReceiveTitle(Message message) {
   }

   @Override
   public void onStartSchema(Message message) {
      LogTools.logInfo2("PortraitShoppingCartView", "onStartSchema " + message.obj);

      try {
         // A malformed value or no activity to handle the intent throws; the exception is caught
         // and its message logged, not rethrown.
         Uri uri = Uri.parse((String)message.obj);
         Intent intent = new Intent("android.intent.action.VIEW", uri);
         intent.addFlags(268435456);
         // The added flag lets the start work from a context that may not be an activity.
         if (this.getContext() != null) {
            this.getContext().startActivity(intent);
         }
      } catch (Exception e) {
         LogTools.logDebug2("PortraitShoppingCartView", e.getMessage());
      }

   }

   /**
    * Stores the host that restartPlay later uses, marks the view initialized, and starts the page
    * load right away.
    */
   public void setDataAndInitView(String url, PortraitLiveHost livePlayerBridge) {
      this.url = url;
      this.livePlayerBridge = livePlayerBridge;
      this.initialized = true;
      this.webView.loadUrl(url);
   }

   /**
    * Slides the panel in over 300 ms and raises it above its sibling views.
    */
   public void show() {
      if (this.webView != null) {
         this.webView.onPause(true);
      }

      PlayerAnimUtils.translateDownIn(this, new AnimatorListenerAdapter() {
         @Override
         public void onAnimationStart(Animator animator) {
            super.onAnimationStart(animator);
            // Clears every margin as the slide-in starts, so the panel lands flush with its
            // parent's edges.
            UIHelper.setMargins(PortraitShoppingCartView.this, 0, 0, 0, 0);
         }
      }, 300);
      // Runs right after the animation starts, so the panel draws over siblings for the whole
      // slide.
      this.bringToFront();
   }
}
