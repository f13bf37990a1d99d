/*
 * A loading dialog that shows a spinner-style layout from resources, styled by a dedicated dialog
 * theme, on top of a reporting dialog base.
 */
package com.tencent.videolite.android.business.videodetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;

public class LoadingDialog extends ReportDialog {

  @Override
  protected void onStart() {
    super.onStart();
  }

  public LoadingDialog(Context context) {
    super(context, R.style.DetailLoadingDialogStyle);
    // Inflating with a null parent drops the root element's layout attributes, so the dialog's
    // style governs how the view is sized.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_detail_loading, null);
    setContentView(view);
  }


}
