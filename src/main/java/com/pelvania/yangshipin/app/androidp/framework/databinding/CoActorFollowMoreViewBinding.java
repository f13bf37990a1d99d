/*
 * Binds the co_actor_follow_more_view layout, a ConstraintLayout root holding an ImageView iv_more
 * and a TextView tv_more_actors. The inflate methods create the view tree and pass it to bind,
 * which resolves both children and passes them to the constructor along with the root. The root is
 * passed twice, once as rootView and once as container. getRoot returns the root through
 * getRoot_2. Each method first asks PatchRedirectCenter for a redirector for this class and method
 * index and, if one is returned, returns its result in place of the local code.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CoActorFollowMoreViewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public ConstraintLayout container;
    @NonNull
    public ImageView ivMore;
    @NonNull
    public TextView tvMoreActors;

    @NonNull
    public static CoActorFollowMoreViewBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1054, (short) 5);
        if (iPatchRedirector != null) {
            return (CoActorFollowMoreViewBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // container is the root view itself cast to ConstraintLayout, not a child found by ID, so
        // rootView and container hold the same object; a root of another type throws
        // ClassCastException here before any lookup.
        ConstraintLayout container = (ConstraintLayout) rootView;
        // missingViewId starts as iv_more's ID and is changed only when iv_more is found and
        // tv_more_actors is not. For example, a layout lacking just tv_more_actors produces a
        // message naming tv_more_actors, while one lacking iv_more names iv_more without checking
        // the text view.
        int missingViewId = R.id.iv_more;
        ImageView ivMore = (ImageView) rootView.findViewById(missingViewId);
        if (ivMore != null) {
            int moreActorsId = R.id.tv_more_actors;
            TextView tvMoreActors = (TextView) rootView.findViewById(moreActorsId);
            if (tvMoreActors != null) {
                return new CoActorFollowMoreViewBinding((ConstraintLayout) rootView, container, ivMore, tvMoreActors);
            }
            missingViewId = moreActorsId;
        }
        // The numeric ID becomes its full resource name so the exception names the view that was
        // absent.
        String missingId = rootView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CoActorFollowMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1054, (short) 3);
        // With no redirector this delegates to the three-argument form with a null parent and no
        // attach.
        return iPatchRedirector != null ? (CoActorFollowMoreViewBinding) iPatchRedirector.redirect((short) 3, (Object) inflater) : inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1054, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        return getRoot_2();
    }

    @NonNull
    public static CoActorFollowMoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1054, (short) 4);
        if (iPatchRedirector != null) {
            return (CoActorFollowMoreViewBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflation never attaches directly, so a parent only supplies layout params; the view is
        // added afterwards only if asked, and a null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.co_actor_follow_more_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1054, (short) 2);
        return iPatchRedirector != null ? (ConstraintLayout) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    public CoActorFollowMoreViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull ImageView ivMore, @NonNull TextView tvMoreActors) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1054, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, container, ivMore, tvMoreActors);
            return;
        }
        // Fields are assigned only when no redirector took the call.
        this.rootView = rootView;
        this.container = container;
        this.ivMore = ivMore;
        this.tvMoreActors = tvMoreActors;
    }
}
