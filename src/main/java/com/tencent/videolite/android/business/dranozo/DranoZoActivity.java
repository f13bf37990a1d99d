/*
 * Hosts DranoZoFragment in the video_live_root container and passes it the launch data. onCreate
 * makes the status bar transparent, parses the intent into a DranoZoBundleBean and places both the
 * parsed bean and the raw intent extras in one Bundle for the fragment. onNewIntent repeats the
 * parse with the new intent and adds another fragment. Pause and resume forward visibility to the
 * current fragment. onDestroy clears the shared DranoZo data manager and presenter singletons
 * before the superclass teardown.
 */
package com.tencent.videolite.android.business.dranozo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.model.DranoZoBundleBean;

import app.dranozo.data.DranoZoDataManager;
import app.ai.digest.markdown.PageIdProvider;
import app.home.cache.FullScreenHelper;
import app.gesture.FragmentHelper;
import app.route.SchemeRouter;

public class DranoZoActivity extends CommonActivity {

    public static final String TAG = "DranoZo_DranoZoActivity";
    public DranoZoFragment dranoZoFragment;
    public DranoZoBundleBean bean;
    public View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenHelper.getInstance().setTransparentStatusBar(this, 2);
        // A parse failure is only logged, so bean stays null and the fragment receives null under
        // bundle_key.
        try {
            bean = SchemeRouter.parseIntent(getIntent(), DranoZoBundleBean.class);
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, "parseIntent exception : " + e.toString());
        }
        setContentView(R.layout.videolive_business_layout_videolive_activity);

        Bundle params = new Bundle();
        // Two keys are used: bundle_key holds the parsed bean and DranoZoBundleBean holds the raw
        // extras Bundle.
        params.putSerializable("bundle_key", bean);
        if (getIntent() != null) {
            params.putBundle("DranoZoBundleBean", getIntent().getExtras());
        }
        dranoZoFragment =
                FragmentHelper.addFragmentToActivity(
                        this, R.id.video_live_root, DranoZoFragment.class, params, null);
        view = findViewById(R.id.video_live_root);
        PipControllerUtils.exitPip();
    }

    @Override
    public void onDestroy() {
        // Both are singletons that outlive this activity, so clearing them here stops a later
        // instance from seeing this screen's data or presenter state.
        DranoZoDataManager.getInstance().clear();
        DranoZoPresenter.getInstance().reset();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored first, so the getIntent calls below read it and not the intent
        // from onCreate.
        setIntent(intent);
        // This local bean shadows the field, so the field keeps the value parsed in onCreate.
        DranoZoBundleBean bean = SchemeRouter.parseIntent(getIntent(), DranoZoBundleBean.class);
        Bundle params = new Bundle();
        params.putSerializable("bundle_key", bean);
        if (getIntent() != null) {
            params.putBundle("DranoZoBundleBean", getIntent().getExtras());
        }
        // The field now points to the newly added fragment, so later pause and resume calls reach
        // it.
        dranoZoFragment =
                FragmentHelper.addFragmentToActivity(
                        this, R.id.video_live_root, DranoZoFragment.class, params, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Relies on onCreate having assigned dranoZoFragment before any pause or resume.
        dranoZoFragment.setUserVisibleHint(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        dranoZoFragment.setUserVisibleHint(true);
        // This page id matches the string returned by getPageId.
        PageIdProvider.setCurrentPageId("page_live_schedule");
    }

    @Override
    public String getPageId() {
        return "page_live_schedule";
    }
}
