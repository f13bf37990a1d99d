/*
 * Collects the nine views of the portrait_live_msg_comment_layout layout, a LinearLayout root
 * whose children include several portrait-live custom views, into one object with public fields.
 * The inflate overloads produce a view tree and pass it to bind, which fetches the eight children
 * by id one after another and constructs the binding only when every one is present. Each method
 * and the constructor start by asking PatchRedirectCenter for a redirector under class number 1794
 * and their own method index. A present redirector supplies the result, and the rest of that
 * method is skipped. getRoot hands back the root through getRoot_2.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveFloatBallView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLivePublishCommentView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveReservationView;
import com.tencent.videolite.android.business.portraitlive.view.lottery.PortraitLiveInteractiveLoopLayout;

public final class PortraitLiveMsgCommentLayoutBinding implements ViewBinding {
    @NonNull
    public FrameLayout commentMsgRightLayout;

    /**
     * Kept as a plain View because bind stores the found view without any cast, so whatever type
     * the layout gives this id is accepted.
     */
    @NonNull
    public View likeLottieViewAnchor;

    @NonNull
    public FrameLayout liveCommentMsgContainer;

    /**
     * The four custom-view fields hold exactly the instances found in the inflated layout, so
     * bind's casts require the layout to declare these classes for their ids.
     */
    @NonNull
    public PortraitLiveFloatBallView liveFloatBallView;

    @NonNull
    public PortraitLiveInteractiveLoopLayout liveInteractiveLoopLayout;

    @NonNull
    public PortraitLivePublishCommentView livePublishCommentView;

    @NonNull
    public PortraitLiveReservationView liveReservationView;

    @NonNull
    public LinearLayout llMsgContainer;

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public static PortraitLiveMsgCommentLayoutBinding bind(@NonNull View rootView) {
        // Index 5 belongs to bind; a non-null redirector replaces every lookup below as well as
        // the missing-view error.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1794, (short)5);
        if (iPatchRedirector != null)
            return (PortraitLiveMsgCommentLayoutBinding)iPatchRedirector.redirect((short)5, rootView);
        // id holds the view currently looked up, so the error names the missing one
        int id = R.id.comment_msg_right_layout;
        // The chain checks the eight ids in a fixed order: right layout, anchor, comment
        // container, float ball, interactive loop, publish comment, reservation, then
        // ll_msg_container. The first null leaves id at that view; if the float ball and the
        // reservation view are both absent, only live_float_ball_view is reported.
        FrameLayout commentMsgRightLayout = (FrameLayout)rootView.findViewById(id);
        if (commentMsgRightLayout != null) {
            id = R.id.like_lottie_view_anchor;
            // No cast here, so this step can only fail by the view being absent, never by its
            // type.
            View likeLottieViewAnchor = rootView.findViewById(id);
            if (likeLottieViewAnchor != null) {
                id = R.id.live_comment_msg_container;
                FrameLayout liveCommentMsgContainer = (FrameLayout)rootView.findViewById(id);
                if (liveCommentMsgContainer != null) {
                    id = R.id.live_float_ball_view;
                    // A view found under this id but of another class throws ClassCastException
                    // here, before the null check, rather than the missing-view error.
                    PortraitLiveFloatBallView portraitLiveFloatBallView = (PortraitLiveFloatBallView)rootView.findViewById(id);
                    if (portraitLiveFloatBallView != null) {
                        id = R.id.live_interactive_loop_layout;
                        PortraitLiveInteractiveLoopLayout portraitLiveInteractiveLoopLayout = (PortraitLiveInteractiveLoopLayout)rootView.findViewById(id);
                        if (portraitLiveInteractiveLoopLayout != null) {
                            id = R.id.live_publish_comment_view;
                            PortraitLivePublishCommentView portraitLivePublishCommentView = (PortraitLivePublishCommentView)rootView.findViewById(id);
                            if (portraitLivePublishCommentView != null) {
                                id = R.id.live_reservation_view;
                                PortraitLiveReservationView portraitLiveReservationView = (PortraitLiveReservationView)rootView.findViewById(id);
                                if (portraitLiveReservationView != null) {
                                    id = R.id.ll_msg_container;
                                    LinearLayout llMsgContainer = (LinearLayout)rootView.findViewById(id);
                                    // The last check; only with all eight children found is the
                                    // root cast to LinearLayout, so a root of another type throws
                                    // ClassCastException after every lookup has passed.
                                    if (llMsgContainer != null)
                                        return new PortraitLiveMsgCommentLayoutBinding((LinearLayout)rootView, commentMsgRightLayout, likeLottieViewAnchor, liveCommentMsgContainer, portraitLiveFloatBallView, portraitLiveInteractiveLoopLayout, portraitLivePublishCommentView, portraitLiveReservationView, llMsgContainer);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after one of the eight checks failed; getResourceName renders the id
        // currently held in id as a readable name for the exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PortraitLiveMsgCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        PortraitLiveMsgCommentLayoutBinding portraitLiveMsgCommentLayoutBinding;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1794, (short)3);
        if (iPatchRedirector != null)
            return (PortraitLiveMsgCommentLayoutBinding)iPatchRedirector.redirect((short)3, inflater);
        // Delegates with a null parent and no attach, so the root is inflated without layout
        // params from any parent.
        portraitLiveMsgCommentLayoutBinding = inflate(inflater, null, false);
        return portraitLiveMsgCommentLayoutBinding;
    }

    @NonNull
    public static PortraitLiveMsgCommentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PortraitLiveMsgCommentLayoutBinding portraitLiveMsgCommentLayoutBinding;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1794, (short)4);
        if (iPatchRedirector != null) {
            Object[] args = new Object[3];
            args[0] = inflater;
            args[1] = parent;
            args[2] = Boolean.valueOf(attachToParent);
            return (PortraitLiveMsgCommentLayoutBinding)iPatchRedirector.redirect((short)4, args);
        }
        // Attach is always false for the inflater itself, and the explicit addView does the
        // attaching; passing attachToParent true with a null parent makes addView throw
        // NullPointerException.
        View view = inflater.inflate(R.layout.portrait_live_msg_comment_layout, parent, false);
        if (attachToParent)
            parent.addView(view);
        // bind runs after any attach, so a missing child still throws with the view already added
        // to parent.
        portraitLiveMsgCommentLayoutBinding = bind(view);
        return portraitLiveMsgCommentLayoutBinding;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1794, (short)2);
        if (iPatchRedirector != null)
            return (LinearLayout)iPatchRedirector.redirect((short)2, this);
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1794, (short)6);
        if (iPatchRedirector != null)
            return (View)iPatchRedirector.redirect((short)6, this);
        // A redirector for index 2 alone also changes the result of getRoot, since getRoot returns
        // whatever getRoot_2 yields.
        return getRoot_2();
    }

    public PortraitLiveMsgCommentLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout commentMsgRightLayout, @NonNull View likeLottieViewAnchor, @NonNull FrameLayout liveCommentMsgContainer, @NonNull PortraitLiveFloatBallView liveFloatBallView, @NonNull PortraitLiveInteractiveLoopLayout liveInteractiveLoopLayout, @NonNull PortraitLivePublishCommentView livePublishCommentView, @NonNull PortraitLiveReservationView liveReservationView, @NonNull LinearLayout llMsgContainer) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1794, (short)1);
        if (iPatchRedirector != null) {
            // The redirector receives this and all nine views, then the constructor returns before
            // any assignment, leaving every field null unless the redirector fills it.
            iPatchRedirector.redirect((short)1, this, rootView, commentMsgRightLayout, likeLottieViewAnchor, liveCommentMsgContainer, liveFloatBallView, liveInteractiveLoopLayout, livePublishCommentView, liveReservationView, llMsgContainer);
            return;
        }
        // Fields are stored straight from the arguments, so the binding refers to the same view
        // instances that bind found, with no checks of its own.
        this.rootView = rootView;
        this.commentMsgRightLayout = commentMsgRightLayout;
        this.likeLottieViewAnchor = likeLottieViewAnchor;
        this.liveCommentMsgContainer = liveCommentMsgContainer;
        this.liveFloatBallView = liveFloatBallView;
        this.liveInteractiveLoopLayout = liveInteractiveLoopLayout;
        this.livePublishCommentView = livePublishCommentView;
        this.liveReservationView = liveReservationView;
        this.llMsgContainer = llMsgContainer;
    }
}
