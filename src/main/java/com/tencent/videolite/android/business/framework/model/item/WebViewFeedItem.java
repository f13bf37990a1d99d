/*
 * Shows a web page inside a feed row using the X5 (com.tencent.smtt) WebView. bindView enables
 * JavaScript and DOM storage, hides the scroll bars, installs a client that logs load errors and
 * URL overrides and answers render-process crashes, and then loads the model's mOriginData as the
 * URL. The settings lookup and the URL load go through static helpers that first call
 * WebViewHooker.setX5SafeWebViewClient on the view. These helpers carry hook annotations that name
 * the X5 getSettings and loadUrl points. The bound view is kept in mCustomMttWebView, so the
 * pause, reload and destroy methods act on the most recently bound view and do nothing before the
 * first bind.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.jsapi.webview.CustomMttWebView;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.videolite.android.aop.WebViewHooker;
import com.tencent.videolite.android.business.framework.model.WebViewFeedModel;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.List;

import com.tencent.aop.weaver.base.annotations.HookInsert;
import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;
import app.feed.model.SimpleItem;
import app.feed.model.ItemViewTypes;

public class WebViewFeedItem extends SimpleItem<WebViewFeedModel> {
   public static final String TAG = "WebViewFeedItem";
   /**
    * Set on each bindView. When rows are recycled, it points to whichever holder's web view was
    * bound last.
    */
   public CustomMttWebView mCustomMttWebView;

   public WebViewFeedItem(WebViewFeedModel model) {
      super(model);
   }

   @Override
   public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
      WebViewFeedItem.ViewHolder viewHolder = (WebViewFeedItem.ViewHolder)holder;
      this.mCustomMttWebView = viewHolder.customMttWebView;
      // The settings come from the helper rather than directly from the view, so the hooker runs
      // on this view before any setting changes.
      WebSettings webSettings = getX5WebSettings(viewHolder.customMttWebView);
      webSettings.setJavaScriptEnabled(true);
      webSettings.setDomStorageEnabled(true);
      this.mCustomMttWebView.setHorizontalScrollBarEnabled(false);
      this.mCustomMttWebView.setVerticalScrollBarEnabled(false);
      // This client is set before the load helper runs, so the hooker's second call sees this
      // client already installed.
      this.mCustomMttWebView.setWebViewClient(new WebViewClient() {
         public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            // Only logs; the default error handling still runs first through the super call.
            LogTools.logVerbose2("WebViewFeedItem", "WebView show error code i = " + i + "; s = " + s + "; s1 = " + s1);
         }

         public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            LogTools.logVerbose2("WebViewFeedItem", "shouldOverrideUrlLoading S= " + s);
            // Logs the URL and keeps the default decision about whether to override loading.
            return super.shouldOverrideUrlLoading(webView, s);
         }

         @Override
         public boolean onRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail detail) {
            // Delegates to the hook-annotated method, so that path alone decides the result.
            return onX5RenderProcessGone(view, detail);
         }

         // Runs the default handling, then always reports the render process crash as handled.
         @HookTarget(
            scope = Scope.LEAF,
            value = "com.tencent.smtt.sdk.WebViewClient"
         )
         @HookWhitelist("com.tencent.videolite.android.aop.X5SafeWebViewClient")
         @HookInsert(
            value = "onRenderProcessGone",
            mayCreateSuper = true
         )
         public boolean onX5RenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail detail) {
            superOnRenderProcessGone(view, detail);
            return true;
         }

         // Lets onX5RenderProcessGone run the superclass handling; the result is discarded there.
         public boolean superOnRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail detail) {
            return super.onRenderProcessGone(view, detail);
         }
      });
      // mOriginData is passed unchanged as the URL to load.
      setX5SafeWebViewClientWhenLoadUrl(this.mCustomMttWebView, ((WebViewFeedModel)this.mModel).mOriginData);
   }

   @HookPoint("getSettings")
   @HookTarget(
      scope = Scope.ALL_SELF,
      value = "com.tencent.smtt.sdk.WebView"
   )
   public static WebSettings getX5WebSettings(CustomMttWebView mCustomMttWebView) {
      // Runs the hooker on the view before reading its settings.
      WebViewHooker.setX5SafeWebViewClient(mCustomMttWebView);
      return mCustomMttWebView.getSettings();
   }

   @HookPoint("loadUrl")
   @HookTarget(
      scope = Scope.ALL_SELF,
      value = "com.tencent.smtt.sdk.WebView"
   )
   @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
   public static void setX5SafeWebViewClientWhenLoadUrl(CustomMttWebView mCustomMttWebView, String url) {
      // Runs the hooker again right before loading, so the load happens after that call even if
      // the client was replaced after getX5WebSettings.
      WebViewHooker.setX5SafeWebViewClient(mCustomMttWebView);
      mCustomMttWebView.loadUrl(url);
   }

   public int getViewType() {
      return ItemViewTypes.WEB_VIEW_FEED;
   }

   public int getLayoutId() {
      return R.layout.item_web_view_feed;
   }

   public RecyclerView.ViewHolder createHolder(View itemView) {
      return new WebViewFeedItem.ViewHolder(itemView);
   }

   public void onPauseWebView() {
      if (this.mCustomMttWebView != null) {
         this.mCustomMttWebView.onPause();
      }

   }

   public void onReloadWebView() {
      if (this.mCustomMttWebView != null) {
         // The cache is cleared, including disk files, before reload so the page is fetched again
         // instead of being served from the cache.
         this.mCustomMttWebView.clearCache(true);
         this.mCustomMttWebView.reload();
      }

   }

   public void onDestroyWebView() {
      if (this.mCustomMttWebView != null) {
         this.mCustomMttWebView.destroy();
      }

   }

   public Object getImpression() {
      // This row provides no impression data.
      return null;
   }

   public static class ViewHolder extends RecyclerView.ViewHolder {
      public CustomMttWebView customMttWebView;

      public ViewHolder(View itemView) {
         super(itemView);
         this.customMttWebView = (CustomMttWebView)itemView.findViewById(R.id.web_feed_view);
      }
   }
}
