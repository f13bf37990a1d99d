/*
 * Binds the layout_demo_item_viewpager layout: a LinearLayout root holding a Button with id
 * btn_delete and a TextView with id textView. Unlike the other children, container is not looked
 * up by id; bind reuses the root, so rootView and container refer to the same object. inflate
 * leads to bind, and bind to the constructor. Every method first defers to a PatchRedirectCenter
 * redirector, found by the class's shared number and its method index, when one exists.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutDemoItemViewpagerBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public Button btnDelete;

    /**
     * When built through bind, this is the same object as rootView.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView textView;

    public LayoutDemoItemViewpagerBinding(@NonNull LinearLayout rootView,
        @NonNull Button btnDelete, @NonNull LinearLayout container, @NonNull TextView textView) {
      // On redirect, none of the four fields is set here.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18387, (short) 1);
      if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, btnDelete, container, textView);
        return;
      }
      this.rootView = rootView;
      this.btnDelete = btnDelete;
      this.container = container;
      this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
      // Index 6 guards getRoot separately from index 2 in getRoot_2, which it calls.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18387, (short) 6);
      if (redirector != null) {
        return (View) redirector.redirect((short) 6, this);
      }
      return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18387, (short) 2);
      if (redirector != null) {
        return (LinearLayout) redirector.redirect((short) 2, this);
      }
      return rootView;
    }

    @NonNull
    public static LayoutDemoItemViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18387, (short) 3);
      if (redirector != null) {
        return (LayoutDemoItemViewpagerBinding) redirector.redirect((short) 3, inflater);
      }
      // Delegates with a null parent and attachToParent false.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDemoItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18387, (short) 4);
      if (redirector != null) {
        return (LayoutDemoItemViewpagerBinding) redirector.redirect((short) 4,
            new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
      }
      // Inflates detached, then calls addView by hand. attachToParent true needs a non-null
      // parent.
      View root = inflater.inflate(R.layout.layout_demo_item_viewpager, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static LayoutDemoItemViewpagerBinding bind(@NonNull View rootView) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18387, (short) 5);
      if (redirector != null) {
        return (LayoutDemoItemViewpagerBinding) redirector.redirect((short) 5, rootView);
      }
      int id;
      // Only btn_delete and textView can cause a break. container cannot be missing because it is
      // the root itself. If both are absent, the error names btn_delete, since it is checked
      // first.
      missingId: {
        id = R.id.btn_delete;
        Button btnDelete = (Button) rootView.findViewById(id);
        if (btnDelete == null) {
          break missingId;
        }

        // The root layout itself serves as the container.
        LinearLayout container = (LinearLayout) rootView;

        id = R.id.textView;
        TextView textView = (TextView) rootView.findViewById(id);
        if (textView == null) {
          break missingId;
        }

        // rootView and container receive the same LinearLayout. A root of another class has
        // already failed with ClassCastException at the container cast, before textView was looked
        // up.
        return new LayoutDemoItemViewpagerBinding((LinearLayout) rootView, btnDelete, container,
            textView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
