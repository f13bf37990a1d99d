package com.tencent.videolite.android.business.videolive.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.videolive.mutex.MutexType;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.InteractInfo;

import app.image.request.ImageRequestBuilder2;
import app.impression.report.PlayerReporter2;
import app.live.interactive.WindowRect;
import app.live.room.routing.LiveRoomRouter;
import app.videolive.mutex.MutexManager;
import app.videolive.mutex.MutexStrategy;

/**
 * Pop-up that invites the viewer to join the running lottery: the lottery picture grows out of the
 * lottery entry of the page, a tap opens the lottery page, the close button hides it. While it
 * shows, the page's other lottery widgets of its mutex group hold.
 */
public class JoinLotteryView extends FrameLayout {
    public static final String REPORT_KEY = "join_lottery";
    private static final long SHOW_DURATION = 400L;
    private static final long HIDE_DURATION = 200L;

    protected ImageView ivClose;
    protected LiteImageView livJoin;

    protected String pid;
    protected PlayerReporter2 reporter;
    protected InteractInfo interactInfo;
    protected WindowRect entryViewLocation;
    private MutexStrategy mutexStrategy;

    public JoinLotteryView(@NonNull Context context) {
        this(context, null);
    }

    public JoinLotteryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JoinLotteryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        ivClose = findViewById(R.id.iv_close);
        livJoin = findViewById(R.id.liv_join);
        ivClose.setOnClickListener(v -> hide());
        livJoin.setOnClickListener(v -> onJoinClick());
        setVisibility(View.GONE);
    }

    public int getLayoutRes() {
        return R.layout.layout_join_lottery;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * A null reporter keeps the previous one.
     */
    public void setPlayerReporter(PlayerReporter2 playerReporter) {
        if (playerReporter != null) {
            this.reporter = playerReporter;
        }
    }

    /**
     * Joins the LOTTERY mutex group of the page with this key.
     */
    public void setUniqueKey(int uniqueKey) {
        mutexStrategy = MutexManager.getStrategy(uniqueKey, MutexType.LOTTERY);
    }

    /**
     * The lottery round to invite to; the pop-up picture falls back to the open picture.
     */
    public void updateData(InteractInfo info) {
        if (info == null) {
            return;
        }
        this.interactInfo = info;
        String img = !TextUtils.isEmpty(info.popScreenImg) ? info.popScreenImg : info.openImg;
        if (!TextUtils.isEmpty(img)) {
            ImageRequestBuilder2.create().loadString(livJoin, img).execute();
        }
    }

    /**
     * Where the lottery entry sits in the window; the pop-up grows out of it and shrinks back to it.
     */
    public void setEntryViewLocation(WindowRect location) {
        this.entryViewLocation = location;
    }

    public void show() {
        if (interactInfo == null || getVisibility() == View.VISIBLE) {
            return;
        }
        if (mutexStrategy != null && !mutexStrategy.canShow()) {
            return;
        }
        setVisibility(View.VISIBLE);
        onShow();
        firstShowWithComposeAnimator();
    }

    public void hide() {
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        onHide();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(livJoin, "alpha", 1f, 0f);
        alpha.setDuration(HIDE_DURATION);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onHideAnimationEnd();
            }
        });
        alpha.start();
    }

    /**
     * The picture moves from the centre of the entry view to its own place while it scales and
     * fades in. Without a known entry it only scales and fades in.
     */
    public void firstShowWithComposeAnimator() {
        float dx = 0f;
        float dy = 0f;
        if (entryViewLocation != null) {
            WindowRect own = WindowRect.ofView(livJoin);
            dx = (entryViewLocation.posX + entryViewLocation.width / 2f) - (own.posX + own.width / 2f);
            dy = (entryViewLocation.posY + entryViewLocation.height / 2f) - (own.posY + own.height / 2f);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(livJoin, "translationX", dx, 0f),
                ObjectAnimator.ofFloat(livJoin, "translationY", dy, 0f),
                ObjectAnimator.ofFloat(livJoin, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(livJoin, "scaleY", 0f, 1f),
                ObjectAnimator.ofFloat(livJoin, "alpha", 0f, 1f));
        set.setDuration(SHOW_DURATION);
        set.start();
    }

    /**
     * The other lottery widgets of the group loop again once this view is gone (enabled true) and
     * hold while it shows.
     */
    public void notifyLoopEnabled(boolean enabled) {
        if (mutexStrategy != null) {
            mutexStrategy.onVisibilityChanged(!enabled);
        }
    }

    public void onShow() {
        notifyLoopEnabled(false);
        if (reporter != null) {
            reporter.reportViewImpression(livJoin, REPORT_KEY);
        }
    }

    public void onHide() {
        notifyLoopEnabled(true);
    }

    public void onHideAnimationEnd() {
        setVisibility(View.GONE);
        livJoin.setAlpha(1f);
    }

    /**
     * Opens the lottery page of the round and closes the pop-up.
     */
    public void onJoinClick() {
        if (interactInfo != null) {
            String url = !TextUtils.isEmpty(interactInfo.popScreenUrl) ? interactInfo.popScreenUrl
                    : interactInfo.interactUrl;
            LiveRoomRouter.INSTANCE.openPage(getContext(), url);
        }
        if (reporter != null) {
            reporter.reportClick(REPORT_KEY);
        }
        hide();
    }
}
