/*
 * Hosts the shooting flow by inflating activity_shooting and giving its navigation host the
 * nav_shoot graph, with the launching intent's extras as the start arguments. It also holds a
 * static nextCamera value that is shared across instances and set to 2 when the class loads and
 * again on each onDestroy.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;

/**
 * 拍摄页面
 */
public class ShootingActivity extends CommonActivity {
    /**
     * Key under which a ShootingDataBean is stored in fragment arguments; PicturePreviewFragment
     * reads it back with this key.
     */
    public static final String SHOOT_DATA_KEY = "shoot_data_key";
    /**
     * Static, so its value outlives any single activity instance until onDestroy resets it.
     */
    public static int nextCamera;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8325, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            // Set only when no redirector is returned for the static initializer.
            nextCamera = 2;
        }
    }

    public ShootingActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8325, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8325, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shooting);
        // The intent extras become the arguments of the graph's start destination, which is how
        // launch data reaches the first fragment.
        Navigation.findNavController(this, R.id.nav_host_fragment)
                .setGraph(R.xml.nav_shoot, getIntent().getExtras());
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8325, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Reset before super.onDestroy so the next shooting session starts from 2 whatever value
        // the last one left.
        nextCamera = 2;
        super.onDestroy();
    }
}
