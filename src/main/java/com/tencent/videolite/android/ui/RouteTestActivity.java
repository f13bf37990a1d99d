/*
 * Provides a title-bar test screen that turns typed text into a route: a tap appends the text
 * field's content to a fixed scheme and host prefix and dispatches it as an Action through
 * ActionUtils.
 */
package com.tencent.videolite.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import app.route2.ActionUtils;

public class RouteTestActivity extends TitleBarActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.action_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Action action = new Action();
                // The text is read at tap time and appended as typed, with no trimming or
                // encoding, so whatever path or query is typed goes into the route unchanged.
                action.url = "zalnetia://pelvania.com/" + ((EditText) findViewById(R.id.action_et)).getText().toString();
                ActionUtils.dispatchAction(RouteTestActivity.this, action);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public boolean isNeedTitleBar() {
        return true;
    }

    @Override
    public String getPageName() {
        return "跳转测试";
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_route_test;
    }
}
