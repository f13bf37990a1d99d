/*
 * Gives typed access to a guide layout holding a Lottie animation, an inner ConstraintLayout and a
 * tip text. inflate builds the layout and passes its root to bind. bind looks up three views by
 * id, reuses the root itself as clRoot, and then stores them all through the constructor. getRoot
 * and getRoot_2 both return the stored root.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DeepSightGuideViewBinding implements ViewBinding {
@NonNull
public ConstraintLayout rootView;

@NonNull
public LottieAnimationView animation;

@NonNull
public ConstraintLayout clMain;

@NonNull
public ConstraintLayout clRoot;

@NonNull
public TextView tvTip;

public DeepSightGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvTip) {
   // Every method first hands over to an installed hotfix patch, if any.
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1069, (short) 1);
   // When a redirector is present, the assignments below are skipped, so the fields stay null
   // unless the redirected call sets them.
   if (redirector != null) {
     redirector.redirect((short) 1, this, rootView, animation, clMain, clRoot, tvTip);
     return;
   }
   this.rootView = rootView;
   this.animation = animation;
   this.clMain = clMain;
   this.clRoot = clRoot;
   this.tvTip = tvTip;
}

@Override
@NonNull
public View getRoot() {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1069, (short) 6);
   if (redirector != null) {
     return (View) redirector.redirect((short) 6, this);
   }
   return getRoot_2();
}

@NonNull
public ConstraintLayout getRoot_2() {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1069, (short) 2);
   if (redirector != null) {
     return (ConstraintLayout) redirector.redirect((short) 2, this);
   }
   return rootView;
}

@NonNull
public static DeepSightGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1069, (short) 3);
   if (redirector != null) {
     return (DeepSightGuideViewBinding) redirector.redirect((short) 3, inflater);
   }
   // With a null parent, the layout_ attributes on the XML root produce no LayoutParams, and the
   // view is left unattached.
   return inflate(inflater, null, false);
}

@NonNull
public static DeepSightGuideViewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1069, (short) 4);
   if (redirector != null) {
     return (DeepSightGuideViewBinding) redirector.redirect((short) 4,
         new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
   }
   // Attach is always false here; a given parent only supplies LayoutParams. attachToParent true
   // with a null parent throws a NullPointerException at addView.
   View root =  inflater.inflate(R.layout.deep_sight_guide_view, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

@NonNull
public static DeepSightGuideViewBinding bind(@NonNull View rootView) {
  IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1069, (short) 5);
  if (redirector != null) {
    return (DeepSightGuideViewBinding) redirector.redirect((short) 5, rootView);
  }
  // id is set before each lookup so the failure path names the absent view; animation, cl_main and
  // tv_tip are checked in that order.
  int id;
  missingId: {
     id = R.id.animation;
    LottieAnimationView animation =  rootView.findViewById(id);
    if (animation == null) {
      break missingId;
    }

    id = R.id.cl_main;
    ConstraintLayout clMain =  rootView.findViewById(id);
    if (clMain == null) {
      break missingId;
    }

    // clRoot is the root view itself rather than a lookup, so it is the same object as rootView
    // and can never be missing. id is left unchanged and still holds cl_main's id.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    id = R.id.tv_tip;
    TextView tvTip =  rootView.findViewById(id);
    if (tvTip == null) {
      break missingId;
    }

    // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
    return new DeepSightGuideViewBinding( (ConstraintLayout) rootView, animation, clMain, clRoot,
      tvTip);
   }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
