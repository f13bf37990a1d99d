/*
 * Builds the portrait player's bottom overlay: a left info view plus head, like, comment,
 * favorite, share and collection controls. It overrides the base panel's hooks for layout id, view
 * lookup, click setup and needRegister. setPlayerContext passes the context to the children and
 * sets up the favorite control from the current video's FavoriteItem. A PortraitFavoriteController
 * made in findView links the favorite view with a guide view. While playing, each tick is
 * re-posted to the default EventBus as a guide tick and drives the left view and the favorite
 * controller. release tears down the base, the controller and each child.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoGuideTickEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerCollectionView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerCommentView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerFavoriteView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerHeadView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerLikeView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerShareView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitFavoriteGuideView;
import com.tencent.videolite.android.component.player.portraitplayer.utils.PortraitFavoriteController;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Map;

import common.player.portrait.detail.favorite.follow.style.helper.FollowUpStyleHelper;

public class PortraitVideoPlayerNormalBottomView extends PortraitVideoPlayerBasePanelView {

    public static final String TAG = "PortraitVideoPlayerNormalBottomView";

    public PortraitVideoPlayerNormalBottomLeftView portraitVideoPlayerNormalBottomLeftView;
    public ViewGroup contentLayout;
    public PortraitVideoPlayerHeadView portraitVideoPlayerHeadView;
    public PortraitVideoPlayerLikeView portraitVideoPlayerLikeView;
    public PortraitVideoPlayerCommentView portraitVideoPlayerCommentView;
    public PortraitVideoPlayerFavoriteView portraitVideoPlayerFavoriteView;
    public PortraitVideoPlayerShareView portraitVideoPlayerShareView;
    public PortraitVideoPlayerCollectionView portraitVideoPlayerCollectionView;
    /**
     * Created in findView and used without null checks by initCollect, the tick handler and
     * release, so findView must run before any of them.
     */
    public PortraitFavoriteController favoriteController;

    /**
     * All three constructors defer wholly to the base constructor; the redirector call after super
     * cannot skip anything, since nothing follows it.
     */
    public PortraitVideoPlayerNormalBottomView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8838, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitVideoPlayerNormalBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8838, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitVideoPlayerNormalBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8838, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    /**
     * Layout resource for this panel; findView expects the ids it contains.
     */
    @Override
    public int getLayoutInflate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8838, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return R.layout.portrait_video_player_normal_bottom_view;
    }

    @Override
    public void findView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8838, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // The generic findViewById infers each field's type, so a layout id bound to a different
        // view class fails with a ClassCastException.
        contentLayout = findViewById(R.id.content_layout);
        portraitVideoPlayerNormalBottomLeftView = findViewById(R.id.portrait_player_bottom_left_view);
        portraitVideoPlayerHeadView = findViewById(R.id.portrait_player_head_view);
        portraitVideoPlayerLikeView = findViewById(R.id.portrait_player_like_view);
        portraitVideoPlayerCommentView = findViewById(R.id.portrait_player_comment_view);
        portraitVideoPlayerFavoriteView = findViewById(R.id.portrait_player_favorite_view);
        portraitVideoPlayerShareView = findViewById(R.id.portrait_player_share_view);
        portraitVideoPlayerCollectionView = findViewById(R.id.portrait_player_collection_view);

        // The controller links the favorite button to the guide view found by id in the same
        // layout.
        favoriteController = new PortraitFavoriteController(portraitVideoPlayerFavoriteView,
                (PortraitFavoriteGuideView) findViewById(R.id.favorite_guide));
    }

    /**
     * No click handling is set up here beyond the redirector hook.
     */
    @Override
    public void initClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8838, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        }
    }

    /**
     * Returns true unless a redirector supplies another value.
     */
    @Override
    public boolean needRegister() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8838, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        return true;
    }

    @Override
    public void setPlayerContext(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8838, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, playerContext);
            return;
        }
        // The base runs first; the children below then read the context back through
        // getPlayerContext and getVideoInfo.
        super.setPlayerContext(playerContext);
        portraitVideoPlayerNormalBottomLeftView.setPlayerContext(playerContext);
        portraitVideoPlayerHeadView.setPlayerContext(getPlayerContext());
        portraitVideoPlayerLikeView.setPlayerContext(getPlayerContext());
        portraitVideoPlayerCommentView.setPlayerContext(getPlayerContext());
        // The favorite view gets no context call; it is set up through initCollect with the
        // video's FavoriteItem, or null when there is no video info.
        initCollect(getVideoInfo() != null ? getVideoInfo().getFavoriteItem() : null);
        portraitVideoPlayerShareView.setPlayerContext(getPlayerContext());
        portraitVideoPlayerCollectionView.setPlayerContext(getPlayerContext());
    }

    public int getBottomViewHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8838, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        // Content layout height minus the left view's top offset within its parent, plus 40dp.
        // Example: a 600px measured height, a top of 100px and dip2px(40) returning 120 give 600 -
        // 100 + 120 = 620. The value depends on measure and layout having run.
        return contentLayout.getMeasuredHeight() - portraitVideoPlayerNormalBottomLeftView.getTop() + AppUtils.dip2px(40.0f);
    }

    /**
     * 初始化收藏
     */
    private void initCollect(FavoriteItem favoriteItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8838, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, favoriteItem);
            return;
        }
        // In follow-up style the controller switches to collection style, attaches to the context,
        // and the report params gain style=follow_up; otherwise the controller is never attached
        // here. The favorite view then receives the params and is updated from the item, which may
        // be null.
        Map<String, Object> reportParams = getCommonReportParams();
        if (FollowUpStyleHelper.isFollowUp(getPlayerContext())) {
            favoriteController.setCollectionStyle();
            favoriteController.onAttach(getPlayerContext());
            reportParams.put("style", "follow_up");
        }

        portraitVideoPlayerFavoriteView.setCommentReportParams(reportParams);
        portraitVideoPlayerFavoriteView.updateViewBy(favoriteItem);
    }

    public void likeClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8838, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // Forwards to the like view; does nothing if that view was never found.
        if (portraitVideoPlayerLikeView != null) {
            portraitVideoPlayerLikeView.likeClick();
        }
    }

    @Subscribe
    public void onVideoTickEvent(VideoTickEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8838, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, event);
            return;
        }
        // Ticks in any state other than PLAYING are ignored, so the guide tick posted below always
        // carries PLAYING.
        if (event.getPlayerState() != PlayerState.PLAYING) {
            return;
        }
        // 向默认事件总线发送引导计时事件
        EventBus.getDefault().post(new VideoGuideTickEvent(event.getPlayerState()));
        portraitVideoPlayerNormalBottomLeftView.onVideoTickEvent(favoriteController);
        // The favorite controller is told whether the left view's enhanced follow controller has
        // already shown, so the two prompts can take that into account.
        favoriteController.onTick(portraitVideoPlayerNormalBottomLeftView.getEnhancedFollowController().getHasShown());
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8838, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // The base is released first; onDetach then runs whether or not initCollect attached the
        // controller, followed by each child's release.
        super.release();
        favoriteController.onDetach();
        portraitVideoPlayerNormalBottomLeftView.release();
        portraitVideoPlayerHeadView.release();
        portraitVideoPlayerLikeView.release();
        portraitVideoPlayerCommentView.release();
        portraitVideoPlayerShareView.release();
        portraitVideoPlayerCollectionView.release();
        portraitVideoPlayerFavoriteView.release();
    }
}
