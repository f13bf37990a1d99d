/*
 * A dialog anchored to the bottom of the screen, at a height the caller gives, that hosts the same
 * choose panel as the activity. The constructor inflates the layout, sizes the window, wires a tap
 * area that closes the dialog, attaches the panel and subscribes to detail-video switches so the
 * panel follows the video being played. Dismissing releases the panel and unsubscribes. Callers
 * must pass onResume on to the panel themselves.
 */
package com.tencent.videolite.android.offlinevideo.choose;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.ui.BaseDialog;
import com.tencent.videolite.android.business.api.ServiceCenter;
import com.tencent.videolite.android.business.api.SwitchDetailVideoService;
import com.tencent.videolite.android.business.framework.dialog.DialogHelper;
import com.tencent.videolite.android.datamodel.model.ChooseOfflineVideoBundleBean;
import com.tencent.videolite.android.datamodel.model.VideoBean;
import com.tencent.videolite.android.offlinevideo.R;

public class ChooseOfflineVideoDialog extends BaseDialog {

  private static final String TAG = "DetailBaseExpendDialog";
  private View mRootView;
  /**
   * Field initializers run before the constructor body, so the panel exists when the constructor
   * attaches it.
   */
  private ChooseOfflineVideoPanel mChooseOfflineVideoPanel = new ChooseOfflineVideoPanel();

  public ChooseOfflineVideoDialog(Activity context, int windowHeight, ChooseOfflineVideoBundleBean
      bundleBean) {
    super(context, R.style.ChooseDialogDialogStyle);
    Window dialogWindow = getWindow();
    mRootView = View.inflate(mContext, R.layout.offline_module_choose_dialog, null);
    // The content view must be set before the findViewById call below, which searches the dialog's
    // window.
    dialogWindow.setContentView(mRootView);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    // 设置宽度
    lp.width = (WindowManager.LayoutParams.MATCH_PARENT);
    // The height is used as given, with no clamping to the screen.
    lp.height = windowHeight;
    lp.gravity = Gravity.BOTTOM;
    dialogWindow.setAttributes(lp);
    ViewGroup container = mRootView.findViewById(R.id.choose_panel_container);
    // 点击关闭
    View stubView = findViewById(R.id.close_stub_view);
    stubView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Dismissing triggers mOnDismissListener, which releases the panel. The click is reported
        // to the collector after that.
        DialogHelper.dismissDialog(ChooseOfflineVideoDialog.this);
        EventCollector.getInstance().onViewClicked(v);
      }
    });
    mChooseOfflineVideoPanel.attach(context, container, bundleBean);
    // Both listener fields are declared below but set before this body runs, so neither is null
    // here.
    setOnDismissListener(mOnDismissListener);
    ServiceCenter.get(SwitchDetailVideoService.class).addCallback(mSwitchDetailVideoCallback);
  }

  public void onResume() {
    mChooseOfflineVideoPanel.onResume();
  }

  private DialogInterface.OnDismissListener mOnDismissListener = new DialogInterface
      .OnDismissListener() {
    @Override
    public void onDismiss(DialogInterface dialog) {
      mChooseOfflineVideoPanel.release();
      // Pairs with the addCallback in the constructor. Without it the service would keep calling
      // updateVideo on a released panel.
      ServiceCenter.get(SwitchDetailVideoService.class).removeCallback(mSwitchDetailVideoCallback);
    }
  };

  private SwitchDetailVideoService.Callback mSwitchDetailVideoCallback = new SwitchDetailVideoService.Callback() {
    @Override
    public void onSwitch(VideoBean videoBean) {
      // Each video switch in the detail page is passed to the panel so its choices follow the new
      // video.
      mChooseOfflineVideoPanel.updateVideo(videoBean);
    }
  };
}
