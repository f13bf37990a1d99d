/*
 * Full-screen host for the offline-video choose panel. It reads the routed bundle bean from the
 * intent, attaches the panel to the layout's container, passes resume on to it, and on destroy
 * releases the panel and then the static ChooseOfflineVideoState. Opening and closing slide in
 * from the bottom.
 */
package com.tencent.videolite.android.offlinevideo.choose;

import android.os.Bundle;
import android.view.ViewGroup;

import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.component.literoute.LiteRouteHelper;
import com.tencent.videolite.android.datamodel.model.ChooseOfflineVideoBundleBean;
import com.tencent.videolite.android.offlinevideo.R;

public class ChooseOfflineVideoActivity extends TitleBarActivity {

  ChooseOfflineVideoPanel choosePanel;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Sets the enter animation for this launch, right after the base class is created.
    overridePendingTransition(R.anim.activity_enter_in_from_bottom, R.anim.activity_enter_out_from_bottom);
    choosePanel = new ChooseOfflineVideoPanel();
    ChooseOfflineVideoBundleBean bundleBean = LiteRouteHelper.getBundleBean(getIntent(),
        ChooseOfflineVideoBundleBean.class);
    choosePanel.attach(this, (ViewGroup) findViewById(R.id.choose_panel_container), bundleBean);
  }

  protected void releaseResources() {
    // The state is held statically, so it is released once each time the activity is destroyed,
    // after the panel.
    ChooseOfflineVideoState.release();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Guards against onResume arriving without a panel.
    if (choosePanel != null) {
      choosePanel.onResume();
    }
  }

  @Override
  public boolean isNeedTitleBar() {
    return true;
  }

  @Override
  public String getPageName() {
    return getString(R.string.offline_module_cache);
  }

  @Override
  public int getLayoutId() {
    return R.layout.offline_module_activity_choose;
  }

  @Override
  public void finish() {
    super.finish();
    // The exit animation must follow super.finish() to apply to this close.
    overridePendingTransition(R.anim.activity_exit_in_from_bottom, R.anim.activity_exit_out_from_bottom);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Assumes onCreate has set choosePanel.
    choosePanel.release();
    releaseResources();
  }
}
