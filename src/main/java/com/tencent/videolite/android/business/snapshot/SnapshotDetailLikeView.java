/*
 * Drives the like button on a snapshot detail page. bind stores the item and report extras, shows
 * or hides the container, copies the item into likeState, merges any cached like state, then draws
 * the icon and count and reports one impression. A click reports a click event, then either sends
 * a like through the like service (when logged in) or opens a login dialog and sets loginPending
 * so a later refresh sends it. The like service answers through likeListener, which matches
 * replies by id against likeState and posts UI updates through HandlerUtils. The listener is
 * registered in the constructor and removed only by release.
 */
package com.tencent.videolite.android.business.snapshot;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.like.LikeStateBean;

import java.util.HashMap;
import java.util.Map;

import login.callback.LoginResultCallback;
import app.like.core.LikeCacheBean;
import app.like.core.LikeCallback;
import app.like.core.LikeRequestBean;
import app.like.core.LikeServiceFactory;
import app.dialog.SafeClickListener;
import app.ai.digest.markdown.PageReporter2;
import app.ai.digest.markdown.ItemParamFilter;
import app.image.request.ImageRequestBuilder2;
import app.ui.util.FormatUtils;

/**
 * @desc 详情-点赞
 */
public class SnapshotDetailLikeView {
    public LikeItem likeItem;
    public Context context;

