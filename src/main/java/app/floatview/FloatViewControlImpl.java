/*
 * Drives the article player's floating view and the one-click cast shortcut view, mostly keeping
 * them from showing together. Showing the float view hides the shortcut, and releasing the player
 * hides the float view and shows the shortcut. The cast-showing methods either skip the shortcut
 * or hide the float view first. canShowFloat gates the float view on the rating dialog and channel
 * ads, and getExcludedActivities supplies a fixed class list. Every method, the constructor
 * included, first asks PatchRedirectCenter for a redirector and, if one is returned, hands the
 * call to it instead of running its own body; the class keeps no instance state of its own.
 */
package app.floatview;

import android.app.Activity;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.gpai.album.AlbumActivity;
import com.dalvofen.comm.plugin.AdActivity;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.imgpreview.compat.ImgPreviewActivityImplV21;
import com.tencent.videolite.android.business.framework.ui.imgpreview.compat.ImgPreviewActivityImplV9;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailActivity;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitVideoSeriesActivity;
import com.tencent.videolite.android.business.videolive.VideoLiveActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.publish.common.preview.VideoPreviewActivity;
import com.tencent.videolite.android.component.publish.common.shooting.ShootingActivity;
import com.tencent.videolite.android.dlna.oneclickcast.OneClickCastVideoShortCutView;
import com.tencent.videolite.android.loginimpl.ui.LoginDialogActivity;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;
import com.tencent.videolite.android.ui.ArticleAudioPlayActivity;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.PublishActivity;
import com.tencent.videolite.android.util.ChannelAdUtil;

import java.util.Arrays;
import java.util.List;

import app.activity.util.ActivityMonitor;
import app.ui.ListenCapsuleReporter;
import app.rating.RatingManager;
import app.dlna.FloatViewControl;

public class FloatViewControlImpl implements FloatViewControl {

    /**
     * Log tag for the canShowFloat messages, and the only use of TAG in this class.
     */
    public static final String TAG = "FlowViewControlImpl";

    @Override
    public void showFloatView() {
        // A non-null redirector takes over the whole call, so the visibility changes below run
        // only when none is registered; the same pattern opens every method here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15298, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Expand state is set only when the float view was hidden, so a view that appears fresh
        // starts expanded while one already on screen keeps its current state.
        if (!ArticlePlayerMgr.isFloatViewVisible()) {
            ArticlePlayerMgr.getInstance().setExpandState();
        }
        ArticlePlayerMgr.getInstance().setFloatViewVisibility(View.VISIBLE);
        // The cast shortcut is hidden so it does not show at the same time as the float view.
        UIHelper.setViewVisibility(OneClickCastVideoShortCutView.getInstance(), View.GONE);
        WelsaRenPlayerMgr.getInstance().stopWelsaRen(null);
    }

    @Override
    public void restoreFloatView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15298, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Unlike showFloatView, this reshows the view only when ArticlePlayerMgr still reports it
        // should be shown, and it leaves the expand state and the cast shortcut as they are.
        if (ArticlePlayerMgr.needShowFloatView()) {
            ArticlePlayerMgr.getInstance().setFloatViewVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideFloatView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15298, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Only hides the view: the player is not released and the cast shortcut is not touched, so
        // restoreFloatView can bring the view back while needShowFloatView holds.
        ArticlePlayerMgr.getInstance().setFloatViewVisibility(View.GONE);
    }

