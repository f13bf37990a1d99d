/*
 * Builds a base screen for DLNA pages: it loads a fixed layout holding a title bar, a content
 * container and a background image, then inflates the subclass's own layout into the container.
 * onCreate runs the setup in a set order. It looks up the three views, inflates the content,
 * optionally shows the title divider, then either fills and shows the title bar or hides it, and
 * finally shows or hides the background image. Subclasses supply the title text, the content
 * layout id, the two visibility flags and the edit action behind the title bar's text button.
 * Methods with a body first ask PatchRedirectCenter for a redirector under class id 835. If one is
 * returned, they hand the call to it; every such method except the constructor then skips its own
 * body.
 */
package com.tencent.videolite.android.dlna.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.ui.titlebar.BaseTitleBar;
import com.tencent.videolite.android.business.framework.ui.titlebar.IconBackView;
import com.tencent.videolite.android.business.framework.ui.titlebar.TextToolView;
import com.tencent.videolite.android.business.framework.ui.titlebar.TitleView;

import app.dialog.SafeClickListener;
import app.ai.digest.markdown.PageReporter2;

public abstract class DLNATitleBarActivity extends CommonActivity {
  /**
   * Assigned by findView during onCreate and null before it; initTitleBar and onCreate use it
   * without a null check.
   */
  public BaseTitleBar titleBar;
  public ViewGroup container;
  public ImageView bgIv;

  public DLNATitleBarActivity() {
      // Unlike the other methods, the constructor has no return after forwarding, so construction
      // always continues.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(835, (short) 1);
      if (redirector != null) {
          redirector.redirect((short) 1, this);
      }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(835, (short) 2);
      if (redirector != null) {
          redirector.redirect((short) 2, this, savedInstanceState);
          // Returning here skips everything below, including super.onCreate and setContentView.
          return;
      }
    super.onCreate(savedInstanceState);
    // Must come before findView, because the three views are looked up inside this layout.
    setContentView(R.layout.layout_dlna_tiltebar_activity);
    findView();
    // Relies on container, which findView has just assigned.
    initView();
    if (isShowDivide()) {
      titleBar.setTitleDivideVisible(true);
    }
    if (isNeedTitleBar()) {
      UIHelper.setViewVisibility(titleBar, View.VISIBLE);
      // Runs only after the title bar is made visible, and only when the subclass asks for a title
      // bar.
      initTitleBar();
    } else {
      UIHelper.setViewVisibility(titleBar, View.GONE);
    }
    UIHelper.setViewVisibility(bgIv, isShowBg() ? View.VISIBLE : View.GONE);
  }

  /**
   * Defaults to no divider; subclasses override to return true.
   */
  public boolean isShowDivide() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(835, (short) 6);
      if (redirector != null) {
          return (Boolean) redirector.redirect((short) 6, this);
      }
    return false;
  }

  public abstract String getPageName();

  public abstract int getLayoutId();

  public abstract boolean isNeedTitleBar();

  public abstract boolean isShowBg();

  public void initTitleBar() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(835, (short) 5);
      if (redirector != null) {
          redirector.redirect((short) 5, this);
          return;
      }
    // Each part is created only when the title bar has none yet. A view set beforehand, or by an
    // earlier call, is therefore kept rather than replaced.
    if (titleBar.getTitleView() == null) {
      // Uses getPageName as the visible title text.
      TitleView titleView = new TitleView(this).setTitleText(getPageName());
      titleBar.setTitleView(titleView);
    }

    if (titleBar.getBackView() == null) {
      IconBackView iconBackView = new IconBackView(this)
          .setIcon(R.drawable.icon_black_back)
          .setOnBackClickListener(new View.OnClickListener() {
            {
                // The anonymous listener's instance initializer forwards its creation, along with
                // the outer activity, to redirector 833 and then continues.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(833, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, DLNATitleBarActivity.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(833, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
              // Closes the screen first, then reports the click to EventCollector.
              finish();
              EventCollector.getInstance().onViewClicked(v);
            }
          });
      titleBar.setBackView(iconBackView);
    }

    if (titleBar.getToolView() == null) {
      // Builds the text button labelled "编辑" at size 14. Its clicks arrive through onNoDoubleClick
      // rather than onClick.
      TextToolView view = new TextToolView(this).setTextInfo(Color.parseColor("#1D1B28"), 14, "编辑").setClickListener(new SafeClickListener() {
        {
            IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(834, (short) 1);
            if (initRedirector != null) {
                initRedirector.redirect((short) 1, this, DLNATitleBarActivity.this);
            }
        }

        @Override
        public void onNoDoubleClick(View v) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(834, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, v);
                return;
            }
          // Reports the edit entrance click with this page's id before handing off to the
          // subclass's goEditDeviceOption.
          PageReporter2.reportClick("device_edit_entrance_new", DLNATitleBarActivity.this.getPageId());
          goEditDeviceOption();
        }
      });
      titleBar.setToolView(view);
    }
  }

  public abstract void goEditDeviceOption();

  private void findView() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(835, (short) 3);
      if (redirector != null) {
          redirector.redirect((short) 3, this);
          return;
      }
    // findViewById returns null if the layout lacks an id, and later calls on these fields would
    // then throw.
    titleBar = findViewById(R.id.title_bar);
    container = findViewById(R.id.container);
    bgIv = findViewById(R.id.bg_iv);
  }

  private void initView() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(835, (short) 4);
      if (redirector != null) {
          redirector.redirect((short) 4, this);
          return;
      }
    LayoutInflater inflater = LayoutInflater.from(this);
    // With a null root, the attach flag has no effect. The view comes back unattached, without
    // layout params from its root element, and is then added to container.
    View contentView = inflater.inflate(getLayoutId(), null, true);
    container.addView(contentView);
  }
}
