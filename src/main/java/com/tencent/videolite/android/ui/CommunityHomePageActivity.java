/*
 * Hosts a single CircleTabFragment and keeps the picture-in-picture state in
 * PictureInPictureModeObserver in step with the activity lifecycle. onCreate inflates the layout
 * and installs the fragment with the launching intent's extras; intents later delivered to this
 * instance are forwarded to that same fragment through onNewArguments instead of creating another.
 * onStart and onStop record a stopped flag only while picture-in-picture is active, onResume
 * registers the observer's broadcast receiver, and onDestroy unregisters it and clears the
 * observer's flags. Every method first offers the call to a PatchRedirectCenter redirector under
 * class id 17576 and skips its own body when one exists.
 */
package com.tencent.videolite.android.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.est.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.ui.fragment.CircleTabFragment;
import com.tencent.videolite.android.util.FullScreens;

public class CommunityHomePageActivity extends CommonActivity {
    public static final String TAG = "CommunityHomePageActivity";

    public CommunityHomePageActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17576, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17576, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.pelvania.yangshipin.app.androidp.R.layout.activity_community_home_page);
        FullScreens.p(this);
        initFragment();
    }

    @Override
    public void onNewIntent(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17576, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, intent);
            return;
        }
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the new extras instead of
        // the ones from launch.
        setIntent(intent);
        CircleTabFragment circleTabFragment = (CircleTabFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        // The lookup yields null if no fragment is in the container yet; in that case, or with a
        // null intent, the new extras are dropped.
        if (!(circleTabFragment == null || intent == null)) {
            circleTabFragment.onNewArguments(intent.getExtras());
        }
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17576, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        super.onResume();
        // Registration happens on every resume; the matching unregister call is in onDestroy.
        PictureInPictureModeObserver.registerBroadCastReceiver();
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17576, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.onStart();
        // The stopped flag is touched only while in picture-in-picture mode, so ordinary starts
        // and stops leave it as it is.
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.setHasStopped(this, false);
        }
    }

    @Override
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17576, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        super.onStop();
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.setHasStopped(this, true);
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17576, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        super.onDestroy();
        // The three observer flags are reset and the receiver unregistered before the stopped flag
        // is cleared for a picture-in-picture window that is still active.
        PictureInPictureModeObserver.setHasHomePressed(false);
        PictureInPictureModeObserver.setHasExitFromPip(false);
        PictureInPictureModeObserver.setFinishInPip(false);
        PictureInPictureModeObserver.unRegisterBroadCastReceiver();
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.setHasStopped(this, false);
        }
    }

    private void initFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17576, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        CircleTabFragment circleTabFragment = new CircleTabFragment();
        // Extras are null when the activity was started without any; the fragment's arguments are
        // then left unset.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            circleTabFragment.setArguments(bundle);
        }
        // commitNow attaches the fragment synchronously, so onNewArguments runs on a fragment
        // already in the container; it is called even when the bundle is null.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, circleTabFragment).commitNow();
        circleTabFragment.onNewArguments(bundle);
    }
}
