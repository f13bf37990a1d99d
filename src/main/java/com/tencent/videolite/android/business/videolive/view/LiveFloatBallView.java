/*
 * Shows a floating live ball made of an open image, a fold image (closeView) and a delete button,
 * all configured from a HoverBallInfo. setInfo passes new info through isSameInfo and applyInfo,
 * which loads both images, shows or hides the ball and, when a delay is set, posts hideRunnable to
 * slide the ball out to the right and bring the fold image back in. Tapping the fold image runs
 * animateCloseOut and then animateBackToEdge to restore the ball and re-arm the auto-hide. Tapping
 * the open image routes jumpUrl to an event or a page, and the delete button hides the ball until
 * the view is recreated. The shared state field feeds the impression and click reports, and
 * release removes pending hide work.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.HoverBallInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.config.flags.AppContextHolder;
import app.dialog.SafeClickListener;
import app.video.model.track.UrlHolder;
import app.video.model.track.TitleHolder;
import app.video.model.track.FloatLiveInfo;
import app.live.room.routing.TabSchemeUtils;
import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;

import org.greenrobot.eventbus.EventBus;

public class LiveFloatBallView extends RelativeLayout {

    public static final String TAG = "LiveFloatBallView";

    /**
     * Copied from the latest applied info's isShow; true means applyInfo shows the ball unless the
     * user deleted it.
     */
    public boolean isShow;

    public LiveFloatBallView(Context context) {
        this(context, null);
    }

    public LiveFloatBallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so context is stored before initView inflates the layout with
     * it.
     */
    public LiveFloatBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public LiteImageView closeView;
    public LiteImageView openView;
    public ImageView deleteView;
    public ViewGroup parentView;
    public Context context;
    /**
     * Target of the open image tap, taken from info.url; routed by onOpenClicked.
     */
    public String jumpUrl;
    /**
     * Auto-hide delay in milliseconds from info.time seconds; 0 disables the auto-hide in
     * scheduleAutoHide.
     */
    public long delayMillis;
    /**
     * Set once the delete button is tapped and never reset afterwards, so later applyInfo calls
     * with isShow true keep the ball hidden.
     */
    public boolean isHidden = false;
    /**
     * Value sent as the "state" report parameter: applyInfo and animateCloseOut set 1, and
     * hideRunnable's animation end sets 2.
     */
    public int state;

    // 关闭按钮滑动时的额外偏移（10dp）
    public static final int marginPx = UIHelper
            .dpToPx(AppContextHolder.getAppContext(), 10f);

    /**
     * Only the animators built by hideRunnable are kept here, so cancelAnimations can stop them.
     */
    public ObjectAnimator closeAnimator;
    public ObjectAnimator parentAnimator;
    // 用于标记首次加载
    public boolean isFirstUpdate = true;

    // 用于管理自动隐藏任务
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {

            // The slide distance is this view's full width at run time, so the ball ends exactly
            // one view width to the right.
            int width = getWidth();

            // Keyframes 0 to -marginPx to 0 to width give a short nudge left before the slide out;
            // closeView and parentView share the same keyframes, so they move as one piece.
            closeAnimator =
                    ObjectAnimator.ofFloat(
                            closeView,
                            "translationX",
                            0,
                            -marginPx,
                            0,
                            width
                    );

            parentAnimator =
                    ObjectAnimator.ofFloat(
                            parentView,
                            "translationX",
                            0,
                            -marginPx,
                            0,
                            width
                    );

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.setDuration(300);
            // Both animators run together over a single 300 ms decelerating timeline.
            animatorSet.playTogether(
                    closeAnimator
                    ,
                    parentAnimator
            );
            animatorSet.addListener(
                    new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // At the end this equals width, the last keyframe, and becomes the
                            // start point for sliding the fold image back in.
                            float transX = closeView.getTranslationX();
                            closeView.setVisibility(View.VISIBLE);

                            // 触发滑动动画
                            slideCloseButton(transX);

                            // Marks the collapsed state; the delayed report below sends "2"
                            // explicitly rather than reading this field.
                            state = 2;
                            // 3 秒后上报曝光
                            HandlerUtils.postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            reportOpenImpression("2");
                                        }
                                    },
                                    3000
                            );
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }
            );
            // Posted through HandlerUtils by scheduleAutoHide, so cancelAnimations can remove it
            // before it runs.
            animatorSet.start();
        }
    };

    private void initView() {
        // attachToRoot is true, so the inflated children become direct children of this
        // RelativeLayout and findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.live_float_ball_view, this, true);

        closeView = findViewById(R.id.live_ball_view_close);
        // Rounds closeView's outline with a 6 dp radius, using the helper's variant that extends
        // the outline on the right.
        UIHelper
                .setRoundRectOutlineExtendRight(
                        closeView,
                        AppUtils.dip2px(6f)
                );
        openView = findViewById(R.id.live_ball_view_open);
        deleteView = findViewById(R.id.live_ball_view_delete);
        parentView = findViewById(R.id.live_ball_view_parent);
        // SafeClickListener delivers clicks through onNoDoubleClick, so a double tap on the open
        // image is not routed twice.
        openView.setOnClickListener(
                new SafeClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        onOpenClicked();
                    }
                }
        );
        closeView.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the click with state "2" before animating, and passes true so
                        // the auto-hide is scheduled again once the ball is back in place.
                        reportOpenClick("2");
                        animateCloseOut(true);
                        EventCollector.getInstance().onViewClicked(v);
                    }
                }
        );

        isHidden = false;
        // Deleting hides the ball, stops pending hide work and sets isHidden so applyInfo will not
        // show it again.
        deleteView.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportCloseClick("1");
                        setBallVisible(false);
                        cancelAnimations();
                        isHidden = true;
                        EventCollector.getInstance().onViewClicked(v);
                    }
                }
        );
    }

    /**
     * 更新悬浮球信息
     */
    public void setInfo(HoverBallInfo info) {
        // The stored hoverInfo is compared with the incoming info; identical content is ignored,
        // so repeated pushes do not restart the animations.
        if (isSameInfo(hoverInfo, info)) {
            LogTools.logVerbose2(TAG, "hoverBallCom---->True");
            return;
        }
        // The first info is applied without animation. Later updates first hide the fold image and
        // slide the ball back to 0 without re-arming the auto-hide, because applyInfo schedules
        // its own auto-hide.
        if (isFirstUpdate) {
            applyInfo(info);
            isFirstUpdate = false;
        } else {
            closeView.setVisibility(View.INVISIBLE);
            animateCloseOut(false);
            applyInfo(info);
        }
    }

    public String pid;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public HoverBallInfo hoverInfo;

    /**
     * Returns false when either argument is null, so the very first setInfo (hoverInfo still null)
     * always applies. Otherwise all five fields must match, e.g. the same images and url but time
     * 5 versus 10 counts as different.
     */
    private boolean isSameInfo(HoverBallInfo newInfo, HoverBallInfo curInfo) {
        if (newInfo == null) {
            return false;
        }
        if (curInfo == null) {
            return false;
        }
        return newInfo.foldImg.equals(curInfo.foldImg)
                && newInfo.openImg.equals(curInfo.openImg)
                && newInfo.url.equals(curInfo.url)
                && newInfo.isShow == curInfo.isShow
                && newInfo.time == curInfo.time;
    }

    private void applyInfo(HoverBallInfo info) {
        if (info != null) {
            jumpUrl = info.url;
            // The cast applies to info.time before the multiply, so the product is computed in
            // long; time 5 gives 5000 ms.
            delayMillis = (long) info.time * 1000;
            isShow = info.isShow;
            String openUrl = info.openImg;
            // An empty image URL skips the load and leaves the previous image in place.
            if (!TextUtils.isEmpty(openUrl)) {
                ImageRequestBuilder2.create()
                        .loadStringWithScale(
                                openView,
                                openUrl,
                                ImageView.ScaleType.CENTER_CROP
                        )
                        .execute();
            }
            String foldUrl = info.foldImg;
            if (!TextUtils.isEmpty(foldUrl)) {
                ImageRequestBuilder2.create()
                        .loadStringWithScale(
                                closeView,
                                foldUrl,
                                ImageView.ScaleType.CENTER_CROP
                        )
                        .execute();
            }

            if (isShow) {
                state = 1;
                // A ball deleted by the user stays gone, but its images, url and delay are still
                // updated.
                if (!isHidden) {
                    // Making the ball visible also schedules the 3 second impression report.
                    setBallVisible(true);
                    scheduleAutoHide();
                }

            } else {
                setBallVisible(false);

            }
            // Stored last so the next setInfo compares against this info.
            hoverInfo = info;
        }
    }

    /**
     * 仅更新内容，不改变可见性
     */
    private void updateInfoContent(HoverBallInfo info) {
        // Same field and image updates as applyInfo, but it never changes visibility or schedules
        // the auto-hide.
        if (info != null) {
            jumpUrl = info.url;
            delayMillis = (long) info.time * 1000;
            isShow = info.isShow;
            String openUrl = info.openImg;
            if (!TextUtils.isEmpty(openUrl)) {
                ImageRequestBuilder2.create()
                        .loadStringWithScale(
                                openView,
                                openUrl,
                                ImageView.ScaleType.CENTER_CROP
                        )
                        .execute();
            }
            String foldUrl = info.foldImg;
            if (!TextUtils.isEmpty(foldUrl)) {
                ImageRequestBuilder2.create()
                        .loadStringWithScale(
                                closeView,
                                foldUrl,
                                ImageView.ScaleType.CENTER_CROP
                        )
                        .execute();
            }
            hoverInfo = info;
        }
    }

    private void onOpenClicked() {
        LogTools.dispatchVerboseEvent(
                TAG,
                "onClick",
                " live_ball_view_open.setOnClickListener ",
                "" + "ballJumpUrl is null" + jumpUrl
        );
        // The click is reported with state "1" before the URL checks, so it is counted even when
        // no navigation follows.
        reportOpenClick("1");

        if (!TextUtils.isEmpty(jumpUrl)) {
            // For this activity the real target is carried in the query string. A '?' at index 0
            // or missing (-1), or as the last character, leaves nothing to parse, so the method
            // logs and returns.
            if (jumpUrl.contains("FloatH5InteractActivity")) {
                int isIndex = jumpUrl.indexOf("?");
                if (isIndex <= 0) {
                    LogTools.dispatchVerboseEvent(
                            TAG,
                            "onClick",
                            " live_ball_view_open.setOnClickListener ",
                            "ballJumpUrl.indexOf " + (-1)
                    );
                    return;
                }
                if (isIndex >= (jumpUrl.length() - 1)) {
                    LogTools.dispatchVerboseEvent(
                            TAG,
                            "onClick",
                            " live_ball_view_open.setOnClickListener ",
                            "ballJumpUrl.indexOf belong length"
                    );
                    return;
                }

                String mString = null;
                try {
                    mString = URLDecoder.decode(jumpUrl.substring(isIndex + 1), "UTF-8");
                    if (mString.contains("url")) {
                        int startIndex = mString.indexOf("=");
                        if (startIndex > 0 && startIndex < (mString.length() - 1)) {
                            mString = mString.substring(startIndex + 1);
                            if (!TextUtils.isEmpty(mString)) {
                                openUrl(mString, "");
                            }
                        } else {
                            LogTools.dispatchVerboseEvent(
                                    TAG,
                                    "onClick",
                                    " live_ball_view_open.setOnClickListener ",
                                    "mString indexOf not right"
                            );
                        }

                    } else {
                        LogTools.dispatchVerboseEvent(
                                TAG,
                                "onClick",
                                " live_ball_view_open.setOnClickListener ",
                                "mHasUrl is not contains url"
                        );
                    }
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must support, so this branch is not
                    // expected to run.
                    e.printStackTrace();
                }
            } else {
                // Tab and camera URLs are posted on the default EventBus as TitleHolder or
                // UrlHolder; any other URL is opened directly through ActionUtils.
                if (TabSchemeUtils.isTabUrl(jumpUrl)) {
                    EventBus.getDefault().post(new TitleHolder(jumpUrl));
                } else if (TabSchemeUtils.isCameraUrl(jumpUrl)) {
                    EventBus.getDefault().post(new UrlHolder(jumpUrl));
                } else {
                    ActionUtils.openUrl(getContext(), jumpUrl);
                }
            }

        } else {
            // 跳转地址为空，仅记录日志
            LogTools.dispatchVerboseEvent(
                    TAG,
                    "onClick",
                    " live_ball_view_open.setOnClickListener ",
                    "ballJumpUrl is null"
            );
        }
    }

    /**
     * The title argument is not used; only the URL is posted, wrapped in FloatLiveInfo, on the
     * default EventBus.
     */
    private void openUrl(String url, String title) {
        EventBus.getDefault().post(new FloatLiveInfo(url));
    }

    /**
     * 安排自动隐藏任务
     */
    private void scheduleAutoHide() {
        // With a delay of 0 nothing is posted and the ball stays expanded until the user taps it.
        if (delayMillis != 0) {
            HandlerUtils.postDelayed(hideRunnable, delayMillis);
        }
    }

    /**
     * 控制可见性
     */
    private void setBallVisible(boolean visible) {
        if (visible) {
            setVisibility(View.VISIBLE);

            // The impression runnable reads state when it runs, 3 seconds later, not when it is
            // posted, so it reports whatever state the animations have set by then.
            HandlerUtils.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            reportOpenImpression(state + "");
                        }
                    },
                    3000
            );
        } else {
            // GONE rather than INVISIBLE, so the ball also gives up its layout space.
            setVisibility(View.GONE);
        }
    }

    /**
     * 取消所有动画
     */
    private void cancelAnimations() {
        // Removing the runnable first prevents a pending auto-hide from starting new animators
        // after they are cancelled.
        HandlerUtils.removeCallbacks(hideRunnable);
        if (closeAnimator != null) {
            closeAnimator.cancel();
            closeAnimator.removeAllListeners();
        }
        if (parentAnimator != null) {
            parentAnimator.cancel();
            parentAnimator.removeAllListeners();
        }
    }

    private void slideCloseButton(float startX) {

        // Slides the fold image left from startX by its own width plus marginPx. For example,
        // width 200, closeView 60 and marginPx 30 move it from 200 to 110, showing the fold image
        // plus a 10 dp margin.
        float endX = startX - closeView.getWidth() - marginPx;
        ObjectAnimator slideAnim =
                ObjectAnimator.ofFloat(
                        closeView,
                        "translationX",
                        startX,
                        endX
                );

        slideAnim.setInterpolator(new DecelerateInterpolator());
        slideAnim.setDuration(300);
        slideAnim.start();
    }

    /**
     * 释放资源
     */
    public void release() {
        // Cancels the pending auto-hide and its animators; the other animator sets are not tracked
        // and are left to finish.
        cancelAnimations();
    }

    /**
     * 动画退出方法：关闭按钮先滑出，结束后再与父布局一同归位
     */
    private void animateCloseOut(final boolean isAutoHide) {
        // Starts from wherever closeView currently sits and moves it to this view's width, i.e.
        // fully off to the right.
        float startX = closeView.getTranslationX();
        float endX = getWidth();
        ObjectAnimator closeOutAnim = ObjectAnimator.ofFloat(
                closeView,
                "translationX",
                startX,
                endX
        );
        closeOutAnim.setInterpolator(new DecelerateInterpolator());
        closeOutAnim.setDuration(300);
        closeOutAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                closeView.setVisibility(View.INVISIBLE);
                // 关闭按钮动画结束后，获取关闭按钮与父布局当前位置
                float parentStartX = closeView.getTranslationX();
                float parentIdealX = parentView.getTranslationX();
                animateBackToEdge(parentStartX, parentIdealX, isAutoHide);
                // Set when the ball starts returning, so impression reports fired afterwards send
                // "1".
                state = 1;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        closeOutAnim.start();
    }

    /**
     * 动画归位方法：父布局与关闭按钮同时回到初始X
     */
    private void animateBackToEdge(float closeStartX, float parentStartX, final boolean isAutoHide) {
        // Translation 0 is the layout position, so both views end exactly where the layout placed
        // them.
        float closeEndX = 0f;
        float parentEndX = 0f;

        // animate关闭按钮
        ObjectAnimator closeBack = ObjectAnimator.ofFloat(
                closeView,
                "translationX",
                closeStartX,
                closeEndX
        );

        // animate父布局
        ObjectAnimator parentBack = ObjectAnimator.ofFloat(
                parentView,
                "translationX",
                parentStartX,
                parentEndX
        );

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(300);
        animatorSet.playTogether(
                closeBack,
                parentBack
        );
        // 动画结束后按需重新安排自动隐藏
        animatorSet.addListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only the tap on the fold image passes true; setInfo passes false because
                        // applyInfo schedules the auto-hide itself.
                        if (isAutoHide) {
                            scheduleAutoHide();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }
        );
        animatorSet.start();
    }

    /**
     * The map carries pid as last given to setPid, or null if setPid was never called, plus the
     * caller's state. The element id is attached to the view before the "clck" event is sent, so
     * the report is tagged with it.
     */
    private void reportCloseClick(String state) {

        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        params.put("state", state);
        ReportCenter
                .getReportProvider()
                .setElementId(
                        closeView,
                        "liveplay_ball_close"
                );
        ReportCenter
                .getReportProvider()
                .reportEvent(
                        "clck",
                        closeView,
                        params
                );
    }

    /**
     * Same shape as reportCloseClick but tagged on openView as "liveplay_ball"; the onClick
     * handlers send "1" from the open image and "2" from the fold image.
     */
    private void reportOpenClick(String state) {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        params.put("state", state);
        ReportCenter
                .getReportProvider()
                .setElementId(
                        openView,
                        "liveplay_ball"
                );
        ReportCenter
                .getReportProvider()
                .reportEvent(
                        "clck",
                        openView,
                        params
                );
    }

    /**
     * Impression counterpart of reportOpenClick, using the same element id on openView but the
     * "imp" event; the callers run it 3 seconds after the ball is shown or collapsed.
     */
    private void reportOpenImpression(String state) {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        params.put("state", state);
        ReportCenter
                .getReportProvider()
                .setElementId(
                        openView,
                        "liveplay_ball"
                );
        ReportCenter
                .getReportProvider()
                .reportEvent(
                        "imp",
                        openView,
                        params
                );
    }
}
