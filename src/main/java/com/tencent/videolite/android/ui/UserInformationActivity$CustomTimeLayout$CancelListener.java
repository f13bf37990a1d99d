/*
 * Click listener for the cancel button of the custom birthday-picker layout; it closes the host
 * activity's time picker without handing out a selected date, then reports the click to
 * EventCollector.
 */
package com.tencent.videolite.android.ui;

import android.view.View;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;

public class UserInformationActivity$CustomTimeLayout$CancelListener implements View.OnClickListener {
    public final UserInformationActivity$CustomTimeLayout layout;

    public UserInformationActivity$CustomTimeLayout$CancelListener(UserInformationActivity$CustomTimeLayout paramLayout) {
        layout = paramLayout;
    }

    @Override
    public void onClick(View paramView)
    {
      layout.host.timePickerView.dismiss();
      EventCollector.getInstance().onViewClicked(paramView);
    }
}
