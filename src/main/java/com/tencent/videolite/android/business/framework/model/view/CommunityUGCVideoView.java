/*
 * Shows one community video post in a feed: a poster with a corner label inside a wrapper, sized
 * by the video's aspect class and wired to clicks, reports and an injected player API. setData
 * stores the item, picks directionType, loads the poster and sets margins and radius; onMeasure
 * then uses directionType to size containerView. Poster clicks are gated by the status set through
 * setStatus and end in a toast, a dispatched action or a play request. setPlayerApi and
 * setPlayableItem must run before playback, and player events come back through onPlayEvent, which
 * replays, jumps or switches to vertical full screen.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommonCommunityCard;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentLiteVideoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import app.ai.digest.markdown.PageReporter2;
import app.ai.digest.markdown.PlayerFlags;
import n.z.h0.a.v2.report.ReportCenter;
import app.gesture.MagicWindowHelper;
import app.feed.player.detail.ZalreZoApi;
import app.player.core.PlayerCommand;
import app.player.core.PlayerEvent;
import app.player.playable.PlayableCard;
import app.zalrezo.util.PlayerScreenUtils2;
import app.image.request.ImageRequestBuilder2;
import app.route.SchemeRouter;
import app.split.SplitScreenHelper;

public class CommunityUGCVideoView extends RelativeLayout implements CommunityPlayView {
    public static final String TAG = "CommunityUGCVideoView";
    public ONACommunityComponentLiteVideoItem onaCommunityComponentVideoItem;
    /**
     * Radius set by setPosterRoundRadius; launchPlay and onPlayStart pass it in the feed callback
     * command so the player can match the poster's corners.
     */
    public float mPosterRoundRadius;
    public LiteImageView poster_view;
    public MarkLabelView poster_marklabel;
    public ViewGroup containerView;
    public ViewGroup containerWrap;
    public ImageView icon_play_video;
    public ZalreZoApi mZalreZoApi;
    public PlayableCard mPlayableItem;
    public static final float SIZE_RATIO = 1.7777778f; // 16:9

    public static final int PORTRAIT_SW_TYPE = 1;
    public static final int HORIZONTAL_TYPE = 2;
    public static final int PORTRAIT_LW_TYPE = 3;
    /**
     * Stays -1 until setData sees a non-null videoInfo; with -1 onMeasure falls through to the
     * default RelativeLayout measurement and setPosterViewMargin changes nothing.
     */
    public int directionType = -1;
    public String mPostId;
    public Action mAction;
    public CommonCommunityCard commonCommunityCard;
    /**
     * Values 1, 2 and 3 are reported as "uploading", "verifying" and "upload_failed" and block
     * playback with a toast; any other value lets a poster click go on to play.
     */
    public int status;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public interface OnPlayClickListener {
        boolean canClick();

        void onClick();
    }

    public OnPlayClickListener mOnPlayClickListener;

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        this.mOnPlayClickListener = listener;
    }

    public void setAction(Action mAction) {
        this.mAction = mAction;
    }

    public void setContent(CommonCommunityCard commonCommunityCard) {
        this.commonCommunityCard = commonCommunityCard;
    }

    public void setPostId(String mPostId) {
        this.mPostId = mPostId;
    }

    public CommunityUGCVideoView(Context context) {
        super(context);
        init(context);
    }

    public CommunityUGCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityUGCVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflates the layout into this view and caches its children, so every constructor must call
     * it before setData, onMeasure or any click touches those fields.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_community_video, this, true);
        poster_view = findViewById(R.id.poster_view);
        containerView = findViewById(R.id.container_view);
        containerWrap = findViewById(R.id.container_id);
        poster_marklabel = findViewById(R.id.poster_marklabel);
        icon_play_video = findViewById(R.id.icon_play_video);
        poster_view.setOnClickListener(mOnClickListener);
        poster_view.setBackgroundColor(Color.BLACK);
        containerWrap.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onaCommunityComponentVideoItem != null && onaCommunityComponentVideoItem.isForward) {
                    reportForward(v);
                } else if (onaCommunityComponentVideoItem != null) {
                    reportInvalidCardClick(getStatus());
                    reportClick(v);
                }
                // Runs after the report branch on every wrapper click, whether or not an item is
                // bound.
                ActionUtils.dispatchAction(getContext(), mAction);
            }
        });
    }

    /**
     * Parses the bound card's impression report params; returns null when no card or impression is
     * set, and callers check for null before using the map.
     */
    private Map<String, String> getReport() {
        if (commonCommunityCard != null && commonCommunityCard.impression != null) {
            return ImpressionHelper.parseReportParams(commonCommunityCard.impression.reportParams);
        }

        return null;
    }

    /**
     * Binds the card's impression to the clicked view only when getReport found report params.
     */
    private void reportClick(View v) {
        if (getReport() != null) {
            ImpressionHelper.bindImpressionToView(v, commonCommunityCard.impression);
        }

    }

    /**
     * Tags the view as "forward_object" with an empty parameter map.
     */
    private void reportForward(View v) {
        Map<String, String> map = new HashMap<>();
        ReportCenter.getReportProvider().setElementId(v, "forward_object");
        ReportCenter.getReportProvider().setElementParams(v, map);

    }

    /**
     * Maps status 1, 2 and 3 to a state string; for any other status the map stays empty and
     * nothing is reported. Example: status 2 reports "toast_post_unavailable" with state
     * "verifying" on the current page.
     */
    private void reportInvalidCardClick(int status) {
        Map<String, Object> maps = new HashMap<>();
        if (status == 1) {
            maps.put("state", "uploading");
        } else if (status == 2) {
            maps.put("state", "verifying");
        } else if (status == 3) {
            maps.put("state", "upload_failed");
        }
        if (maps.size() > 0) {
            PageReporter2.reportImpressionWithParams("toast_post_unavailable", ReportCenter.getCurPageId(), maps);
        }

    }

    /**
     * String concatenation turns a null mPostId or vid into the text "null" rather than leaving
     * the key out; vid is added only when videoInfo is present.
     */
    private void reportUgcView(View view) {
        Map<String, String> maps = new HashMap<>();
        maps.put("object_id", "" + mPostId);
        maps.put("vuserid", KvConfig.userId.get());
        if (onaCommunityComponentVideoItem != null && onaCommunityComponentVideoItem.videoInfo != null) {
            maps.put("vid", "" + onaCommunityComponentVideoItem.videoInfo.vid);
        }
        ReportCenter.getReportProvider().setElementId(view, "circle_vid");
        ReportCenter.getReportProvider().setElementParams(view, maps);
    }

    /**
     * Builds a nested click payload: udf_kv holds eid "circle_vid" and cur_pg, which holds ref_pg
     * with the previous page id, the page depth, the current page id and any impression params;
     * the common report params are merged in at the top level.
     */
    private void reportVideoClick() {
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", "circle_vid");
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> curPage = new HashMap<>();
        Map<String, Object> refPage = new HashMap<>();
        refPage.put("pgid", ReportCenter.getPrePageId());
        curPage.put("ref_pg", refPage);
        curPage.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPage.put("pgid", "" + ReportCenter.getCurPageId());
        if (getReport() != null) {
            curPage.putAll(getReport());
        }
        udfKv.put("cur_pg", curPage);
        params.put("udf_kv", udfKv);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportUserEvent("clck", params, "");
    }

    /**
     * True when interceptSmoothPlay says so, or when the item's action URL exists and does not
     * contain "PortraitDetailActivity"; onPosterClick then dispatches the action instead of
     * playing in the feed.
     */
    private boolean doJumpIfNeed() {
        boolean doJump = false;
        if (interceptSmoothPlay()) {
            doJump = true;
        } else if (onaCommunityComponentVideoItem != null
                && onaCommunityComponentVideoItem.action != null
                && onaCommunityComponentVideoItem.action.url != null
                && !onaCommunityComponentVideoItem.action.url.contains("PortraitDetailActivity")) {
            doJump = true;
        }
        return doJump;
    }

    /**
     * In a full-screen context this always intercepts. Otherwise it intercepts only when the item
     * has no videoInfo or an empty vid and still has a non-empty action URL, because without a vid
     * there is nothing to play inline.
     */
    private boolean interceptSmoothPlay() {
        if (PlayerScreenUtils2.isFullScreenContext(getContext())) {
            return true;
        }
        if (onaCommunityComponentVideoItem != null
                && (onaCommunityComponentVideoItem.videoInfo == null
                ||(onaCommunityComponentVideoItem.videoInfo != null
                && TextUtils.isEmpty(onaCommunityComponentVideoItem.videoInfo.vid)))) {
            if (onaCommunityComponentVideoItem.action != null
                    && !TextUtils.isEmpty(onaCommunityComponentVideoItem.action.url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Poster click: it reports first. Forwarded items go straight to onPosterClick; for other
     * items the status decides between a toast and play.
     */
    public OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            reportUgcView(v);
            if (onaCommunityComponentVideoItem != null && onaCommunityComponentVideoItem.isForward) {
                onPosterClick();
            } else {
                int status = getStatus();
                reportInvalidCardClick(status);
                if (status == 1) {
                    ToastHelper.showShortToastRes(getContext(), R.string.ugc_upload_tip);
                } else if (status == 2) {
                    ToastHelper.showShortToastRes(getContext(), R.string.ugc_no_stop_tip);
                } else if (status == 3) {
                    ToastHelper.showShortToastRes(getContext(), R.string.ugc_fail_tip);
                } else {
                    // Playable card type 5 is neither played nor dispatched from here; the
                    // setPlayableItem value must be set before this runs.
                    if (mPlayableItem.getPlayableCardType() != 5) {
                        onPosterClick();
                    }

                }
            }
        }
    };

    /**
     * Either dispatches the item's action or starts feed playback through the player API.
     */
    private void onPosterClick() {
        if (onaCommunityComponentVideoItem != null && doJumpIfNeed()) {
            ActionUtils.dispatchAction(getContext(), onaCommunityComponentVideoItem.action);
        } else {
            launchPlay();
        }

    }

    /**
     * True once a player API is injected and reports it is not loading; onPlayEvent uses this to
     * allow the vertical full-screen switch.
     */
    private boolean isPortraitSwStyle() {
        return mZalreZoApi != null && !mZalreZoApi.isLoading();
    }

    private void jumpPortraitActivity() {
        if (onaCommunityComponentVideoItem == null) {
            return;
        }
        ActionUtils.dispatchAction(getContext(), onaCommunityComponentVideoItem.action);
    }

    /**
     * Skips the call when no player API is set or it already holds this card, so a second tap does
     * not restart the same video; otherwise it forces play with source 0.
     */
    private void launchPlay() {
        if (mZalreZoApi != null && !mZalreZoApi.isSameSource(mPlayableItem)) {
            launchPlay(0, false);
        }
    }

    /**
     * Returns only the spec size; the mode is read and then dropped.
     */
    private int measureWidth(int widthMeasureSpec) {
        MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        return widthSize;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int atMost = MeasureSpec.getMode(MeasureSpec.AT_MOST);
        int width = measureWidth(widthMeasureSpec);
        // Caps the width at the context's short side, so in landscape the card is sized as if in
        // portrait.
        width = Math.min(width, UIHelper.getContextShortSide(getContext()));
        // In a magic-window context the cap is undone and the raw spec width is used.
        if (MagicWindowHelper.isMagicWindow(getContext())) {
            width = measureWidth(widthMeasureSpec);
        }
        int height = 0;
        if (directionType == PORTRAIT_SW_TYPE) {
            // Takes a third of the width less 32 dp of side padding, adds 5 dp, and divides by 9
            // to get one unit; the container is 9 by 16 units. Example: width 1080 px with dp
            // giving 96 and 15 px gives (1080-96)/3+15=343, so the unit is 38 and the container is
            // 342x608.
            int ugcVideoWidth = (int) (((width
                    - UIHelper.dpToPx(getContext(), 16f * 2f)) * 1.0f / 3 + UIHelper.dpToPx(getContext(), 5f)) / 9f);
            setParams(ugcVideoWidth * 9, ugcVideoWidth * 16);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, atMost),
                    MeasureSpec.makeMeasureSpec(ugcVideoWidth * 16, atMost));
        } else if (directionType == HORIZONTAL_TYPE) {
            // Subtracts 32 dp for the margins and divides by 16:9. Example: 1080 px with 96 px of
            // margin gives 984/1.7777778, so the height is 553.
            height = (int) ((width - AppUIUtils.dip2px(32f)) / SIZE_RATIO);
            setParams(width, height);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, atMost),
                    MeasureSpec.makeMeasureSpec(height, atMost));
        } else if (directionType == PORTRAIT_LW_TYPE) {
            // The poster takes about 66% of the width at 9:16. Example: 1080 px gives a poster
            // width of 711 and a height of 1264.
            int posterWidth = (int) (width * 0.6586667f);
            height = (int) (posterWidth * SIZE_RATIO);
            setParams(posterWidth, height);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, atMost),
                    MeasureSpec.makeMeasureSpec(height, atMost));
        } else {
            // No direction was chosen, so the container is left unsized.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    private void setParams(int width, int height) {
        UIHelper.setLayoutSize(containerView, width, height);
    }

    /**
     * Portrait types get only a left margin; the horizontal type gets equal left and right
     * margins; any other type leaves the margins unchanged.
     */
    public void setPosterViewMargin(int margin, int type) {
        if (type == PORTRAIT_SW_TYPE || type == PORTRAIT_LW_TYPE) {
            UIHelper.setMargins(containerView, margin, 0, 0, 0);
        } else if (type == HORIZONTAL_TYPE) {
            UIHelper.setMargins(containerView, margin, 0, margin, 0);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setData(Object object) {
        // The cast needs an ONACommunityComponentLiteVideoItem or null; a null item is stored and
        // then returns early, leaving the old poster and directionType in place.
        ONACommunityComponentLiteVideoItem dataObj = (ONACommunityComponentLiteVideoItem) object;
        onaCommunityComponentVideoItem = dataObj;
        if (dataObj == null) {
            return;
        }
        if (dataObj.poster != null && dataObj.poster.poster != null && dataObj.poster.poster.impression != null) {
            ImpressionHelper.bindImpressionToView(poster_view, dataObj.poster.poster.impression);
        }
        if (onaCommunityComponentVideoItem.videoInfo != null) {
            // A streamRatio of exactly 0 is a single-column portrait. Above 1 it is horizontal.
            // Otherwise isLargeVertical picks the large portrait, else the single-column one.
            // Example: 0.5625 with isLargeVertical true gives PORTRAIT_LW_TYPE.
            if (onaCommunityComponentVideoItem.videoInfo.streamRatio == 0.0f) {
                //0.0f是竖版单列
                directionType = PORTRAIT_SW_TYPE;
            } else if (onaCommunityComponentVideoItem.videoInfo.streamRatio > 1.0f) {
                directionType = HORIZONTAL_TYPE;
            } else if (onaCommunityComponentVideoItem.isLargeVertical) {
                directionType = PORTRAIT_LW_TYPE;
            } else {
                directionType = PORTRAIT_SW_TYPE;
            }
        }
        // Loads the poster image with the placeholder shown while loading and on error; the image
        // itself is fitted centered.
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .loadStringWithScale(poster_view, onaCommunityComponentVideoItem.poster.poster.imageUrl, ImageView.ScaleType.FIT_CENTER)
                .execute();
        // 设置内角标
        if (CollectionUtils.size(onaCommunityComponentVideoItem.poster.decorList) == 0) {
            // An empty or missing decor list hides the label with INVISIBLE, so it still keeps its
            // layout space.
            UIHelper.setViewVisibility(poster_marklabel, View.INVISIBLE);
        } else {
            UIHelper.setViewVisibility(poster_marklabel, View.VISIBLE);
            ArrayList<MarkLabel> buildDecorList = ONAViewHelper.buildDecorList(onaCommunityComponentVideoItem.poster.decorList);
            poster_marklabel.setLabelAttr(buildDecorList);
        }

        // The radius must be set here before playback, because launchPlay and onPlayStart read
        // mPosterRoundRadius.
        setPosterRoundRadius(AppUIUtils.dip2px(6f));
        setPosterViewMargin(AppUIUtils.dip2px(16f), directionType);

        // Forwarded posts get a grey wrapper background and others get white, which separates a
        // forward from the original post.
        setBackgroundColor(dataObj.isForward);
    }

    private void setBackgroundColor(boolean isForward) {
        if (isForward) {
            containerWrap.setBackgroundColor(getResources().getColor(R.color.color_f5f6f9));
        } else {
            containerWrap.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Clips the label and poster to the same rounded rectangle so their corners line up.
     */
    public void setPosterRoundRadius(float radius) {
        mPosterRoundRadius = radius;
        UIHelper.setRoundRectOutline(poster_marklabel, radius);
        UIHelper.setRoundRectOutline(poster_view, radius);
    }

    public View getPlayView() {
        return containerView;
    }

    /**
     * Returns whether the play request went ahead, which is true even when no player API is set.
     */
    public boolean launchPlay(int source, boolean isAutoPlay) {
        boolean isCompulsory = (source == 0);
        // Source 0 always plays; sources 1 and 2 from player events play only while PlayerFlags
        // reports playback suppressed.
        if (isCompulsory || PlayerFlags.isPlaybackSuppressed()) {
            HashMap<String, Object> params = new HashMap<>();
            PlayerFlags.putPlaySource(params, source, isAutoPlay);
            if (mZalreZoApi != null) {
                mZalreZoApi.setVisible(false);
                mZalreZoApi.playWithParams(mPlayableItem, params);
            }
            // Only a forced play turns auto-play off.
            if (isCompulsory) {
                PlayerFlags.setAutoPlayEnabled(false);
            }
            if (mZalreZoApi != null) {
                mZalreZoApi.setFeedCallback(PlayerCommand.obtain(4, mPosterRoundRadius));
            }
            return true;
        }
        return false;
    }

    @Override
    public View getPlayView(ViewGroup parentView) {
        return getPlayView();
    }

    @Override
    public View getPlayFollowView() {
        return getPlayView();
    }

    /**
     * Sends the same rounded-corner command as launchPlay once the player reports a start.
     */
    public void onPlayStart() {
        if (mZalreZoApi != null) {
            mZalreZoApi.setFeedCallback(PlayerCommand.obtain(4, mPosterRoundRadius));
        }
    }

    @Override
    public void setPlayerApi(ZalreZoApi playerApi) {
        mZalreZoApi = playerApi;
    }

    @Override
    public void setPlayableItem(PlayableCard item) {
        mPlayableItem = item;
    }

    /**
     * Dispatches on raw event type codes. Types 106 and 8 retry play with sources 1 and 2, type 7
     * opens a vertical view, and type 104 either jumps or restores the feed player.
     */
    @Override
    public void onPlayEvent(PlayerEvent event) {
        if (event.getType() == 106) {
            launchPlay(1, false);
        } else if (event.getType() == 8) {
            launchPlay(2, false);
        } else if (event.getType() == 7) {
            // Split-screen support takes priority over the in-place vertical switch; in that case
            // the item's action is dispatched instead.
            if (SplitScreenHelper.isSplitSupported(getContext())) {
                jumpPortraitActivity();
            } else if (isPortraitSwStyle()) {
                toVerticalFullScreen();
                if (mZalreZoApi != null && mZalreZoApi.getPlayerContext() != null &&
                        mZalreZoApi.getPlayerContext().getPlayerContainerView() != null) {
                    // Reports the click on the player container view only after the vertical
                    // switch and only when that view exists.
                    reportView(mZalreZoApi.getPlayerContext().getPlayerContainerView());
                }
            }

        } else if (event.getType() == 104) {
            // In a full-screen context the item's action is dispatched; otherwise sound is
            // restored and the feed player view is cleared.
            if (PlayerScreenUtils2.isFullScreenContext(getContext())) {
                jumpPortraitActivity();
            } else {
                showPortraitDetailFragment();
            }
        }
    }

    /**
     * Clears the view's element params before tagging it "circle_vid" and sending a "clck" event
     * with the post id, user id and, if present, the vid.
     */
    private void reportView(View view) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("object_id", "" + mPostId);
        maps.put("vuserid", KvConfig.userId.get());
        if (onaCommunityComponentVideoItem != null && onaCommunityComponentVideoItem.videoInfo != null) {
            maps.put("vid", "" + onaCommunityComponentVideoItem.videoInfo.vid);
        }

        ReportCenter.getReportProvider().setElementParams(view, new HashMap<String, Object>());
        ReportCenter.getReportProvider().setElementId(view, "circle_vid");
        ReportCenter.getReportProvider().reportEvent("clck", view, maps);
    }


    /**
     * Unmutes the current player and clears the feed player view.
     */
    private void showPortraitDetailFragment() {
        if (mZalreZoApi != null) {
            if (mZalreZoApi.getPlaySession() != null && mZalreZoApi.getPlaySession().getPlayer() != null) {
                Player player = (Player) mZalreZoApi.getPlaySession().getPlayer();
                if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getMediaPlayerApi() != null) {
                    player.getPlayerContext().getMediaPlayerApi().setOutputMute(false);
                }
            }

            mZalreZoApi.clearPlayerView();
        }
    }

    /**
     * Opens the portrait detail page for high-quality videos, otherwise rebuilds the
     * running session or starts a new play.
     */
    private void toVerticalFullScreen() {
        // Only onPlayEvent calls this, and only after isPortraitSwStyle() returned true, so
        // mZalreZoApi is non-null here even though this first branch does not check it.
        if (mZalreZoApi.getPlayerContext() != null && mZalreZoApi.getPlayerContext().getVideoInfo() != null
                && mZalreZoApi.getPlayerContext().getVideoInfo().isVodHighQuality() &&
                !TextUtils.isEmpty(mZalreZoApi.getPlayerContext().getVideoInfo().getVid())) {


            // Builds a fresh action that carries the player's current vid as a query parameter and
            // dispatches it from the player's activity.
            Action action = new Action();
            action.url = "zalnetia://pelvania.com/PortraitDetailActivity?vid=" + mZalreZoApi.getPlayerContext().getVideoInfo().getVid();
            ActionUtils.dispatchAction(mZalreZoApi.getPlayerContext().getActivity(), action);

        } else if (mZalreZoApi != null && mZalreZoApi.getPlaySession() != null && mZalreZoApi.isSameSource(mPlayableItem)
                && (mZalreZoApi.getPlaySession().isPausing() || mZalreZoApi.getPlaySession().isPlaying())) {
            if (onaCommunityComponentVideoItem != null && onaCommunityComponentVideoItem.action != null
                    && !TextUtils.isEmpty(onaCommunityComponentVideoItem.action.url)) {
                String url = onaCommunityComponentVideoItem.action.url;
                // Copies serverFrom from the item's action URL into the player's video info only
                // when the query has that key and video info exists.
                Map<String, String> maps = SchemeRouter.parseQueryParams(Uri.parse(url));
                String serverFrom = null;
                if (maps != null && maps.containsKey("serverFrom")) {
                    if (mZalreZoApi.getPlayerContext() != null && mZalreZoApi.getPlayerContext().getVideoInfo() != null) {
                        serverFrom = maps.get("serverFrom");
                        mZalreZoApi.getPlayerContext().getVideoInfo().setServerFrom(serverFrom);
                    }
                }
            }
            // The same source is already playing or paused, so the running session is switched to
            // vertical in place rather than restarted. Any serverFrom copied above is carried into the rebuilt
            // session.
            mZalreZoApi.getPlaySession().syncPlayerState();
        } else {
            launchPlay(0, false);
        }
    }

}
