/*
 * Supplies the custom-layout hook for the birthday picker built in the activity's initTimePicker.
 * When the picker hands over its layout, customLayout finds the submit and cancel text views and
 * wires them to SubmitListener and CancelListener. Both listeners reach the picker through this
 * object's host field, so the activity's timePickerView must be set by the time they are clicked.
 */
package com.tencent.videolite.android.ui;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.example.hippy.R;

public class UserInformationActivity$CustomTimeLayout implements CustomListener {
    public final UserInformationActivity host;

    public UserInformationActivity$CustomTimeLayout(UserInformationActivity paramUserInformationActivity) {
        host = paramUserInformationActivity;
    }

    @Override
    public void customLayout(View paramView)
    {
      TextView localTextView1 = (TextView)paramView.findViewById(R.id.submit);
      TextView localTextView2 = (TextView)paramView.findViewById(R.id.cancel);
      localTextView1.setOnClickListener(new UserInformationActivity$CustomTimeLayout$SubmitListener(this));
      localTextView2.setOnClickListener(new UserInformationActivity$CustomTimeLayout$CancelListener(this));
    }
}
