/*
 * Hosts the casting device list screen. onCreate sets the cutout mode and the projection layout,
 * then reads the "isFromTv" extra. It then builds a ProjectTvFragment, gives it this activity, a
 * false dialog flag and the isFromTv value, and attaches it to tv_project_container.
 */
package com.tencent.videolite.android.dlna.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.dlna.R;

import app.common.module.core.display.CutoutModeHelper;

public class ProjectTvActivity extends CommonActivity {

    public ProjectTvFragment projectTvFragment;
    /**
     * Stays false when there is no intent or the extra is absent.
     */
    public boolean isFromTv = false;

    public ProjectTvActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(859, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(859, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        CutoutModeHelper.getInstance().setCutoutMode(this, 2);
        setContentView(R.layout.layout_projection_screen);
        if (getIntent() != null) {
            isFromTv = getIntent().getBooleanExtra("isFromTv", false);
        }
        // This call must come after setContentView, because the fragment is added into a container
        // that comes from that layout.
        initProjectTvList();
    }

    private void initProjectTvList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(859, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this);
            return;
        }
        projectTvFragment = new ProjectTvFragment();
        // All setters run before the fragment is added, so it is fully configured when attached.
        projectTvFragment.setActivity(this);
        projectTvFragment.isFromDialog(false);
        projectTvFragment.setFromTv(isFromTv);
        // commitNow attaches the fragment synchronously, so it is in place before onCreate
        // returns.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.tv_project_container, projectTvFragment)
                .commitNow();
    }
}
