/*
 * Shows a feed card with a 16:9 poster, title mask, play icon and mark labels, and hands playback
 * of its item to an injected player API. The host binds data through setData and supplies the
 * player API, playable item, share and follow info through setters. A poster click or launchPlay
 * then starts playback over the card, and the card's corner rounding is pushed to the player
 * afterwards. Player events passed to handlePlayEvent switch the cast jump info, stop playback or
 * refresh the corners. At the end of playback, showPlayFinishView inflates a completion overlay
 * from a stub and hides the poster decorations. hidePlayFinishView restores them, and it runs on
 * binding, on detach and on every launch.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.ui.title.TitleMaskView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONABigVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerRoundInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.feed.player.detail.ZalreZoApi;
import app.player.core.PlayerCommand;
import app.player.core.PlayerEvent;
import app.player.callback.PlayFollowable;
import app.player.callback.DataReceiver;
import app.ui.mark.MarkLabel;
import app.ai.digest.markdown.ScreenSizeUtil;
import app.ai.digest.markdown.PlayerFlags;
import app.ai.digest.markdown.PageIdProvider;
import app.vote.proxy.FollowEntry;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.player.playable.PlayableCard;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;

public class BigVideoView extends RelativeLayout implements DataReceiver, PlayFollowable {

    public static final String TAG = "BigVideoView";

    public LiteImageView posterView;
    public MarkLabelView posterMarkLabel;
    public TitleMaskView titleMaskView;  // 底部带渐变半透明背景的 title
    public ImageView iconPlayVideo;  // 播放图标

    public View shapeTitleMaskBackground;  // 底部渐变透明背景
    /**
     * Set only by setData; showPlayFinishView dereferences it without a null check, so setData
     * must run before an overlay is shown.
     */
    public ONABigVideoItem bigVideoItem;
    public FavoriteItem mFavoriteItem;
    public FollowEntry mFollowInfoWrapper;
    public ShareItem mShareItem;

    // true，表示背景渐变、title 一起出现
    public boolean isShowTitleMask = true;
    public boolean noTitleInPlayPortrait = false;  // true，表示竖屏播放时不显示 title
    /**
     * Holds a BigVideoViewType value; setData sets the poster report element id only while this is
     * DEFAULT.
     */
    public int mBigVideoViewType = 0;
    public String shapeType = "";  // shapeType为1时，使用较小的边距和字号

    public PlayCompleteView playCompleteView;  // 视频播放完毕，显示的播放完毕视图
    /**
     * Inflated at most once, by showPlayFinishView, which then keeps the result in
     * playCompleteView.
     */
    public ViewStub playFinishViewStub;

    /**
     * Set by handleExpandDetailFragment and launchPlayOnBottomViewClick, and cleared by player
     * event 107. While it is true, event 107 does not stop playback, and a full-screen launch
     * sends command 4 instead of the corner info.
     */
    public boolean isFromExpand;

    public PlayableCard mPlayableItem;
    public ZalreZoApi mZalreZoApi;

    public OnPlayClickListener mOnPlayClickListener;

    /**
     * Optional host hook: canClick can veto a poster click, and onClick runs only after a click
     * has launched playback.
     */
    public interface OnPlayClickListener {
        boolean canClick();

        void onClick();
    }

    /**
     * With no listener registered, clicks are always allowed.
     */
    private boolean canClick() {
        if (mOnPlayClickListener != null) {
            return mOnPlayClickListener.canClick();
        }
        return true;
    }

    // 宽度不超过屏幕限制，高度按 16:9 的宽高比计算
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
       // The width is the measured spec size capped by ScreenSizeUtil.getUsableHeight. For
       // example, a 1080 px spec with a larger cap stays 1080.
       int findWidth = Math.min(measureWidth(widthMeasureSpec), ScreenSizeUtil.getUsableHeight(this.getContext()));
       // getMode(AT_MOST) yields AT_MOST, so both specs are AT_MOST. The height is width divided
       // by 16/9: 1080 / 1.777… = 607.5, truncated by the int cast to 607.
       super.onMeasure(MeasureSpec.makeMeasureSpec(findWidth, MeasureSpec.getMode(MeasureSpec.AT_MOST)),
                       // BigVideo 的 宽高比为 16:9，所以根据宽，算出高度
                       MeasureSpec.makeMeasureSpec((int) (findWidth / BigVideoItem_RATIO), MeasureSpec.getMode(MeasureSpec.AT_MOST)));
    }

    // 返回宽
    private int measureWidth(int measureSpec) {
        // The mode is read but ignored. The raw spec size is returned in every mode, so a spec
        // size of 0 gives a 0 × 0 card.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        return specSize;
    }

    // 宽高比 16:9
    public static final float BigVideoItem_RATIO = 16f / 9f;

    public BigVideoView(Context context) {
        super(context);
        init(context);
    }

    public BigVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BigVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the layout's views become children of this card before the
        // lookups below.
        LayoutInflater.from(context).inflate(R.layout.item_big_video, this, true);
        playFinishViewStub = (ViewStub) findViewById(R.id.play_finish_container);
        posterView = (LiteImageView) findViewById(R.id.poster_view);
        posterMarkLabel = (MarkLabelView) findViewById(R.id.poster_marklabel);
        titleMaskView = (TitleMaskView) findViewById(R.id.title_mask_view);
        iconPlayVideo = (ImageView) findViewById(R.id.icon_play_video);
        shapeTitleMaskBackground = findViewById(R.id.shape_title_mask_background);
        // 点击封面发起播放
        posterView.setOnClickListener(mOnClickListener);
    }

    public float mPosterRoundRadius;
    public boolean isOnlyTopRound;

    /**
     * 设置圆角，isOnlyTopRound 为 true 时只保留上方两个圆角
     */
    public void setPosterRoundRadius(float radius, boolean isOnlyTopRound) {
        // Both values are kept so that setPlayerVideoRound and showPlayFinishView can apply the
        // same rounding later.
        mPosterRoundRadius = radius;
        this.isOnlyTopRound = isOnlyTopRound;

        // 设置底部半透明渐变背景的圆角
        GradientDrawable mutate = (GradientDrawable) ((GradientDrawable) shapeTitleMaskBackground.getBackground()).mutate();
        // 设置圆角
        mutate.setCornerRadii(new float[]{
                radius, radius, radius, radius,
                0, 0,
                0, 0});
        shapeTitleMaskBackground.setBackground(mutate);

        // The mark label and title always get full rounding; only the poster follows
        // isOnlyTopRound.
        UIHelper.setRoundRectOutline(posterMarkLabel, radius);
        if (isOnlyTopRound) {
            // 该方法只设置上方两个圆角
            UIHelper.setRoundRectOutlineExtendBottom(posterView, radius);
        } else {
            UIHelper.setRoundRectOutline(posterView, radius);
        }
        UIHelper.setRoundRectOutline(titleMaskView, radius);
    }

    /**
     * 把当前圆角设置同步给播放器
     */
    public void setPlayerVideoRound() {
        // With no player API this does nothing. onPlayStart and event 112 call it again to resend
        // the stored radius.
        if (mZalreZoApi != null) {
            // 16：圆角更新
            mZalreZoApi.setFeedCallback(PlayerCommand.obtain(16,
                                                                new PlayerRoundInfo(mPosterRoundRadius,
                                                                                    isOnlyTopRound)));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the overlay on detach means a reattached card shows its title, play icon and
        // labels again.
        hidePlayFinishView();
    }

    /**
     * 播放完成界面、显示分享操作界面
     */
    public void showPlayFinishView() {
        // 如果不能分享，就隐藏视频分享界面
        if ((mShareItem != null || bigVideoItem.fullVersionInfo != null) && ShareUtils.canShareItem(mShareItem)) {
            // The overlay appears only when a share item or full-version info exists and
            // ShareUtils accepts the share item; otherwise the else branch hides it. The stub is
            // inflated only on the first pass, since a ViewStub can be inflated only once.
            if (playCompleteView == null) {
                playCompleteView = (PlayCompleteView) playFinishViewStub.inflate();
            }
            // 更新分享信息
            playCompleteView.setShareItem(mShareItem);
            // 更新完整版信息
            playCompleteView.setFullVersionPoster(bigVideoItem.fullVersionInfo,
                                                  bigVideoItem.poster.poster.firstLine);
            playCompleteView.setVisibility(View.VISIBLE);
            // The listener is replaced on each call. Replay uses play source 0, so it takes the
            // user-play path and skips the auto-play check.
            playCompleteView.setOnListener(new PlayCompleteView.OnListener() {
                @Override
                public void onReplayClick() {
                    launchPlay(0, false);
                }
            });
            // The outline is reset to 0 first and then shaped like the poster's, using the stored
            // radius and top-only flag.
            UIHelper.setRoundRectOutline(playCompleteView, 0);
            if (isOnlyTopRound) {
                UIHelper.setRoundRectOutlineExtendBottom(playCompleteView, mPosterRoundRadius);
            } else {
                UIHelper.setRoundRectOutline(playCompleteView, mPosterRoundRadius);
            }
            // 播放结束后，前景覆盖的视图隐藏
            titleMaskView.setVisibility(View.GONE);
            iconPlayVideo.setVisibility(View.GONE);
            UIHelper.setViewVisibility(posterMarkLabel, View.INVISIBLE);

            playCompleteView.setFollowInfoWrapper(mFollowInfoWrapper);
            playCompleteView.showAccountInfoView();
            playCompleteView.showShareItemView();
        } else {
            // Also covers a repeated call after sharing stops being possible, which removes an
            // overlay that is already shown.
            hidePlayFinishView();
        }
    }

    public View getBigVideoViewCover() {
        return posterView;
    }

    private void hidePlayFinishView() {
        // Before the first inflation there is nothing to restore, and the decorations are left as
        // they are.
        if (playCompleteView != null) {
            playCompleteView.setVisibility(View.GONE);
            // The title comes back only if showTitle has not turned it off.
            if (isShowTitleMask) {
                titleMaskView.setVisibility(View.VISIBLE);
            }
            iconPlayVideo.setVisibility(View.VISIBLE);
            UIHelper.setViewVisibility(posterMarkLabel, View.VISIBLE);

            // The play icon's report element id is set again each time the decorations are
            // restored.
            ReportCenter.getReportProvider().setElementId(iconPlayVideo, "play");
        }
    }

    public void setNoTitleInPlayPortrait(boolean noTitleInPlayPortrait) {
        this.noTitleInPlayPortrait = noTitleInPlayPortrait;
    }

    public void showTitle(boolean isShowTitleMask) {
        this.isShowTitleMask = isShowTitleMask;
        // The gradient background follows the title, so a hidden title leaves no empty shaded
        // strip.
        titleMaskView.setVisibility(isShowTitleMask ? View.VISIBLE : View.GONE);
        shapeTitleMaskBackground.setVisibility(isShowTitleMask ? View.VISIBLE : View.GONE);
    }

    public void setPlayIconInCenter() {
    }

    /**
     * Plain int constants passed to setBigVideoViewType and compared in setData.
     */
    public @interface BigVideoViewType {
        int DEFAULT = 0;
        int TV_BIG_VIDEO_VIEW_LIST_VIEW = 1;
    }


    public void setBigVideoViewType(@BigVideoViewType int bigVideoViewType) {
        this.mBigVideoViewType = bigVideoViewType;
    }

    // 点击大视频播放
    public OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // A click launches only when the hook allows it, a player API is set and the player is
            // not already on this playable item. A click on the current item does nothing beyond
            // the click report.
            if (canClick() && mZalreZoApi != null && !mZalreZoApi.isSameSource(mPlayableItem)) {
                launchPlay(0, false);
                reportVolumeSclient();
                if (mOnPlayClickListener != null) {
                    mOnPlayClickListener.onClick();
                }
            }
            // The click is passed to EventCollector whether or not playback started.
            EventCollector.getInstance().onViewClicked(view);
        }
    };

    private void reportVolumeSclient() {
        HashMap<String, Object> params = new HashMap<>();
        // Reports a cancel-mute event carrying the current page id, sent after a click-started
        // launch.
        params.put("page_id", PageIdProvider.getPageId());

        params.put("cancel_mute_method", "1");
        ReportCenter.getReportProvider().reportSimpleEvent("cancel_mute_status", params);
    }

    /**
     * Returns false only when a non-user launch is refused because auto-play is off.
     */
    public boolean launchPlay(int playSource, boolean autoFullScreen) {
        hidePlayFinishView();

        // Only source 0 counts as a user play; any other value is treated as automatic.
        boolean isUserPlay = (playSource == 0);
        // Example: playSource 1 with auto-play off stops any playback and returns false before any
        // play parameters are built.
        if (!isUserPlay && !PlayerFlags.isAutoPlayEnabled()) {
            // 不是主动点击播放，且不是自动播放，则停止播放
            if (mZalreZoApi != null) {
                mZalreZoApi.stopPlay();
            }
            return false;
        }

        HashMap<String, Object> extraMap = new HashMap<>();

        if (noTitleInPlayPortrait) {
            extraMap.put("no_title_portrait", Boolean.TRUE);
        }
        PlayerFlags.putPlaySource(extraMap, playSource, autoFullScreen);
        if (mZalreZoApi != null) {
            if (mZalreZoApi.getPlayerContext() != null && mZalreZoApi.getPlayerContext().getPlayerInfo() != null) {
                mZalreZoApi.getPlayerContext().getPlayerInfo().setStatusIn(2);
            }
            // The player's visibility flag is taken from whether it reports completion.
            mZalreZoApi.setVisible(mZalreZoApi.isCompleted());
            mZalreZoApi.playWithParams(mPlayableItem, extraMap);
            // The cover and unselect calls are posted, so they run on a later pass of the UI
            // message loop, after playWithParams returns. Any exception there is only logged.
            this.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mZalreZoApi != null) {
                            mZalreZoApi.showCover();
                            mZalreZoApi.onPageUnselected();
                        }
                    } catch (Exception e) {
                        LogTools.logVerbose2(TAG, e.getMessage());
                    }
                }
            });
        }
        if (isUserPlay) {
            // A user play turns the shared auto-play flag off. Later launches with a nonzero
            // source then fail the check above until the flag is enabled again.
            PlayerFlags.setAutoPlayEnabled(false);
        }
        if (playCompleteView != null) {
            playCompleteView.setVisibility(View.GONE);
        }

        if (mZalreZoApi != null) {
            // Command 4 with 0.0f is sent only for a full-screen launch from the expanded state;
            // every other launch resends the corner info.
            if (autoFullScreen && isFromExpand) {
                mZalreZoApi.setFeedCallback(PlayerCommand.obtain(4, 0.0f));
            } else {
                setPlayerVideoRound();
            }
        }
        // Also returns true when no player API is set, although nothing is played then.
        return true;
    }

    /**
     * Unlike launchPlay, this has no auto-play check, no posted cover call and no
     * no_title_portrait extra, and it records autoFullScreen as isFromExpand.
     */
    public void launchPlayOnBottomViewClick(int playSource, boolean autoFullScreen) {

        hidePlayFinishView();
        HashMap<String, Object> extraMap = new HashMap<>();
        // Because of this assignment, the full-screen check further down depends only on
        // autoFullScreen.
        this.isFromExpand = autoFullScreen;
        PlayerFlags.putPlaySource(extraMap, playSource, autoFullScreen);
        if (mZalreZoApi != null) {
            if (mZalreZoApi.getPlayerContext() != null && mZalreZoApi.getPlayerContext().getPlayerInfo() != null) {
                mZalreZoApi.getPlayerContext().getPlayerInfo().setStatusIn(2);
            }
            mZalreZoApi.setVisible(mZalreZoApi.isCompleted());
            mZalreZoApi.playWithParams(mPlayableItem, extraMap);
        }
        if (playSource == 0) {
            PlayerFlags.setAutoPlayEnabled(false);
        }
        if (playCompleteView != null) {
            playCompleteView.setVisibility(View.GONE);
        }

        if (mZalreZoApi != null) {
            if (autoFullScreen && isFromExpand) {
                mZalreZoApi.setFeedCallback(PlayerCommand.obtain(4, 0.0f));
            } else {
                setPlayerVideoRound();
            }
        }
    }

    public void showPortraitDetailFragment() {
        if (mZalreZoApi != null) {
            mZalreZoApi.clearPlayerView();
        }
    }

    public void handleExpandDetailFragment() {
        isFromExpand = true;
        // No null check here: the player API must be set before this runs. Setting isFromExpand
        // first keeps a following event 107 from stopping playback.
        mZalreZoApi.setFeedCallback(PlayerCommand.obtain(4, 0.0f));
    }

    public void handlePlayEvent(PlayerEvent playerEvent) {
        // Event 11 registers the cast jump info and event 12 clears it.
        if (playerEvent.getType() == 11) {
            onCastVideoMode(true);
        } else if (playerEvent.getType() == 12) {
            onCastVideoMode(false);
        } else if (playerEvent.getType() == 107) {
            // Event 107 stops playback unless the card is in the expanded state, and always resets
            // that state afterwards.
            if (mZalreZoApi != null && !isFromExpand) {
                mZalreZoApi.stopPlay();
            }
            isFromExpand = false; // 回到默认情况
        } else if (playerEvent.getType() == 112) {
            // shapeType为1时，刷新一下播放器的圆角
            if (!TextUtils.isEmpty(shapeType) && shapeType.equals("1")) {
                // Event 112 resends the corners only for shape type "1".
                setPlayerVideoRound();
            }
        }
    }

    public void onCastVideoMode(boolean isCast) {
        // 投放状态，设置跳转信息，使之回到详情页
        if (bigVideoItem != null && bigVideoItem.info != null) {
            // If the item or its info is missing, nothing changes, not even clearing on isCast
            // false.
            if (isCast) {
                VideoDetailBundleBean bundle = new VideoDetailBundleBean();
                bundle.vid = bigVideoItem.info.vid;
                // The jump target is VideoDetailActivity with a bundle holding only the item's
                // vid.
                DlnaController.PageJumpInfo pageJumpInfo
                    = new DlnaController.PageJumpInfo(1,
                                                      VideoDetailActivity.class,
                                                      bundle);
                ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(pageJumpInfo);
            } else {
                ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(null);
            }
        }
    }

    @Override
    public void setData(Object object) {
        // Any object other than an ONABigVideoItem throws a ClassCastException here. The poster
        // fields below are dereferenced without null checks.
        bigVideoItem = (ONABigVideoItem) object;
        // 设置大图图片
        ImageRequestBuilder2.create()
            // 设置图片加载失败，图片Drawable
            .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
            // 设置图片加载过程中的占位图片
            .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
            // 加载图片
            .loadStringWithScale(posterView, bigVideoItem.poster.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
            .execute();
        titleMaskView.setTitleAndNormalColor(bigVideoItem.poster.poster.firstLine, R.color.white);

        if (CollectionUtils.size(bigVideoItem.poster.decorList) == 0) {
            // INVISIBLE keeps the label's layout space while it has no decorations.
            UIHelper.setViewVisibility(posterMarkLabel, View.INVISIBLE);
        } else {
            UIHelper.setViewVisibility(posterMarkLabel, View.VISIBLE);
            ArrayList<MarkLabel> markLabelArray = ONAViewHelper.buildDecorList(bigVideoItem.poster.decorList);
            posterMarkLabel.setLabelAttr(markLabelArray);
        }
        // Binding new data also clears a finish overlay left over from an earlier item.
        hidePlayFinishView();
        if (this.mBigVideoViewType == BigVideoViewType.DEFAULT) {
            ReportCenter.getReportProvider().setElementId(posterView, "cover_video");
        }
    }

    public void setShapeType(String shapeType) {
        this.shapeType = shapeType;
        // The style is reapplied at once, so the margins and text size follow each shapeType
        // change.
        updateViewStyle();
    }

    private void updateViewStyle() {
        // 更新 title、图标播放位置
        if (!TextUtils.isEmpty(shapeType) && shapeType.equals("1")) {
            // 设置 title 位置（左、top、右、bottom）
            UIHelper.setMargins(titleMaskView.getTitleView(), AppUtils.dip2px(8), AppUtils.dip2px(8), AppUtils.dip2px(8), 0);
            // 播放图标
            UIHelper.setMargins(iconPlayVideo, AppUtils.dip2px(8), 0, 0, AppUtils.dip2px(8));
            // Shape type "1" uses 8 dp margins and size 16; any other value, including empty, uses
            // 16 dp margins and size 18.
            titleMaskView.getTitleView().setTextSize(16);
        } else {
            // 设置 title 位置（左、top、右、bottom）
            UIHelper.setMargins(titleMaskView.getTitleView(), AppUtils.dip2px(16), AppUtils.dip2px(8), AppUtils.dip2px(16), 0);
            // 播放图标
            UIHelper.setMargins(iconPlayVideo, AppUtils.dip2px(16), 0, 0, AppUtils.dip2px(16));
            titleMaskView.getTitleView().setTextSize(18);
        }
    }

    public void setFavorite(FavoriteItem item) {
        this.mFavoriteItem = item;
    }

    public void setFollowInfoWrapper(FollowEntry follow) {
        this.mFollowInfoWrapper = follow;
    }

    @Override
    public View getPlayFollowView() {
        // The card itself is returned as the view the player follows.
        return this;
    }

    @Override
    public void setPlayableItem(PlayableCard playableItem) {
        // This is the item passed to playWithParams and checked by isSameSource on click.
        this.mPlayableItem = playableItem;
    }

    @Override
    public void setPlayerApi(ZalreZoApi zalreZoApi) {
        // Until this is set, clicks launch nothing and the launch methods only update views and
        // flags.
        this.mZalreZoApi = zalreZoApi;
    }

    public void setShareItem(ShareItem shareItem) {
        this.mShareItem = shareItem;
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        this.mOnPlayClickListener = listener;
    }

    // 播放开始时，同步播放器的圆角
    public void onPlayStart() {
        // Unlike event 112, this resends the corners for every shape type.
        setPlayerVideoRound();
    }

}
