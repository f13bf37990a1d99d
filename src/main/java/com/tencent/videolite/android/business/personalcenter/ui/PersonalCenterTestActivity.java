/*
 * Test screen with two buttons: one calls onDismiss on the registered SearchHotWordListener, the
 * other dispatches an Action that opens a fixed URL. Every method first asks PatchRedirectCenter
 * for a redirector under class key 236 and its own method index. If one exists, the call goes to
 * it and the local body is skipped.
 */
package com.tencent.videolite.android.business.personalcenter.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.personalcenter.R;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import app.dlna.SearchHotWordListener;
import app.dlna.ServiceRegistry;
import app.route2.ActionUtils;

public class PersonalCenterTestActivity extends Activity implements View.OnClickListener {

    /**
     * Set in onCreate and compared by identity in onClick, so they stay null if onCreate was
     * redirected.
     */
    public Button searchProxyButton;
    public Button goHomeButton;

    public PersonalCenterTestActivity() {
        super();
        // Method indexes: 1 constructor, 2 onCreate, 3 onClick, 4 onDestroy.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(236, (short)1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)1, (Object)this);
        }
        
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(236, (short)3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)3, (Object)this, (Object)v);
            // Returning here also skips the EventCollector report at the end of this method.
            return;
        } else {
            // Clicks from any other view only reach the EventCollector report.
            if (v == this.searchProxyButton) {
                ServiceRegistry.getInstance(SearchHotWordListener.class).onDismiss();
            } else if (v == this.goHomeButton) {
                Action action = new Action();
                action.url = "zalnetia://pelvania.com/HomeActivity";
                ActionUtils.dispatchAction(this, action);
            }

        }
        EventCollector.getInstance().onViewClicked(v);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(236, (short)2);
        if (patchRedirector != null) {
            // The redirected path skips super.onCreate and the button setup.
            patchRedirector.redirect((short)2, (Object)this, (Object)bundle);
        } else {
            super.onCreate(bundle);
            this.setContentView(R.layout.activity_personalcenter_test);
            this.searchProxyButton = this.findViewById(R.id.test_search_proxy_button);
            this.searchProxyButton.setOnClickListener(this);
            this.goHomeButton = this.findViewById(R.id.go_home_button);
            this.goHomeButton.setOnClickListener(this);
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(236, (short)4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)4, (Object)this);
        } else {
            super.onDestroy();
        }
    }

}
