/*
 * Holds direct references to the views of the payment dialog layout: a price text, two payment
 * rows (each with a state image, plus a plain View for the first), a close image and a confirm
 * button. Instances come from inflate, which builds the layout and hands its root to bind, or from
 * bind on an existing view tree. bind looks up each child by id and passes them all to the
 * constructor. Every method first asks PatchRedirectCenter for a redirector, using this class's
 * shared key and an index of its own; when one is returned, the call is forwarded to it and the
 * local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DialogPayInfoBinding implements ViewBinding {
  /**
   * The top view of the bound tree: bind casts the root it is given to LinearLayoutCompat and
   * stores that same object here.
   */
  @NonNull
  public LinearLayoutCompat rootView;

  @NonNull
  public LinearLayout aliPay;

  @NonNull
  public View aliPayLine;

  @NonNull
  public ImageView aliPayState;

  @NonNull
  public ImageView close;

  @NonNull
  public TextView productPrice;

  @NonNull
  public Button surePay;

  @NonNull
  public LinearLayout wechatPay;

  @NonNull
  public ImageView wechatPayState;

  public DialogPayInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayout aliPay,
      @NonNull View aliPayLine, @NonNull ImageView aliPayState, @NonNull ImageView close,
      @NonNull TextView productPrice, @NonNull Button surePay, @NonNull LinearLayout wechatPay,
      @NonNull ImageView wechatPayState) {
    // When a redirector is present, it receives this instance and all nine views, and the
    // constructor returns before any field is assigned, so the fields stay null on that path.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1092, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, aliPay, aliPayLine, aliPayState, close,
          productPrice, surePay, wechatPay, wechatPayState);
      return;
    }
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.aliPayLine = aliPayLine;
    this.aliPayState = aliPayState;
    this.close = close;
    this.productPrice = productPrice;
    this.surePay = surePay;
    this.wechatPay = wechatPay;
    this.wechatPayState = wechatPayState;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Satisfies ViewBinding with a plain View result and, unless redirected, delegates to
    // getRoot_2, which returns the same rootView under its concrete type; the two use separate
    // redirect indices, so each can be forwarded on its own.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1092, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayoutCompat getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1092, (short) 2);
    if (redirector != null) {
      return (LinearLayoutCompat) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1092, (short) 3);
    if (redirector != null) {
      return (DialogPayInfoBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent and false, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1092, (short) 4);
    if (redirector != null) {
      return (DialogPayInfoBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation always passes false for attaching, and the root is added by addView afterward only
    // when requested; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pay_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayInfoBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1092, (short) 5);
    if (redirector != null) {
      return (DialogPayInfoBinding) redirector.redirect((short) 5, rootView);
    }
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, it
    // still holds the id that failed; the lookups run in a fixed order, so only the first missing
    // view is reported, e.g. with ali_pay found but ali_pay_line absent, id ends as
    // R.id.ali_pay_line.
    int id;
    missingId: {
      id = R.id.ali_pay;
      LinearLayout aliPay = rootView.findViewById(id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.ali_pay_line;
      View aliPayLine = rootView.findViewById(id);
      if (aliPayLine == null) {
        break missingId;
      }

      id = R.id.ali_pay_state;
      ImageView aliPayState = rootView.findViewById(id);
      if (aliPayState == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.sure_pay;
      Button surePay = rootView.findViewById(id);
      if (surePay == null) {
        break missingId;
      }

      id = R.id.wechat_pay;
      LinearLayout wechatPay = rootView.findViewById(id);
      if (wechatPay == null) {
        break missingId;
      }

      id = R.id.wechat_pay_state;
      ImageView wechatPayState = rootView.findViewById(id);
      if (wechatPayState == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new DialogPayInfoBinding((LinearLayoutCompat) rootView, aliPay, aliPayLine,
          aliPayState, close, productPrice, surePay, wechatPay, wechatPayState);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