    @Override
    public void releasePlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15298, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Order is release the player, report the capsule as stopped, hide the float view, then
        // show the cast shortcut unconditionally, unlike showCastView, which checks
        // needShowFloatView first.
        ArticlePlayerMgr.getInstance().release();
        ListenCapsuleReporter.reportCapsuleStopped();
        ArticlePlayerMgr.getInstance().setFloatViewVisibility(View.GONE);
        UIHelper.setViewVisibility(OneClickCastVideoShortCutView.getInstance(), View.VISIBLE);
    }

    // Same as releasePlayer, but leaves the cast shortcut view untouched
    @Override
    public void releasePlayerWithoutCast() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15298, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        ArticlePlayerMgr.getInstance().release();
        ListenCapsuleReporter.reportCapsuleStopped();
        ArticlePlayerMgr.getInstance().setFloatViewVisibility(View.GONE);
    }


    @Override
    public void showCastView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15298, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // While the float view should be showing, the shortcut stays hidden so the two do not
        // overlap; otherwise the shortcut is made visible.
        if (ArticlePlayerMgr.needShowFloatView()) {
            return;
        }
        UIHelper.setViewVisibility(OneClickCastVideoShortCutView.getInstance(), View.VISIBLE);
    }

    @Override
    public void showCastViewDelayed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15298, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The float view is hidden at once, whether or not the shortcut will be shown; when
        // canShowFloatingCast is false, this is all the method does.
        ArticlePlayerMgr.getInstance().setFloatViewVisibility(View.GONE);

        // The shortcut instance is read once and captured, so the delayed task acts on this same
        // view even if getInstance returns another one later.
        final OneClickCastVideoShortCutView instance = OneClickCastVideoShortCutView.getInstance();
        if (OneClickCastUtils.canShowFloatingCast()) {
            //投屏按钮延迟显示
            HandlerUtils.postDelayed(() -> {
                // The delayed task has its own redirector index and passes the captured view
                // rather than this.
                IPatchRedirector delayedRedirector = PatchRedirectCenter.getRedirector(15298, (short) 11);
                if (delayedRedirector != null) {
                    delayedRedirector.redirect((short) 11, instance);
                    return;
                }
                UIHelper.setViewVisibility(instance, View.VISIBLE);
            }, 200);
            // The home screen's own cast shortcut is hidden right away, before the 200 ms task
            // shows this one, and only when the most recent activity is HomeActivity.
            if (ActivityMonitor.getLastActivity() instanceof HomeActivity) {
                ((HomeActivity) ActivityMonitor.getLastActivity()).hideCastVideoShortCutView();
            }
        }
    }

    @Override
    public boolean canShowFloat() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15298, (short) 10);
        if (redirector != null) {
            // The redirected result is unboxed, so a redirector here must return a non-null
            // Boolean, or a NullPointerException follows.
            return (Boolean) redirector.redirect((short) 10, this);
        }
        // Each blocking condition is logged on its own before the combined check below, which
        // queries all three again.
        if (RatingManager.getInstance().isDialogShowingOrPending()) {
            LogTools.v(TAG, "RatingMgr isShowingOrAboutTo");
        }
        if (ChannelAdUtil.getInstance().isAdReady()) {
            LogTools.v(TAG, "ChannelAdUtil isZDAdShow");
        }
        if (ChannelAdUtil.getInstance().isAdShowing()) {
            LogTools.v(TAG, "ChannelAdUtil isCMSAdShow");
        }
        // Returns true only when no rating dialog is showing or pending and no channel ad is ready
        // or showing; for example, a pending rating dialog with no ads logs one line and returns
        // false.
        return !RatingManager.getInstance().isDialogShowingOrPending() && !ChannelAdUtil.getInstance().isAdReady() && !ChannelAdUtil.getInstance().isAdShowing();
    }

    @SuppressWarnings("unchecked")
    public List<Class<? extends Activity>> getExcludedActivities() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15298, (short) 9);
        if (redirector != null) {
            return (List<Class<? extends Activity>>) redirector.redirect((short) 9, this);
        }
        // A new fixed-size list of 14 classes is built on each call; Arrays.asList rejects add and
        // remove, so callers must copy it before changing it.
        return Arrays.asList(
                ImgPreviewActivityImplV21.class,
                ImgPreviewActivityImplV9.class,
                AdActivity.class,
                VideoDetailActivity.class,
                VideoLiveActivity.class,
                PortraitDetailActivity.class,
                PortraitVideoSeriesActivity.class,
                PortraitLiveActivity.class,
                PublishActivity.class,
                ArticleAudioPlayActivity.class,
                AlbumActivity.class,
                ShootingActivity.class,
                LoginDialogActivity.class,
                VideoPreviewActivity.class
        );
    }

    public FloatViewControlImpl() {
        // No return follows the redirect because the constructor has nothing else to do; with no
        // instance fields, every instance behaves the same.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15298, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
