/*
 * Holds the views of the item_cp_cid_list layout: a root LinearLayout and an
 * ImpressionRecyclerView looked up by the swipe_target id. The inflate overloads create the layout
 * detached, optionally add it to a parent, and pass the root to bind. bind returns a holder or
 * throws a NullPointerException naming the missing id. As in the other bindings, each method first
 * checks PatchRedirectCenter, using this class's number and the method's index, and hands the call
 * over when a redirector exists.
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
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

public final class ItemCpCidListBinding implements ViewBinding {

  /**
   * Copies the checked views into the public fields. On the redirected path the fields are never
   * assigned and stay null.
   */
  public ItemCpCidListBinding(LinearLayout rootView, LinearLayout container, ImpressionRecyclerView swipeTarget) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1215, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, container, swipeTarget);
        return;
      }
    this.rootView = rootView;
    this.container = container;
    this.swipeTarget = swipeTarget;
  }

  @NonNull
  public LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the one cast root for both.
   */
  public LinearLayout container;

  /**
   * The only child that bind looks up by id. Its absence is the only missing-id failure this class
   * can report.
   */
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1215, (short) 2);
    if (redirector != null) {
        return (LinearLayout) redirector.redirect((short) 2, (Object) this);
      }
    return rootView;
  }

  @NonNull
  public static ItemCpCidListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1215, (short) 3);
    if (redirector != null) {
        return (ItemCpCidListBinding) redirector.redirect((short) 3, (Object) inflater);
      }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpCidListBinding inflate(
      @NonNull
      LayoutInflater inflater, 
      @Nullable
      ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1215, (short) 4);
    if (redirector != null) {
        return (ItemCpCidListBinding) redirector.redirect((short) 4, new Object[] {inflater,parent, Boolean.valueOf( attachToParent )}
          );
      }
    // Inflates without attaching, then adds the view by hand when asked. A null parent together
    // with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.item_cp_cid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpCidListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1215, (short) 5);
    if (redirector != null) {
        return (ItemCpCidListBinding) redirector.redirect((short) 5, (Object) rootView);
      }
    // The cast happens before the lookup. A root that is not a LinearLayout fails with a
    // ClassCastException even when swipe_target would have been found.
    LinearLayout container = (LinearLayout) rootView;

    // With one required child, a plain if-throw is used instead of a labeled block.
    // getResourceName supplies the readable id name for the message.
    int id = R.id.swipe_target;
    ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
    if (swipeTarget == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCpCidListBinding((LinearLayout) rootView, container, swipeTarget);
  }

  @Override
  @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1215, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, (Object) this);
        }
        return this.getRoot_2();
    }
}