    public LottieAnimationView animationView;
    public LiteImageView iconView;
    public RelativeLayout container;
    public TextView countView;
    /**
     * Working copy of the like state handed to the like service; its id decides which service
     * callbacks this view accepts.
     */
    public LikeStateBean likeState = new LikeStateBean();
    /**
     * Makes reportExposure fire once per instance; bind never clears it, so binding a second item
     * reports no new impression.
     */
    public boolean reported = false;
    /**
     * Set when a login started from a click succeeds; refreshLiked then sends the like, and bind
     * clears it after applying an item.
     */
    public boolean loginPending = false;
    /**
     * Report parameters copied into every impression and click event and also passed through
     * ItemParamFilter.
     */
    public Map<String, Object> extras;
    /**
     * Receives results for like requests from the shared like service; each handler ignores any id
     * other than likeState.id.
     */
    public LikeCallback likeListener = new LikeCallback() {
        @Override
        public void likeSuccess(int ret, String id, long num, byte type) {
            // On success the state and count are stored on both likeState and the item, but this
            // handler posts no UI update.
            if (isSameItem(id)) {
                likeState.likeNum = num;
                likeState.state = type;
                likeItem.likeNum = num;
                likeItem.state = type;
            }
        }

        @Override
        public void likeFail(int ret, String id, long num, byte type) {
            // On failure the state and count supplied by the service are applied and the UI is
            // redrawn, so the icon shows whatever state the service reports.
            if (isSameItem(id)) {
                likeState.likeNum = num;
                likeState.state = type;
                likeItem.likeNum = num;
                likeItem.state = type;
                postLikeUpdate(type, num);
            }
        }

        @Override
        public void syncUpdateUI(int from, String id, long num, byte state) {
            if (isSameItem(id)) {
                // The animation plays only for a change to liked; both directions redraw the icon
                // and count.
                if (state == LikeStateBean.STATE_LIKE) {
                    playLikeAnimation();
                }
                postLikeUpdate(state, num);
            }
        }

        // Builds the same cache key as the outer getIconUrl, used here only to tell whether a
        // custom icon is configured.
        private String getIconUrl(byte type) {
            String url = "";
            if (likeItem != null && likeItem.likeIconInfo != null
                    && !TextUtils.isEmpty(likeItem.likeIconInfo.iconId)
                    && !TextUtils.isEmpty(likeItem.likeIconInfo.scene)) {
                url = LikeServiceFactory.getService().buildCacheKey(
                        new LikeRequestBean(
                                likeItem.likeIconInfo.iconId,
                                likeItem.likeIconInfo.scene,
                                type,
                                (byte) 0
                        )
                );
            }
            return url;
        }

        private boolean isSameItem(String id) {
            // An empty or unset id never matches, so callbacks that arrive before bind are
            // dropped.
            return likeState != null && !TextUtils.isEmpty(likeState.id) && likeState.id.equals(id);
        }

        private void playLikeAnimation() {
            // The animation is used only when no custom liked icon is configured; with a custom
            // icon only the image swap from postLikeUpdate happens.
            if (TextUtils.isEmpty(getIconUrl(LikeStateBean.STATE_LIKE))) {
                UIHelper.setViewVisibility(animationView, View.VISIBLE);
                UIHelper.setViewVisibility(iconView, View.INVISIBLE);
                animationView.setAnimation("xin.json");
                animationView.playAnimation();
                // When playback ends, the animation view is hidden and the static icon is shown
                // again, posted through HandlerUtils.
                animationView.addAnimatorListener(new AnimationUtils.SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                UIHelper.setViewVisibility(animationView, View.GONE);
                                UIHelper.setViewVisibility(iconView, View.VISIBLE);
                            }
                        });
                    }
                });
            }
        }
    };

    private void restoreLikeState() {
        // Cached state overrides the item's state, while the count only rises: item 12 with cache
        // 15 gives 15, cache 10 keeps 12, and cache -1 is ignored.
        LikeCacheBean cacheBean = LikeServiceFactory.getService().loadCacheBean(likeItem.id);
        if (cacheBean != null) {
            likeState.state = cacheBean.state;
            // firstValue is cleared whenever a cache entry exists, so the count is shown instead
            // of the item's label.
            likeState.firstValue = "";
            if (cacheBean.likeNum != -1 && cacheBean.likeNum > likeState.likeNum) {
                likeState.likeNum = cacheBean.likeNum;
            }
        }
        // Writes the merged state back to the service cache, even when no cache entry was found.
        LikeServiceFactory.getService().cacheLikeState(likeState);
    }


    /**
     * Call this when the view is discarded; otherwise the service keeps holding likeListener and,
     * through it, this view.
     */
    public void release() {
        LikeServiceFactory.getService().removeCallback(likeListener);
    }

    private void performLike() {
        // With showStyle 1 a click sends no like and opens no login.
        if (likeItem != null && likeItem.showStyle != 1) {
            if (LoginServer.getInstance().isLoggedIn()) {
                LikeServiceFactory.getService().like(context, likeState);
            } else {
                // Login success does not send the like here; it only sets loginPending, and the
                // like goes out on the next refreshLiked.
                LoginServer.getInstance().login(context, "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                    @Override
                    public void onSuccess(LoginType loginType) {
                        loginPending = true;
                    }
                });
            }
        }
    }

    private void bindLikeItem(LikeItem item) {
        // likeState.state is not copied here. It is set only when the item's state is 0, which is
        // rewritten to STATE_UNLIKE on both objects; otherwise it comes from the cache or keeps
        // its earlier value.
        likeState.id = item.id;
        likeState.type = item.type;
        likeState.from = item.from;
        likeState.likeNum = item.likeNum;
        likeState.isShow = item.isShow;
        likeState.firstValue = item.firstValue;
        if (item.state == 0) {
            likeState.state = item.state = LikeStateBean.STATE_UNLIKE;
        }
    }

    private boolean updateVisibility() {
        // Returning false makes applyLikeItem stop before any binding, drawing or reporting.
        if (likeItem == null || TextUtils.isEmpty(likeItem.id) || !likeItem.isShow) {
            UIHelper.setViewVisibility(container, View.GONE);
            return false;
        } else {
            UIHelper.setViewVisibility(container, View.VISIBLE);
        }

        return true;
    }

    public void autoLikeIfNeeded() {
        // Checks the item's state, not likeState. Because bindLikeItem turns 0 into STATE_UNLIKE,
        // a freshly bound item with state 0 qualifies.
        if (likeItem != null && likeItem.state == LikeStateBean.STATE_UNLIKE) {
            performLike();
        }
    }

    private void refreshLiked() {
        resetAnimation();
        if (likeState.state == LikeStateBean.STATE_LIKE) {
            updateLikeUI(R.drawable.like_act_close, R.color.color_d7000f, likeState.likeNum, likeState.firstValue);
        } else {
            updateLikeUI(R.drawable.like_default, R.color.c1, likeState.likeNum, likeState.firstValue);
            // This is where a like deferred by login is sent, and only while the state is still
            // unliked.
            if (loginPending && LoginServer.getInstance().isLoggedIn()) {
                LikeServiceFactory.getService().like(context, likeState);
            }
        }
    }

    private void applyLikeItem() {
        // Binding and the cache merge come before drawing so the first draw already includes the
        // cached state and count.
        if (!updateVisibility()) return;

        bindLikeItem(likeItem);
        restoreLikeState();

        // Logged-out users always see the unliked look with the item's own count and label,
        // whatever the cache holds.
        if (!LoginServer.getInstance().isLoggedIn()) {
            resetAnimation();
            updateLikeUI(R.drawable.like_default, R.color.c1, likeItem.likeNum, likeItem.firstValue);
        } else {
            refreshLiked();
        }

        reportExposure();
    }

    private void reportExposure() {
        if (!reported) {
            int state = 0;
            // The reported state is "1" only when logged in and liked, matching what the UI shows.
            if (LoginServer.getInstance().isLoggedIn() && likeState.state == LikeStateBean.STATE_LIKE) {
                state = 1;
            }

            Map<String, Object> params = new HashMap<>();
            if (extras != null && extras.size() > 0) {
                params.putAll(extras);
            }
            params.put("state", state == 1 ? "1" : "0");

            PageReporter2.reportImpressionWithUdf(
                    "like",
                    "page_snapshot",
                    params,
                    ItemParamFilter.filterItemParams(extras)
            );
            reported = true;
        }
    }

    public SnapshotDetailLikeView(Context context, RelativeLayout container, LiteImageView iconView, TextView countView, LottieAnimationView animationView) {
        this.context = context;
        this.container = container;
        this.iconView = iconView;
        this.countView = countView;
        this.animationView = animationView;
        LikeServiceFactory.getService().addCallback(likeListener);
        this.container.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The click event records the state before the like is sent, so clicking an
                // unliked item reports "0".
                int state = 0;
                if (LoginServer.getInstance().isLoggedIn() && likeState.state == LikeStateBean.STATE_LIKE) {
                    state = 1;
                }

                Map<String, Object> params = new HashMap<>();
                if (extras != null && extras.size() > 0) {
                    params.putAll(extras);
                }
                params.put("state", state == 1 ? "1" : "0");
                PageReporter2.reportClickWithUdf(
                        "like",
                        "page_snapshot",
                        params,
                        ItemParamFilter.filterItemParams(extras)
                );

                performLike();
            }
        });
    }

    private void resetAnimation() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // intentionally does nothing
            }
        });
    }


    /**
     * Returns an empty string unless the item has icon info with a non-empty iconId and scene;
     * otherwise the service's cache key for that icon and state serves as the image URL.
     */
    private String getIconUrl(byte state) {
        String url = "";
        if (likeItem != null && likeItem.likeIconInfo != null
                && !TextUtils.isEmpty(likeItem.likeIconInfo.iconId)
                && !TextUtils.isEmpty(likeItem.likeIconInfo.scene)) {
            url = LikeServiceFactory.getService().buildCacheKey(
                    new LikeRequestBean(
                            likeItem.likeIconInfo.iconId,
                            likeItem.likeIconInfo.scene,
                            state,
                            (byte) 0
                    )
            );
        }
        return url;
    }

    private void updateLikeUI(int iconRes, int countColor, long likeNum, String firstValue) {
        // showStyle 1 always uses a fixed heart icon and the c3 colour, ignoring iconRes and
        // countColor.
        if (likeItem.showStyle == 1) {
            iconView.setImageResource(R.drawable.icon_community_heart_normal);
            countView.setTextColor(context.getResources().getColor(R.color.c3));
        } else {
            boolean isLike;
            // Liked or unliked is inferred from the drawable the caller passed: anything other
            // than like_default counts as liked.
            if (iconRes == R.drawable.like_default) {
                isLike = false;
            } else {
                isLike = true;
            }

            String url = getIconUrl(isLike ? LikeStateBean.STATE_LIKE : LikeStateBean.STATE_UNLIKE);

            if (TextUtils.isEmpty(url)) {
                iconView.setImageResource(iconRes);
            } else {
                // Transparent placeholder and error images mean a failed load leaves the icon
                // blank instead of falling back to a default drawable.
                ImageRequestBuilder2.create()
                        .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .loadString(iconView, url)
                        .execute();
            }
            countView.setTextColor(context.getResources().getColor(countColor));
        }
        // Text priority: a non-empty firstValue, then a fixed label when the count is zero or
        // negative, then the shortened count; for example, an empty firstValue with likeNum 0
        // shows the fixed label.
        if (!TextUtils.isEmpty(firstValue)) {
            countView.setText(firstValue);
        } else {
            if (likeNum <= 0) {
                countView.setText("\u559c\u6b22");
            } else {
                countView.setText(FormatUtils.formatCountShort(likeNum));
            }
        }
    }

    private void postLikeUpdate(final byte type, final long likeNum) {
        // Posted so service callbacks can update views safely; firstValue is passed empty, so
        // after any update the count or fixed label is shown.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // Logged out, the default unliked look is forced even if the service reports
                // liked.
                if (!LoginServer.getInstance().isLoggedIn()) {
                    updateLikeUI(R.drawable.like_default, R.color.c1, likeNum, "");
                    return;
                }

                if (type == LikeStateBean.STATE_LIKE) {
                    updateLikeUI(R.drawable.like_act_close, R.color.color_d7000f, likeNum, "");
                } else {
                    updateLikeUI(R.drawable.like_default, R.color.c1, likeNum, "");
                }
            }
        });
    }

    /**
     * A null item hides the container but keeps the previous likeItem and extras.
     */
    public void bind(LikeItem item, Map<String, Object> extras) {
        if(item==null){
            UIHelper.setViewVisibility(container,View.GONE);
            return;
        }
        this.extras = extras;
        likeItem = item;
        applyLikeItem();
        // Cleared only after applyLikeItem, so a login pending from before this bind can send one
        // like during this refresh, but not on later refreshes.
        loginPending = false;
    }
}
