/*
 * Plays a like animation each time a like-button click event arrives. It loads a list of Lottie
 * views for the current type on first use and picks the next one in round-robin order. That view
 * is attached to a parent frame layout and detached again when its animation ends or is cancelled.
 * A type-update event records the new type and empties both the list and the parent, so the next
 * click reloads views for that type. initView must set the parent before clicks arrive, because
 * the click handler adds to it without a null check.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.LikeBtnClickEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateLottieTypeEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import java.util.ArrayList;
import java.util.List;

import app.config.flags.KvConfig;
import app.lottie2.LottieLoader;

import org.greenrobot.eventbus.Subscribe;

public class LikeAnimatorUnit extends BaseUnit {

    public FrameLayout lottieViewParent;
    /**
     * Position in lottieList of the next view to play. It is reduced with modulo before each use,
     * so it stays valid after the list is reloaded with a different size; with 3 views, clicks
     * play indexes 0, 1, 2, 0, and so on.
     */
    public int          lottieIndex;
    public List<LottieAnimationView> lottieList;
    /**
     * Created once, on the first click, and shared by every animation view, so each one fills the
     * parent in both directions.
     */
    public ViewGroup.LayoutParams layoutParams;
    public String       lottieType;

    public LikeAnimatorUnit(@NonNull PlayerContext playerContext, int... types) {
        super(playerContext, types);
        lottieList = new ArrayList<>();
        getEventBus().register(this);
    }

    private void buildLottieViewList() {
        // Loads only when the list is empty, so the same views are reused across clicks. After a
        // type update clears the list, the path is rebuilt from the configured value and the new
        // lottieType.
        if (lottieList == null || lottieList.isEmpty()) {
            String path = LottieLoader.buildPath(KvConfig.liveLikeLottie.getValue(), lottieType);
            LottieLoader lottieLoader = new LottieLoader(getContext(), lottieType);
            lottieList = lottieLoader.loadViews(path, true);
        }
    }

    private void removeLottieView(final LottieAnimationView likeLottie) {
        // Removal is posted through HandlerUtils rather than done directly inside the animator
        // callback. It also strips every listener, so the next play of this view starts with a
        // clean listener set.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (likeLottie != null) {
                    likeLottie.removeAllAnimatorListeners();
                    if (likeLottie.getParent() != null) {
                        ((ViewGroup) likeLottie.getParent()).removeView(likeLottie);
                    }
                }
            }
        });
    }

    @Override
    public void initView(Panel panel, int... ids) {
        // The first id names the container that receives the animation views.
        this.lottieViewParent = (FrameLayout) panel.getUnitView(ids[0]);
    }

    @Subscribe
    public void onLikeBtnClickEvent(LikeBtnClickEvent event) {
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        buildLottieViewList();

        // The loader may return no views, and this return also keeps the modulo below from
        // dividing by zero.
        if(lottieList.size() == 0){
            return;
        }

        lottieIndex %= lottieList.size();

        final LottieAnimationView likeLottie = lottieList.get(lottieIndex);
        if (likeLottie == null) {
            return;
        }
        likeLottie.playAnimation();
        likeLottie.setLayoutParams(layoutParams);
        // A view still attached from an earlier, unfinished play is detached first, since a child
        // that already has a parent cannot be added again.
        if (likeLottie.getParent() != null && likeLottie.getParent() instanceof ViewGroup) {
            ((ViewGroup) likeLottie.getParent()).removeView(likeLottie);
        }
        lottieViewParent.addView(likeLottie);
        // Advanced only after the view is attached, so the next click takes the following view.
        lottieIndex++;

        // A new listener is added on every play; the removal path clears all listeners, so they do
        // not build up across completed plays.
        likeLottie.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (likeLottie != null) {
                    likeLottie.cancelAnimation();
                }
                removeLottieView(likeLottie);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                removeLottieView(likeLottie);
            }
        });
    }

    @Subscribe
    public void onUpdateLottieTypeEvent(UpdateLottieTypeEvent event) {
        // Ignored until initView has set the parent.
        if (event == null || lottieViewParent == null) {
            return;
        }
        lottieType = event.getLottieType();
        // Clearing the list makes buildLottieViewList reload views for the new type on the next
        // click. removeAllViews drops any animation still on screen.
        lottieList.clear();
        lottieViewParent.removeAllViews();
    }

    @Override
    public void reset() {

    }

    @Override
    public void show() {
        UIHelper.setViewVisibility(lottieViewParent, View.VISIBLE);
        super.show();
    }

    @Override
    public void hide() {
        UIHelper.setViewVisibility(lottieViewParent, View.INVISIBLE);
        super.hide();
    }

    @Override
    public void release() {
        super.release();
        getEventBus().unregister(this);
    }
}
