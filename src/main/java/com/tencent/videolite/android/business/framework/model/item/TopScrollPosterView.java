/*
 * A feed card for a horizontal scroller that shows a poster image, a mark label, a title, an
 * optional live TV program strip and an optional live-reservation widget, and that can host a
 * small inline player over the poster. setData binds a TopScrollSingleModel in a fixed order: it
 * refreshes live channel info, loads the image, sizes the card to half the screen width, then
 * calls setBook, which lazily inflates the reservation widget. The host wires the player through
 * setPlayableItem and setPlayerApi before calling launchPlay or stopPlay, and launchPlay reads
 * mModel, so setData must run first. Each method first asks PatchRedirectCenter for a redirector
 * and, if one is returned, hands the call to it instead of running its own body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.framework.model.view.BaseHomeLiveCardBookView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.framework.utils.TVProgramPollManager;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerRoundInfo;

import java.util.List;

import common.imaging.pipeline.core.ImageManager;
import app.image.request.ImageRequestBuilder2;
import common.app.module.core.image.preload.ImagePreloader;
import app.player.playable.PlayableCard;
import common.app.module.core.player.params.PlayerParams;
import common.app.module.core.ui.item.card.PlayableView;
import common.app.module.core.ui.item.util.ItemUtils;
import app.gesture.ScreenUtils;
import common.app.module.core.feedplayer.FeedSmallPlayerApi;
import common.app.module.core.feedplayer.PlayerHost;

/**
 * Acts both as a bindable feed item and as a player host, so one instance owns the bound model and
 * the player handles given to it.
 */
public class TopScrollPosterView extends LinearLayout implements PlayableView, PlayerHost {

    public static final String TAG = "TopScrollPosterView";

    public ViewGroup container;
    public ViewGroup posterContainer;
    public LiteImageView ivPoster;
    public MarkLabelView posterMarklabel;
    public AutoSplitTextView title;
    public TVProgramContainerView tvProgramContainerView;

    /**
     * Null until setData receives a TopScrollSingleModel; updatePosition checks for null, but
     * setBook, launchPlay, updateLiveCardBookStatus and onProgramDataUpdate dereference it
     * directly.
     */
    public TopScrollSingleModel mModel;

    /**
     * Set by the host through setPlayableItem and passed unchanged to the player in launchPlay.
     */
    public PlayableCard playableSmallItem;
    public FeedSmallPlayerApi mFeedSmallPlayerApi;
    /**
     * Inflated at most once, from the stub that matches roundedCorners on the first bound model
     * with reservation info; after that the same view is reused for every later model and only
     * hidden or shown.
     */
    public BaseHomeLiveCardBookView liveCardBookView;
    public ViewStub liveBookContainerStub;
    public ViewStub liveBookContainerRoundStub;

