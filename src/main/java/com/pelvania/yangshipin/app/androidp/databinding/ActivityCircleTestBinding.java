/*
 * Binds the activity_circle_test layout: a LinearLayout root holding a BottomCircleView, a
 * CircleHeadView and a CircleJoinRootView, exposed as public fields. inflate creates the tree from
 * the layout resource and hands it to bind. bind finds the three children in a fixed order and
 * throws a NullPointerException naming the first one missing. getRoot returns the root through
 * getRootView. Every method and the constructor first look up a redirector in PatchRedirectCenter
 * by this class's key and their own slot number, and a non-null redirector runs in place of the
 * body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.BottomCircleView;
import com.tencent.videolite.android.business.framework.model.view.CircleHeadView;
import com.tencent.videolite.android.business.framework.model.view.CircleJoinRootView;

public final class ActivityCircleTestBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public BottomCircleView circleBottomViewTest;

    @NonNull
    public CircleHeadView circleHeadViewTest;

    @NonNull
    public CircleJoinRootView circleJoinRootViewTest;

    public ActivityCircleTestBinding(@NonNull LinearLayout rootView,
            @NonNull BottomCircleView circleBottomViewTest,
            @NonNull CircleHeadView circleHeadViewTest,
            @NonNull CircleJoinRootView circleJoinRootViewTest) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16641, (short) 1);
        if ($redirector_ != null) {
            // Receives this plus every argument so it can act in place of the assignments below,
            // which are then skipped.
            $redirector_.redirect( (short) 1,  this, rootView, circleBottomViewTest, circleHeadViewTest,
                    circleJoinRootViewTest);
            return;
        }
        this.rootView = rootView;
        this.circleBottomViewTest = circleBottomViewTest;
        this.circleHeadViewTest = circleHeadViewTest;
        this.circleJoinRootViewTest = circleJoinRootViewTest;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16641, (short) 6);
        if ($redirector_ != null) {
            return (View) $redirector_.redirect( (short) 6,  this);
        }
        // Delegating here means a redirector on getRootView's slot 2 is also seen by callers of
        // getRoot.
        return getRootView();
    }

    @NonNull
    public static ActivityCircleTestBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16641, (short) 3);
        if ($redirector_ != null) {
            return (ActivityCircleTestBinding) $redirector_.redirect( (short) 3,  layoutInflater);
        }
        // Creates a detached tree: no parent, so no parent layout params, and z false.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityCircleTestBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16641, (short) 4);
        if ($redirector_ != null) {
            return (ActivityCircleTestBinding) $redirector_.redirect( (short) 4,
                    new Object[]{layoutInflater,  viewGroup,  Boolean.valueOf(z)});
        }
        // The parent is used only for layout params. Attaching happens below when z is true, which
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_circle_test, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityCircleTestBinding bind(@NonNull View view) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16641, (short) 5);
        if ($redirector_ != null) {
            return (ActivityCircleTestBinding) $redirector_.redirect( (short) 5,  view);
        }
        // Lookups run in the order bottom, head, join. id is advanced before each one, so the
        // throw below reports the child that was just not found.
        int id = R.id.circleBottomView_test;
        BottomCircleView bottomCircleView = (BottomCircleView) view.findViewById(
                R.id.circleBottomView_test);
        if (bottomCircleView != null) {
            id = R.id.circleHeadView_test;
            CircleHeadView circleHeadView = (CircleHeadView) view.findViewById(
                    R.id.circleHeadView_test);
            if (circleHeadView != null) {
                // Example: if both earlier views exist but circleJoinRootView_test does not, id
                // stays R.id.circleJoinRootView_test. The message is then the prefix followed by
                // that id's resource name.
                id = R.id.circleJoinRootView_test;
                CircleJoinRootView circleJoinRootView = (CircleJoinRootView) view.findViewById(
                        R.id.circleJoinRootView_test);
                if (circleJoinRootView != null) {
                    // Reached only when all three lookups succeeded. The root cast means a root
                    // that is not a LinearLayout throws ClassCastException.
                    return new ActivityCircleTestBinding((LinearLayout) view, bottomCircleView,
                            circleHeadView, circleJoinRootView);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16641, (short) 2);
        if ($redirector_ != null) {
            return (LinearLayout) $redirector_.redirect( (short) 2,  this);
        }
        return rootView;
    }
}
