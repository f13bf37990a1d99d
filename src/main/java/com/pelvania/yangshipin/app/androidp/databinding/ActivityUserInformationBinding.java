/*
 * Gives typed references to the views of the activity_user_information layout, whose root is a
 * ScrollView. inflate builds the layout and passes its root to bind. bind finds twenty child views
 * by id in a fixed order and casts the given view to ScrollView. That one view is stored twice, in
 * rootView and in root, and the constructor receives twenty-two references in all. Every method
 * first asks PatchRedirectCenter for a redirector under this class's key and its own index; when
 * one is returned, the whole call goes to it instead of running the body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ActivityUserInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot and getRootLayout; bind puts the same ScrollView object here as in root.
   */
  @NonNull
  public ScrollView rootView;

  @NonNull
  public ImageView backBtn;

  @NonNull
  public TextView birthday;

  @NonNull
  public TextView changeHeadBg;

  @NonNull
  public TextView changeHeadImage;

  @NonNull
  public LiteImageView coverImage;

  @NonNull
  public LinearLayout des;

  @NonNull
  public EditText description;

  @NonNull
  public TextView descriptionNum;

  @NonNull
  public LiteImageView headImage;

  @NonNull
  public FrameLayout headLayout;

  @NonNull
  public FrameLayout header;

  @NonNull
  public ImageView man;

  @NonNull
  public EditText nick;

  @NonNull
  public LinearLayout nickLl;

  /**
   * Not looked up by id: bind sets it to the view it was given, cast to ScrollView, so it is
   * always the same object as rootView.
   */
  @NonNull
  public ScrollView root;

  @NonNull
  public TextView saveButton;

  @NonNull
  public View saveButtonDivider;

  @NonNull
  public LinearLayout sexLl;

  @NonNull
  public TextView tips;

  @NonNull
  public RelativeLayout titleBar;

  @NonNull
  public ImageView woman;

  public ActivityUserInformationBinding(@NonNull ScrollView rootView,
      @NonNull ImageView backBtn, @NonNull TextView birthday, @NonNull TextView changeHeadBg,
      @NonNull TextView changeHeadImage, @NonNull LiteImageView coverImage,
      @NonNull LinearLayout des, @NonNull EditText description, @NonNull TextView descriptionNum,
      @NonNull LiteImageView headImage, @NonNull FrameLayout headLayout,
      @NonNull FrameLayout header, @NonNull ImageView man, @NonNull EditText nick,
      @NonNull LinearLayout nickLl, @NonNull ScrollView root, @NonNull TextView saveButton,
      @NonNull View saveButtonDivider, @NonNull LinearLayout sexLl, @NonNull TextView tips,
      @NonNull RelativeLayout titleBar, @NonNull ImageView woman) {
    // If a redirector takes the call, none of the twenty-two fields is assigned here, and each
    // stays null unless the redirector sets it.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16680, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, backBtn, birthday, changeHeadBg,
          changeHeadImage, coverImage, des, description, descriptionNum, headImage, headLayout,
          header, man, nick, nickLl, root, saveButton, saveButtonDivider, sexLl, tips, titleBar,
          woman);
      return;
    }
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.birthday = birthday;
    this.changeHeadBg = changeHeadBg;
    this.changeHeadImage = changeHeadImage;
    this.coverImage = coverImage;
    this.des = des;
    this.description = description;
    this.descriptionNum = descriptionNum;
    this.headImage = headImage;
    this.headLayout = headLayout;
    this.header = header;
    this.man = man;
    this.nick = nick;
    this.nickLl = nickLl;
    this.root = root;
    this.saveButton = saveButton;
    this.saveButtonDivider = saveButtonDivider;
    this.sexLl = sexLl;
    this.tips = tips;
    this.titleBar = titleBar;
    this.woman = woman;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16680, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRootLayout, so both redirect checks apply; the ScrollView is widened to View
    // for the ViewBinding interface.
    return getRootLayout();
  }

  @NonNull
  public ScrollView getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16680, (short) 2);
    if (redirector != null) {
      return (ScrollView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16680, (short) 3);
    if (redirector != null) {
      return (ActivityUserInformationBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and without attaching, which leaves the root without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16680, (short) 4);
    if (redirector != null) {
      return (ActivityUserInformationBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing parent with attach false returns the layout root itself rather than the parent. The
    // addView below then attaches it only on request, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInformationBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16680, (short) 5);
    if (redirector != null) {
      return (ActivityUserInformationBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Labelled block: each step assigns id before its lookup, so a break leaves id naming the
    // first missing view. The checks run in the order written, so if back_btn through des are
    // found but description is not, the exception reports description and none of the later views
    // are searched.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.change_head_bg;
      TextView changeHeadBg = rootView.findViewById(id);
      if (changeHeadBg == null) {
        break missingId;
      }

      id = R.id.change_head_image;
      TextView changeHeadImage = rootView.findViewById(id);
      if (changeHeadImage == null) {
        break missingId;
      }

      id = R.id.cover_image;
      LiteImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.des;
      LinearLayout des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_num;
      TextView descriptionNum = rootView.findViewById(id);
      if (descriptionNum == null) {
        break missingId;
      }

      id = R.id.head_image;
      LiteImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.head_layout;
      FrameLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.man;
      ImageView man = rootView.findViewById(id);
      if (man == null) {
        break missingId;
      }

      id = R.id.nick;
      EditText nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.nick_ll;
      LinearLayout nickLl = rootView.findViewById(id);
      if (nickLl == null) {
        break missingId;
      }

      // The cast happens after the fourteen lookups above and before save_button is checked. If
      // the root is not a ScrollView, ClassCastException is thrown here even when a later view is
      // missing.
      ScrollView root = (ScrollView) rootView;

      id = R.id.save_button;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_button_divider;
      View saveButtonDivider = rootView.findViewById(id);
      if (saveButtonDivider == null) {
        break missingId;
      }

      id = R.id.sex_ll;
      LinearLayout sexLl = rootView.findViewById(id);
      if (sexLl == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.woman;
      ImageView woman = rootView.findViewById(id);
      if (woman == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The root is cast a second time for rootView
      // and passed again as root, so both parameters get the same object.
      return new ActivityUserInformationBinding((ScrollView) rootView, backBtn, birthday,
          changeHeadBg, changeHeadImage, coverImage, des, description, descriptionNum, headImage,
          headLayout, header, man, nick, nickLl, root, saveButton, saveButtonDivider, sexLl, tips,
          titleBar, woman);
    }
    // Converts the id saved before the failed lookup into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
