/*
 * Runs the feed player's full-screen button: it shows or hides the button for each loaded video
 * and, on click, sends the user to landscape or portrait full screen or to another page. The
 * constructor registers the unit on the player's event bus, and release unregisters it, so
 * onLoadVideoEvent and onSetPlayerRoundRadiusEvent fire only between those two calls. initView
 * must run before any event or click arrives, because refreshVisibility, updateIcon and the click
 * path use mFullView and mFeedControllerBar, which it takes from the panel. Every method first
 * asks PatchRedirectCenter for a redirector under id 7096 and its own index; if one is returned,
 * the call goes to it and the local body is skipped.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetPlayerRoundRadiusEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.AutoPlayUtils;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.util.Arrays;

import app.fold.FoldTransitionGuard;
import app.zalrezo.util.PlayerScreenUtils2;
import app.route2.ActionUtils;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedFullScreenClickUnit extends BaseUnit {
   /**
    * Controller bar taken from resId[1]; only its third margin is changed here, following the
    * player's corner radius.
    */
   @Nullable
   public View mFeedControllerBar;
   /**
    * Full-screen button taken from resId[0]; its visibility, alpha and click listener are all set
    * in this class.
    */
   @Nullable
   public View mFullView;

   /**
    * Shows the button only when both flags are exactly Boolean.TRUE and the card type is
    * supported. A missing VideoInfo leaves a flag null, which compares unequal and hides the
    * button. A landscape VOD on a supported card gives VISIBLE (0); a landscape live stream has
    * isVod false and gives GONE (8).
    */
   private final void refreshVisibility() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7096, (short)8);
      if (redirector != null) {
         redirector.redirect((short)8, this);
      } else {
         Boolean isVod = null;
         Boolean isLandscape = null;
         if (this.mPlayerContext != null) {
            VideoInfo videoInfo = this.mPlayerContext.getVideoInfo();
            if (videoInfo != null) {
               isLandscape = videoInfo.isLandscapeStreamRatio();
            }
         }

         VideoInfo currentVideoInfo = this.mPlayerContext.getVideoInfo();
         if (currentVideoInfo != null) {
            isVod = currentVideoInfo.isVod();
         }

         if (Intrinsics.areEqual(isLandscape, Boolean.TRUE) && Intrinsics.areEqual(isVod, Boolean.TRUE) && !AutoPlayUtils.INSTANCE.isUnSupportFullCardType(this.mPlayerContext)) {
            View fullView = this.mFullView;
            Intrinsics.checkNotNull(fullView);
            fullView.setVisibility(0);
         } else {
            View fullView = this.mFullView;
            Intrinsics.checkNotNull(fullView);
            fullView.setVisibility(8);
         }
      }
   }

   /**
    * Runs three steps on the player's activity: releases related pages for the fold layout, posts
    * the LANDSCAPE_LW style request, then schedules the collapse reset.
    */
   private final void requestLandscapeLWScreenStyle() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7096, (short)5);
      if (redirector != null) {
         redirector.redirect((short)5, this);
      } else {
         AESplitPlayers.releaseRelatedPagesOnFoldAE(this.mPlayerContext.getActivity());
         this.getEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.LANDSCAPE_LW));
         FoldTransitionGuard.scheduleCollapseReset(this.mPlayerContext.getActivity());
      }
   }

   @Override
   public void initView(@Nullable Panel panel, @NotNull int... resId) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7096, (short)4);
      if (redirector != null) {
         redirector.redirect((short)4, this, panel, resId);
      } else {
         // resId needs at least two entries: index 0 is the full-screen button and index 1 is the
         // controller bar. A shorter array throws ArrayIndexOutOfBoundsException.
         Intrinsics.checkNotNullParameter(resId, "resId");
         Intrinsics.checkNotNull(panel);
         this.mFullView = panel.getUnitView(resId[0]);
         this.mFeedControllerBar = panel.getUnitView(resId[1]);
         View fullView = this.mFullView;
         Intrinsics.checkNotNull(fullView);
         // The listener passes this unit to the static onFullViewClicked, which holds all the
         // click logic.
         fullView.setOnClickListener(view -> onFullViewClicked(this, view));
      }
   }

   /**
    * Each video load re-runs the visibility check, so the button follows the VideoInfo that is
    * current at that moment.
    */
   @Subscribe
   public final void onLoadVideoEvent(@Nullable LoadVideoEvent event) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7096, (short)6);
      if (redirector != null) {
         redirector.redirect((short)6, this, event);
      } else {
         this.refreshVisibility();
      }
   }

   @Subscribe
   public final void onSetPlayerRoundRadiusEvent(@NotNull SetPlayerRoundRadiusEvent event) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7096, (short)7);
      if (redirector != null) {
         redirector.redirect((short)7, this, event);
      } else {
         Intrinsics.checkNotNullParameter(event, "event");
         // A positive radius (rounded player) sets the bar's third margin to 8dp; zero or a
         // negative radius sets it to 16dp. dip2px converts dp to pixels.
         if (event.getRadius() > 0.0F) {
            UIHelper.setMargins(this.mFeedControllerBar, -100, -100, AppUtils.dip2px(8.0F), -100);
         } else {
            UIHelper.setMargins(this.mFeedControllerBar, -100, -100, AppUtils.dip2px(16.0F), -100);
         }

      }
   }

   @Override
   public void release() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7096, (short)9);
      if (redirector != null) {
         redirector.redirect((short)9, this);
      } else {
         super.release();
         this.getEventBus().unregister(this);
      }
   }

   @Override
   public void reset() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7096, (short)2);
      if (redirector != null) {
         redirector.redirect((short)2, this);
      }

   }

   /**
    * Sets only the button's opacity. For example, 0.5 draws it half transparent while it stays
    * clickable.
    */
   public final void updateIcon(float alpha) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7096, (short)3);
      if (redirector != null) {
         redirector.redirect((short)3, this, alpha);
      } else {
         ViewCompat.setAlpha(this.mFullView, alpha);
      }
   }

   public FeedFullScreenClickUnit(@NotNull PlayerContext playerContext, @NotNull int... resId) {
      // resId is copied into a new array for the base class. Bus registration happens only when no
      // redirector is returned, so a redirected constructor leaves the unit unsubscribed.
      super(playerContext, Arrays.copyOf(resId, resId.length));
      Intrinsics.checkNotNullParameter(playerContext, "playerContext");
      Intrinsics.checkNotNullParameter(resId, "resId");
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7096, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, this, playerContext, resId);
      } else {
         this.getEventBus().register(this);
      }
   }

   // Landscape videos go to full screen; others open the portrait page or switch to portrait full screen
   public static final void onFullViewClicked(FeedFullScreenClickUnit unit, View view) {
      // Choices are checked in order: a landscape stream requests LANDSCAPE_LW; otherwise a
      // non-empty portrait action URL is opened; otherwise a non-portrait player activity
      // dispatches the context's own action; otherwise PORTRAIT_LW is posted and the collapse
      // reset is scheduled.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7096, (short)10);
      if (redirector != null) {
         redirector.redirect((short)10, unit, view);
      } else {
         Intrinsics.checkNotNullParameter(unit, "this$0");
         if (unit.mPlayerContext != null) {
            VideoInfo videoInfo = unit.mPlayerContext.getVideoInfo();
            if (videoInfo != null) {
               if (videoInfo.isLandscapeStreamRatio()) {
                  unit.requestLandscapeLWScreenStyle();
               } else {
                  String portraitUrl = null;
                  VideoInfo currentVideoInfo = unit.mPlayerContext.getVideoInfo();
                  if (currentVideoInfo != null) {
                     Action portraitAction = currentVideoInfo.getPortraitAction();
                     if (portraitAction != null) {
                        portraitUrl = portraitAction.url;
                     }
                  }

                  // TextUtils.isEmpty counts both null and "" as empty, so a missing portrait
                  // action or URL falls through to the next branch.
                  if (!TextUtils.isEmpty(portraitUrl)) {
                     ActionUtils.openUrl(unit.mPlayerContext.getContext(), unit.mPlayerContext.getVideoInfo().getPortraitAction().url);
                  } else if (PlayerScreenUtils2.isNonPortraitPlayer(unit.mPlayerContext.getActivity())) {
                     ActionUtils.dispatchAction(unit.mPlayerContext.getContext(), unit.mPlayerContext.getAction());
                  } else {
                     unit.getEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_LW));
                     FoldTransitionGuard.scheduleCollapseReset(unit.mPlayerContext.getActivity());
                  }
               }
            }

            // The "maximization" click is reported whenever a player context exists, even if
            // VideoInfo is null and no navigation happened.
            PlayerReportHelper.reportClick("maximization", unit.mPlayerContext);
         }

         // Outside the redirect path, the click is always passed to EventCollector, including when
         // there is no player context.
         EventCollector.getInstance().onViewClicked(view);
      }
   }
}
