/*
 * Modal confirm dialog with a title, a cancel button and a confirm button. Only confirm runs the
 * caller's ConfirmListener. Showing the dialog and clicking either button are reported to
 * ReportCenter and EventCollector under fixed element ids.
 */
package com.tencent.videolite.android.webview;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;

import n.z.h0.a.v2.report.ReportCenter;

public class H5SkipSchemeDialog extends ReportDialog {
    public Context context;
    public TextView mTitle;

    public RelativeLayout root;

    public ConfirmListener mActListener;
    public Button btnCancel;
    public Button btnSure;

    public String mTitleString;


    /**
     * 确认按钮的点击监听器
     *
     */
    public interface ConfirmListener {
        void confirm();
    }

    /**
     * Only stores the title and listener; views are looked up and filled in onCreate, which Dialog
     * runs the first time the dialog is shown.
     */
    public H5SkipSchemeDialog(Context context, String title, ConfirmListener actListener) {
        super(context, R.style.BaseDialog);
        this.mActListener = actListener;
        this.mTitleString = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h5_dialog_layout);

        // With back and outside touches disabled, the dialog closes only through one of its two
        // buttons.
        setCancelable(false);// 点击返回键不能取消
        setCanceledOnTouchOutside(false);// 点击窗口外部不能取消


        Window dialogWindow = getWindow();
        // 得到窗口属性设置
        if (dialogWindow != null) {
            // 窗口居中显示
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // WRAP_CONTENT in both directions sizes the window to the layout instead of the
            // theme's default size.
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度为内容所需即可
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度为自定义空间所需即可
            dialogWindow.setAttributes(lp);
        }

        mTitle = (TextView) findViewById(R.id.title);
        root = (RelativeLayout) findViewById(R.id.root);


        mTitle.setText(mTitleString);
        btnCancel = (Button) findViewById(R.id.button1);
        // Cancel only dismisses; the button is tagged with its element id before the click reaches
        // EventCollector, so the click is reported under that id.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5SkipSchemeDialog.this.dismiss();
                ReportCenter.getReportProvider().setElementId(btnCancel, "tab_alert_cancel");
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        btnSure = (Button) findViewById(R.id.button3);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs; with a null listener, confirm
                // just closes it.
                H5SkipSchemeDialog.this.dismiss();
                ReportCenter.getReportProvider().setElementId(btnSure, "tab_alert_sure");
                if (mActListener != null) {
                    mActListener.confirm();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        ReportCenter.getReportProvider().setElementId(root, "tab_alert");
        ReportCenter.getReportProvider().reportEvent("imp", root, null);
    }



}
