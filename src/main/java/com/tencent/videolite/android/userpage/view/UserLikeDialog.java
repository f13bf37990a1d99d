/*
 * Dialog that shows an icon and a title for a user's like notice and closes when the confirm
 * button is tapped or the user touches outside it. The constructor builds the whole view, sizes it
 * from the screen's shortest side and tags the confirm button for reporting; setTitle and
 * setPersonId fill data afterwards.
 */
package com.tencent.videolite.android.userpage.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.util.HashMap;
import java.util.Map;

import app.ui.util.TextFormatUtils;
import n.z.h0.a.v2.report.ReportCenter;

public class UserLikeDialog extends ReportDialog {

    public View mContainer;
    public ImageView mIcon;
    public TextView mTitle;
    public TextView mConfirm;
    public String mPersonId;

    public UserLikeDialog(Context context) {
        super(context, R.style.DialogFadeInFadeOut);

        // The view is inflated without a parent and becomes the content view below; the rounded
        // outline clips its corners to a 6 dp radius.
        mContainer = LayoutInflater.from(getContext()).inflate(R.layout.dialog_user_like, null);
        mIcon = mContainer.findViewById(R.id.icon);
        mTitle = mContainer.findViewById(R.id.title);

        UIHelper.setRoundRectOutline(mContainer, AppUIUtils.dip2px(6));
        mConfirm = mContainer.findViewById(R.id.confirm);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first and the click is reported afterward.
                dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        setContentView(mContainer);
        setCanceledOnTouchOutside(true);

        updateDialogSize();
        // The profile_owner parameter is read from mPersonId at construction, so a later
        // setPersonId does not change the value stored here.
        ReportCenter.getReportProvider().setElementId(mConfirm, "mylike_popup");
        Map<String, Object> pgParams = new HashMap<>();
        pgParams.put("profile_owner", mPersonId);
        ReportCenter.getReportProvider().setElementParams(mConfirm, pgParams);
    }

    private void updateDialogSize() {
        int minScreenSide = UIHelper.getScreenMinSide(getContext());
        // Example: a 1080 px shortest side gives a width of 691 px and an icon height of 405 px
        // (691 × 0.5875, truncated).
        int dialogWidth = (int) (minScreenSide * 0.64f);
        int iconHeight = (int) (dialogWidth * 0.5875f);
        UIHelper.setLayoutSize(mIcon, dialogWidth, iconHeight);
        UIHelper.setLayoutSize(mContainer, dialogWidth, -100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is reported as the page_profile page once it is created.
        ReportCenter.getReportProvider().setPageId(this, "page_profile");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setPersonId(String personId) {
        mPersonId = personId;
    }

    public void setTitle(String title) {
        // The title is passed through normalizeDirection before being shown.
        mTitle.setText(TextFormatUtils.normalizeDirection(title));
    }
}
