/*
 * Base activity that builds its presenter in onCreate and keeps it in a public field for
 * subclasses. Each lifecycle method first asks the patch redirect center for a replacement keyed
 * by a class id and method index; when one exists, it runs instead and the default body is
 * skipped. No view injection follows creation here.
 */
package com.tencent.videolite.android.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;

import n.z.h0.a.placeholder.Marker;

public abstract class BaseMvpActivity<P extends BasePresenter<? extends Marker>> extends CommonActivity implements Marker {

    /**
     * Stays null until onCreate runs, and stays null if a patch replaces onCreate; the result of
     * createPresenter is stored without a null check.
     */
    public P mPresenter;

    public BaseMvpActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9366, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9366, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so a subclass's createPresenter can rely on the activity's
        // base setup being done.
        mPresenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9366, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.onDestroy();
    }

    public abstract P createPresenter();


}