    /**
     * Pixel sizes computed once at class load from dp values; DP16 and DP4 set the title margins
     * in updatePosition.
     */
    public static int DP4;
    public static int DP16;
    public static int DP2;
    static {
        // When a redirector is returned, the dp fields keep their default of 0 unless the
        // redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3544, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20);
        } else {
            DP16 = AppUtils.dip2px(16);
            DP4 = AppUtils.dip2px(4);
            DP2 = AppUtils.dip2px(2);
        }
    }

    /**
     * Every constructor runs the matching LinearLayout constructor and then init, so all child
     * references exist before any data is bound.
     */
    public TopScrollPosterView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3544, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        init(context);
    }

    public TopScrollPosterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3544, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        init(context);
    }

    public TopScrollPosterView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3544, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        init(context);
    }

    public TopScrollPosterView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3544, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs, Integer.valueOf(defStyleAttr),
                    Integer.valueOf(defStyleRes));
            return;
        }
        init(context);
    }

    /**
     * Inflating with attachToRoot true puts the layout's views directly inside this vertical
     * LinearLayout; the findViewById results are cached in the public fields that setData and the
     * other methods use without null checks.
     */
    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3544, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context);
            return;
        }
        this.setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.item_top_scroll_poster, this, true);
        container = (ViewGroup) findViewById(R.id.scroll_poster_layout);
        posterContainer = (ViewGroup) findViewById(R.id.poster_container);
        ivPoster = (LiteImageView) findViewById(R.id.scroll_poster_view);
        posterMarklabel = (MarkLabelView) findViewById(R.id.scroll_poster_marklabel);
        title = (AutoSplitTextView) findViewById(R.id.first_text_view);
        liveBookContainerStub = (ViewStub) findViewById(R.id.live_book_container);
        liveBookContainerRoundStub = (ViewStub) findViewById(R.id.live_book_container_round);
        tvProgramContainerView = (TVProgramContainerView) findViewById(R.id.tv_program_container_view);
    }

    /**
     * Chooses the rounded or square reservation stub from mModel.roundedCorners. A ViewStub can
     * only be inflated once, so inflation happens only while liveCardBookView is still null.
     */
    private void setBook() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3544, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        if (mModel.mOriginData.reservInfo != null) {
            if (mModel.roundedCorners) {
                if (liveCardBookView == null && liveBookContainerRoundStub != null) {
                    liveCardBookView = (BaseHomeLiveCardBookView) liveBookContainerRoundStub.inflate();
                }
            } else {
                if (liveCardBookView == null && liveBookContainerStub != null) {
                    liveCardBookView = (BaseHomeLiveCardBookView) liveBookContainerStub.inflate();
                }
            }
            if (liveCardBookView != null) {
                // The callback reads mModel each time it is asked, so it reports the impression of
                // whatever model is bound at that moment, and null when the model, its data or its
                // poster is missing.
                liveCardBookView.setImpressionCb(new BaseHomeLiveCardBookView.ImpressionCb() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3542, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, TopScrollPosterView.this);
                        }
                    }

                    @Override
                    public Impression getImpression() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3542, (short) 2);
                        if (redirector != null) {
                            return (Impression) redirector.redirect((short) 2, this);
                        }
                        if (mModel == null || mModel.mOriginData == null || mModel.mOriginData.poster == null) {
                            return null;
                        }
                        return mModel.mOriginData.poster.impression;
                    }
                });
                liveCardBookView.setVisibility(View.VISIBLE);
                // Reservation info is set first and the cached book status is applied afterwards
                // through updateLiveCardBookStatus, which looks it up by this item's book id.
                liveCardBookView.setLiveReservationInfo(mModel.mOriginData.reservInfo, false);
                updateLiveCardBookStatus();
            }
        } else {
            // Hidden rather than removed, so a recycled card bound to an item without reservation
            // info does not keep showing the previous item's widget.
            if (liveCardBookView != null) {
                liveCardBookView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hands the player host the poster container rather than the whole card; that container is the
     * area sized to width × 0.559 in setData.
     */
    @Override
    public View getPlayFollowView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3544, (short) 8);
        if (redirector != null) {
            return (View) redirector.redirect((short) 8, this);
        }
        return posterContainer;
    }

    @Override
    public void setData(Object data, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3544, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, data, Integer.valueOf(position), payloads});
            return;
        }
        if (!(data instanceof TopScrollSingleModel)) {
            return;
        }

        mModel = ((TopScrollSingleModel) data);

        if (mModel.hasLiveData()) {
            mModel.updateModel(TVProgramPollManager.getInstance().getChannelInfo(mModel.mOriginData.poster.itemInfo.itemId));
        }
        // The model's line limit is applied before the text is bound.
        title.setLines(mModel.maxLine);
        // The mark label is shown only for a non-empty decor list; a null or empty list hides it.
        if (mModel.mOriginData.decorList != null && !mModel.mOriginData.decorList.isEmpty()) {
            posterMarklabel.setVisibility(View.VISIBLE);
            posterMarklabel.setLabelAttr(ONAViewHelper.buildDecorList(mModel.mOriginData.decorList));
        } else {
            posterMarklabel.setVisibility(GONE);
        }
        UIHelper.setRoundRectOutline(posterMarklabel, AppUtils.dip2px(6));

        // For items with an itemId, the cached image for the poster URL is evicted first, so the
        // request below fetches it again instead of serving the cached copy.
        if (mModel.mOriginData.poster.itemInfo != null && !TextUtils.isEmpty(mModel.mOriginData.poster.itemInfo.itemId)) {
            Uri uri = Uri.parse(mModel.mOriginData.poster.imageUrl);
            ImageManager.getInstance().getImageCache().evict(uri);
        }
        // The image is center-cropped with 6dp corners for rounded cards and none otherwise; the
        // placeholder and error images use the same drawable, stretched to fit.
        ImageRequestBuilder2.create().loadStringWithScale(ivPoster, mModel.mOriginData.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setRoundedCorners(AppUtils.dip2px(mModel.roundedCorners ? 6 : 0)).execute();
        // The outline clip uses the same radius as the image request, so the poster view's corners
        // match the loaded image.
        UIHelper.setRoundRectOutline(ivPoster, AppUtils.dip2px(mModel.roundedCorners ? 6 : 0));
        ONAViewHelper.bindTextInfo(title, mModel.mOriginData.poster.firstLine, R.color.black);
        title.setIncludeFontPadding(true);
        // Two cards fit across the screen after side spacing. For example, on a 1080px screen at
        // density 3, rounded cards get (1080 − 120) / 2 = 480px, and square cards get (1080 − 57)
        // / 2 = 511px, because integer division drops the half.
        int width = (ScreenUtils.getScreenWidth());
        if (mModel.roundedCorners) {
            width = (width - AppUIUtils.dip2px(40)) / 2;
        } else {
            width = (width - AppUIUtils.dip2px(19)) / 2;
        }
        UIHelper.setLayoutSize(container, width, -100);
        // Poster height is width × 0.559, truncated: 480 gives 268px and 511 gives 285px. The mark
        // label uses the same box so that it overlays the poster exactly.
        UIHelper.setLayoutSize(posterContainer, width, (int) (width * 0.559f));
        UIHelper.setLayoutSize(posterMarklabel, width, (int) (width * 0.559f));
        // A maxHeight of -1 means the title keeps its layout height.
        if (mModel.maxHeight != -1) {
            UIHelper.setLayoutSize(title, -100, mModel.maxHeight);
        }
        // The program strip gets the channel info that updateModel refreshed above; items without
        // live data hide it.
        if (mModel.hasLiveData()) {
            tvProgramContainerView.setChannelInfo(mModel.tvChannelInfo);
        } else {
            UIHelper.setViewVisibility(tvProgramContainerView, GONE);
        }
        // Runs last because it reads mModel.roundedCorners and reservInfo from the model just
        // bound.
        setBook();
    }

    @Override
    public void setPlayableItem(PlayableCard item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3544, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, item);
            return;
        }
        playableSmallItem = item;
    }

    @Override
    public void setPlayerApi(FeedSmallPlayerApi playerApi) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3544, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, playerApi);
            return;
        }
        mFeedSmallPlayerApi = playerApi;
    }

    /**
     * Does nothing without a player API. Otherwise it sets the player's status, starts the
     * playable item given by setPlayableItem, then sends round-corner parameters matching the
     * poster radius. mModel must already be bound.
     */
    public void launchPlay(int playActSource) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3544, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, playActSource);
            return;
        }
        if (mFeedSmallPlayerApi != null) {
            if (mFeedSmallPlayerApi.getPlayerContext() != null) {
                mFeedSmallPlayerApi.getPlayerContext().getPlayerInfo().setStatusIn(2);
            }
            mFeedSmallPlayerApi.play(playableSmallItem, null);
            // Refreshing the player view and layout is posted to this view's message queue, so it
            // runs after play() returns and the current pass finishes. Any exception is only
            // logged, so a failed refresh never escapes the posted task.
            post(() -> {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3544, (short) 17);
                if (redirector1 != null) {
                    redirector1.redirect((short) 17, this);
                    return;
                }
                try {
                    if (mFeedSmallPlayerApi != null) {
                        mFeedSmallPlayerApi.updatePlayerView();
                        mFeedSmallPlayerApi.updatePlayerLayout();
                    }
                } catch (Exception e) {
                    LogTools.logVerbose2("TopScrollPosterView", e.getMessage());
                }
            });
            // Uses the same 6dp-or-0 radius as the poster, so the inline player's corners line up
            // with the image under it.
            mFeedSmallPlayerApi.updateParams(PlayerParams.create(16, new PlayerRoundInfo(AppUIUtils.dip2px(mModel.roundedCorners ? 6 : 0), false)));
        }
    }

    /**
     * Safe to call before any player API is set; it simply does nothing.
     */
    public void stopPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3544, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        if (mFeedSmallPlayerApi != null) {
            mFeedSmallPlayerApi.stopPlay();
        }
    }

    /**
     * Only the first card of a square-cornered row gets a 16dp leading title margin; every other
     * card, and every card in rounded rows, gets none. Top and bottom margins are always 4dp. It
     * returns early when no model is bound yet.
     */
    public void updatePosition(boolean isFirst, boolean isLast) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3544, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, new Object[]{this, Boolean.valueOf(isFirst), Boolean.valueOf(isLast)});
            return;
        }
        if (mModel == null) {
            return;
        }
        if (isFirst && !mModel.roundedCorners) {
            UIHelper.setMargins(title, DP16, DP4, 0, DP4);
        } else {
            UIHelper.setMargins(title, 0, DP4, 0, DP4);
        }
    }

    /**
     * Reads the book status for this item's book id from HomeLiveCardBookStatusCenter. mModel must
     * be bound, because the book id is computed even when no widget has been inflated.
     */
    public void updateLiveCardBookStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3544, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        String bookId = ItemUtils.getBookId(mModel.mOriginData);
        if (liveCardBookView != null) {
            liveCardBookView.setBookStatus(HomeLiveCardBookStatusCenter.getStatusById(bookId));
        }
    }

    /**
     * The time is in seconds and is forwarded as is. It does nothing when no reservation widget
     * has been inflated.
     */
    public void updateLiveStartTime(long curTimeSecond) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3544, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, curTimeSecond);
            return;
        }
        if (liveCardBookView != null) {
            liveCardBookView.updateLiveStartTime(curTimeSecond, false);
        }
    }

    /**
     * Refreshes title and poster after program data changes without a full setData. It needs a
     * bound model whose poster has non-null firstLine and itemInfo, since the log line
     * dereferences both.
     */
    public void onProgramDataUpdate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3544, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        LogTools.logVerbose2("TopScrollPosterView",
                "onProgramDataUpdate firstLine:" + mModel.mOriginData.poster.firstLine.text + " itemid:" + mModel.mOriginData.poster.itemInfo.itemId
                        + " imageUrl:" + mModel.mOriginData.poster.imageUrl);
        // The card's line limit is copied onto the text info before rebinding, so bindTextInfo
        // applies the same limit that setData set on the view.
        mModel.mOriginData.poster.firstLine.maxLines = mModel.maxLine;
        ONAViewHelper.bindTextInfo(title, mModel.mOriginData.poster.firstLine, R.color.black);
        // The image is preloaded instead of loaded through the view. Both results are posted
        // through HandlerUtils before the view is touched, because the callbacks are not assumed
        // to run on the view's thread.
        ImagePreloader.preload(mModel.mOriginData.poster.imageUrl, new ImagePreloader.Callback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3543, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, TopScrollPosterView.this);
                }
            }

            @Override
            public void onFail(String url) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3543, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this, url);
                    return;
                }
                HandlerUtils.post(() -> {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3543, (short) 5);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 5, this, url);
                        return;
                    }
                    LogTools.logVerbose2("TopScrollPosterView", "onProgramDataUpdate image preload fail: " + url);
                    // On failure the poster falls back to the same placeholder drawable that
                    // setData uses.
                    ivPoster.setImageResource(R.drawable.bg_place_holder);
                });
            }

            @Override
            public void onSuccess(Bitmap bitmap, String url) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3543, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, bitmap, url);
                    return;
                }
                HandlerUtils.post(() -> {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3543, (short) 6);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 6, this, url, bitmap);
                        return;
                    }
                    LogTools.logVerbose2("TopScrollPosterView", "onProgramDataUpdate image preload onSuccess: " + url);
                    // The view's controller is cleared before the preloaded bitmap is set as a
                    // plain drawable built with this view's resources.
                    ivPoster.setController(null);
                    ivPoster.setImageDrawable(
                            new BitmapDrawable(getContext().getResources(), bitmap));
                });
            }

            // Cancellation changes nothing, so the poster keeps whatever image it already showed.
            @Override
            public void onCancel(String url) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3543, (short) 4);
                if (redirector1 != null) {
                    redirector1.redirect((short) 4, this, url);
                }
            }
        });
    }
}
