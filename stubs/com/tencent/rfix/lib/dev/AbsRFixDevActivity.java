// Stand-in for the hot-fix SDK's debug screen (not served): its controls and the app info text.
package com.tencent.rfix.lib.dev;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbsRFixDevActivity extends Activity {

    protected TextView appInfoText;
    protected Button requestConfigBtn;
    protected Button cleanPatchBtn;
    protected Button restartAppBtn;
    protected Button applyLocalPatchBtn;
    protected Button reservedBtn1;
    protected Button reservedBtn2;
    protected CheckBox disableConfigCheck;
    protected CheckBox testEnvCheck;
    protected CheckBox autoVerifyCheck;
    protected EditText dummyAppVersionEdit;
    protected EditText dummyUserIdEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        appInfoText = new TextView(this);
        requestConfigBtn = addButton(root, "request config");
        cleanPatchBtn = addButton(root, "clean patch");
        restartAppBtn = addButton(root, "restart app");
        applyLocalPatchBtn = addButton(root, "apply local patch");
        reservedBtn1 = addButton(root, "reserved 1");
        reservedBtn2 = addButton(root, "reserved 2");
        disableConfigCheck = new CheckBox(this);
        testEnvCheck = new CheckBox(this);
        autoVerifyCheck = new CheckBox(this);
        dummyAppVersionEdit = new EditText(this);
        dummyUserIdEdit = new EditText(this);
        root.addView(appInfoText, 0);
        root.addView(disableConfigCheck);
        root.addView(testEnvCheck);
        root.addView(autoVerifyCheck);
        root.addView(dummyAppVersionEdit);
        root.addView(dummyUserIdEdit);
        setContentView(root);
        initDebugViews();
    }

    private Button addButton(LinearLayout root, String text) {
        Button button = new Button(this);
        button.setText(text);
        root.addView(button);
        return button;
    }

    public void initDebugViews() {
        appInfoText.setText(getAppInfo());
    }

    public abstract String getAppInfo();
}
