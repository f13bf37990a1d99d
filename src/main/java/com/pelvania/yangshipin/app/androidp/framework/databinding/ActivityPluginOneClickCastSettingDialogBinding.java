/*
 * Binds the activity_plugin_one_click_cast_setting_dialog layout. One object carries its
 * LinearLayout root and twelve child views: TextViews, three plain Views, an ImageView and a
 * BottomDialogTitleView. As a path: inflate creates the tree, bind checks and fetches every child
 * by ID, and the constructor stores them. bind can also take a tree built elsewhere. Each member
 * consults PatchRedirectCenter under key 1009 with its own index and hands the call to any
 * redirector returned. It runs its local body only when the lookup yields null.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.oneclickcast.BottomDialogTitleView;

public final class ActivityPluginOneClickCastSettingDialogBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView changeChannelBtn;

  @NonNull
  public TextView changeDeviceBtn;

  @NonNull
  public TextView channelName;

  @NonNull
  public TextView createShortcutBtn;

  @NonNull
  public TextView deviceName;

  @NonNull
  public View line;

  @NonNull
  public View line2;

  @NonNull
  public View line3;

  @NonNull
  public ImageView switchBtn;

  @NonNull
  public BottomDialogTitleView title;

  @NonNull
  public TextView tvCloseOneClickCast;

  @NonNull
  public TextView tvCreateShortcut;

  public ActivityPluginOneClickCastSettingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeChannelBtn, @NonNull TextView changeDeviceBtn,
      @NonNull TextView channelName, @NonNull TextView createShortcutBtn,
      @NonNull TextView deviceName, @NonNull View line, @NonNull View line2, @NonNull View line3,
      @NonNull ImageView switchBtn, @NonNull BottomDialogTitleView title,
      @NonNull TextView tvCloseOneClickCast, @NonNull TextView tvCreateShortcut) {
    // If redirect handles construction, this body returns and none of the thirteen fields is
    // assigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1009, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, changeChannelBtn, changeDeviceBtn, channelName,
          createShortcutBtn, deviceName, line, line2, line3, switchBtn, title, tvCloseOneClickCast,
          tvCreateShortcut);
      return;
    }
    this.rootView = rootView;
    this.changeChannelBtn = changeChannelBtn;
    this.changeDeviceBtn = changeDeviceBtn;
    this.channelName = channelName;
    this.createShortcutBtn = createShortcutBtn;
    this.deviceName = deviceName;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.switchBtn = switchBtn;
    this.title = title;
    this.tvCloseOneClickCast = tvCloseOneClickCast;
    this.tvCreateShortcut = tvCreateShortcut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1009, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityPluginOneClickCastSettingDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1009, (short) 3);
    if (redirector != null) {
      return (ActivityPluginOneClickCastSettingDialogBinding) redirector.redirect((short) 3, inflater);
    }
    // Calls the full inflate with a null parent and attachToParent false. The caller gets a
    // detached root to place later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPluginOneClickCastSettingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1009, (short) 4);
    if (redirector != null) {
      return (ActivityPluginOneClickCastSettingDialogBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // false keeps the inflater from attaching, yet parent still shapes the root's layout params.
    // Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_plugin_one_click_cast_setting_dialog, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPluginOneClickCastSettingDialogBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1009, (short) 5);
    if (redirector != null) {
      return (ActivityPluginOneClickCastSettingDialogBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The twelve lookups run in a fixed order, and the first missing view stops the rest. For
    // example, if only line2 is absent, the first six lookups succeed. id then equals R.id.line2
    // at the break, and the message reports that name even if later views are also missing.
    missingId: {
      id = R.id.change_channel_btn;
      TextView changeChannelBtn = rootView.findViewById(id);
      if (changeChannelBtn == null) {
        break missingId;
      }

      id = R.id.change_device_btn;
      TextView changeDeviceBtn = rootView.findViewById(id);
      if (changeDeviceBtn == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.create_shortcut_btn;
      TextView createShortcutBtn = rootView.findViewById(id);
      if (createShortcutBtn == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so whatever view class carries R.id.line passes this step. For the
      // typed fields, an ID on a view of another class throws ClassCastException at the
      // assignment.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      ImageView switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.title;
      // The view at R.id.title must be a BottomDialogTitleView or a subclass of it for this
      // assignment to succeed.
      BottomDialogTitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_close_one_click_cast;
      TextView tvCloseOneClickCast = rootView.findViewById(id);
      if (tvCloseOneClickCast == null) {
        break missingId;
      }

      id = R.id.tv_create_shortcut;
      TextView tvCreateShortcut = rootView.findViewById(id);
      if (tvCreateShortcut == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Any other root type throws ClassCastException after
      // all children were found.
      return new ActivityPluginOneClickCastSettingDialogBinding((LinearLayout) rootView,
          changeChannelBtn, changeDeviceBtn, channelName, createShortcutBtn, deviceName, line,
          line2, line3, switchBtn, title, tvCloseOneClickCast, tvCreateShortcut);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception text names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
