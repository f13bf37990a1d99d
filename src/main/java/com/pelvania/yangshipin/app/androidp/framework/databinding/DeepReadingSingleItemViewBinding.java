/*
 * Gives typed access to the ten views of a single item layout: a poster image inside a card with a
 * shade and a mark label, a barrier, category, source, title and subtitle texts, and a divider.
 * inflate builds the layout and passes its root to bind, which finds every view by id before
 * calling the constructor. As a result, a binding is either complete or not created at all.
 * getRoot returns the same root as getRoot_2.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class DeepReadingSingleItemViewBinding implements ViewBinding {
@NonNull
public ConstraintLayout rootView;

@NonNull
public LiteImageView livPoster;

@NonNull
public Barrier posterBarrier;

@NonNull
public CardView posterContainer;

@NonNull
public MarkLabelView posterMarkLabel;

@NonNull
public View posterShade;

@NonNull
public TextView tvCategory;

@NonNull
public TextView tvSource;

@NonNull
public TextView tvSubTitle;

@NonNull
public TextView tvTitle;

@NonNull
public View vDivider;

public DeepReadingSingleItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiteImageView livPoster, @NonNull Barrier posterBarrier,
      @NonNull CardView posterContainer, @NonNull MarkLabelView posterMarkLabel,
      @NonNull View posterShade, @NonNull TextView tvCategory, @NonNull TextView tvSource,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View vDivider) {
   // Every method first hands over to an installed hotfix patch, if any.
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1067, (short) 1);
   // When a redirector is present, the assignments below are skipped, so the fields stay null
   // unless the redirected call sets them.
   if (redirector != null) {
     redirector.redirect((short) 1, this, rootView, livPoster, posterBarrier, posterContainer,
         posterMarkLabel, posterShade, tvCategory, tvSource, tvSubTitle, tvTitle, vDivider);
     return;
   }
   this.rootView = rootView;
   this.livPoster = livPoster;
   this.posterBarrier = posterBarrier;
   this.posterContainer = posterContainer;
   this.posterMarkLabel = posterMarkLabel;
   this.posterShade = posterShade;
   this.tvCategory = tvCategory;
   this.tvSource = tvSource;
   this.tvSubTitle = tvSubTitle;
   this.tvTitle = tvTitle;
   this.vDivider = vDivider;
}

@Override
@NonNull
public View getRoot() {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1067, (short) 6);
   if (redirector != null) {
     return (View) redirector.redirect((short) 6, this);
   }
   // Returns getRoot_2's root widened to View, as ViewBinding requires, so a redirector set for
   // either method takes effect.
   return getRoot_2();
}

@NonNull
public ConstraintLayout getRoot_2() {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1067, (short) 2);
   if (redirector != null) {
     return (ConstraintLayout) redirector.redirect((short) 2, this);
   }
   return rootView;
}

@NonNull
public static DeepReadingSingleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1067, (short) 3);
   if (redirector != null) {
     return (DeepReadingSingleItemViewBinding) redirector.redirect((short) 3, inflater);
   }
   // With a null parent, the layout_ attributes on the XML root yield no LayoutParams, and the new
   // view is not attached anywhere.
   return inflate(inflater, null, false);
}

@NonNull
public static DeepReadingSingleItemViewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1067, (short) 4);
   if (redirector != null) {
     return (DeepReadingSingleItemViewBinding) redirector.redirect((short) 4,
         new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
   }
   // The inflater never attaches here; a given parent only shapes the LayoutParams, and addView
   // below attaches when asked. attachToParent true with a null parent throws a
   // NullPointerException at addView.
   View root =  inflater.inflate(R.layout.deep_reading_single_item_view, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

@NonNull
public static DeepReadingSingleItemViewBinding bind(@NonNull View rootView) {
  IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1067, (short) 5);
  if (redirector != null) {
    return (DeepReadingSingleItemViewBinding) redirector.redirect((short) 5, rootView);
  }
  // id is updated before each findViewById so the failure path can name the missing view. Lookups
  // run in field order and stop at the first absent view. For example, if poster_shade is missing,
  // the four views after it are never looked up and poster_shade is the one reported.
  int id;
  missingId: {
     id = R.id.liv_poster;
    LiteImageView livPoster =  rootView.findViewById(id);
    if (livPoster == null) {
      break missingId;
    }

    id = R.id.poster_barrier;
    // A Barrier is a ConstraintLayout helper, yet it is required like the others; without its id
    // in the layout, binding fails.
    Barrier posterBarrier =  rootView.findViewById(id);
    if (posterBarrier == null) {
      break missingId;
    }

    id = R.id.poster_container;
    CardView posterContainer =  rootView.findViewById(id);
    if (posterContainer == null) {
      break missingId;
    }

    id = R.id.poster_mark_label;
    MarkLabelView posterMarkLabel =  rootView.findViewById(id);
    if (posterMarkLabel == null) {
      break missingId;
    }

    id = R.id.poster_shade;
    View posterShade =  rootView.findViewById(id);
    if (posterShade == null) {
      break missingId;
    }

    id = R.id.tv_category;
    TextView tvCategory =  rootView.findViewById(id);
    if (tvCategory == null) {
      break missingId;
    }

    id = R.id.tv_source;
    TextView tvSource =  rootView.findViewById(id);
    if (tvSource == null) {
      break missingId;
    }

    id = R.id.tv_sub_title;
    TextView tvSubTitle =  rootView.findViewById(id);
    if (tvSubTitle == null) {
      break missingId;
    }

    id = R.id.tv_title;
    TextView tvTitle =  rootView.findViewById(id);
    if (tvTitle == null) {
      break missingId;
    }

    id = R.id.v_divider;
    View vDivider =  rootView.findViewById(id);
    if (vDivider == null) {
      break missingId;
    }

    // The root itself is not looked up; the cast throws ClassCastException if the bound root is
    // not a ConstraintLayout.
    return new DeepReadingSingleItemViewBinding( (ConstraintLayout) rootView, livPoster,
      posterBarrier, posterContainer, posterMarkLabel, posterShade, tvCategory, tvSource,
      tvSubTitle, tvTitle, vDivider);
   }
  // Reached only by a break, with id still holding the id of the absent view, which
  // getResourceName turns into a name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
