/*
 * Collects the views of the pickerview_options layout. inflate builds the layout and passes its
 * root to bind, which looks up three WheelView children and the optionspicker LinearLayout by ID
 * and hands them, with the root, to the constructor. Each entry point first asks
 * PatchRedirectCenter for a redirector under its own short index, 1 to 5. When one is returned,
 * the call is forwarded to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.contrarywind.view.WheelView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PickerviewOptionsBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public WheelView options1;

  @NonNull
  public WheelView options2;

  @NonNull
  public WheelView options3;

  @NonNull
  public LinearLayout optionspicker;

  public PickerviewOptionsBinding(@NonNull LinearLayout rootView, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1654, (short) 1);
    if (redirector != null) {
      // With a redirector present, none of the five fields is assigned by this constructor.
      redirector.redirect((short) 1, this, rootView, options1, options2, options3, optionspicker);
      return;
    }
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1654, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PickerviewOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1654, (short) 3);
    if (redirector != null) {
      return (PickerviewOptionsBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent gives the root no LayoutParams from the XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1654, (short) 4);
    if (redirector != null) {
      return (PickerviewOptionsBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so that the returned view is the layout root that bind expects.
    // Attaching happens next, and only on request.
    View root = inflater.inflate(R.layout.pickerview_options, parent, false);
    // A true flag with a null parent makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewOptionsBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1654, (short) 5);
    if (redirector != null) {
      return (PickerviewOptionsBinding) redirector.redirect((short) 5, rootView);
    }
    // Every required child is looked up in turn; the first missing one ends up in the exception.
    int id;
    missingId: {
      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      // findViewById also matches the view it is called on, so this lookup succeeds even if the
      // root itself carries the optionspicker ID.
      LinearLayout optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new PickerviewOptionsBinding((LinearLayout) rootView, options1, options2, options3,
          optionspicker);
    }
    // Example: if options1 and options2 resolve but options3 is absent, id holds R.id.options3 and
    // the message names that resource. This holds even if optionspicker is missing too, because
    // its lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
