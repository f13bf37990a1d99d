/*
 * Base fragment that creates its presenter in onCreate and then hands it to the subclass through
 * injectView. Lifecycle methods can be replaced at runtime by the patch redirect center, in which
 * case the default body does not run. Presenter creation and injection happen once per onCreate.
 */
package com.tencent.videolite.android.mvp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;

import n.z.h0.a.placeholder.Marker;

public abstract class BaseMvpFragment<P extends BasePresenter<? extends Marker>> extends CommonFragment
        implements Marker {

    /**
     * Null before onCreate, and may stay null if createPresenter returns null or a patch handles
     * onCreate.
     */
    public P mPresenter;

    public BaseMvpFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9367, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9367, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        // createPresenter may return null; the check keeps injectView's non-null contract, so a
        // subclass with no presenter never gets injectView called.
        if (mPresenter != null) {
            injectView(mPresenter);
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9367, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.onDestroy();
    }

    public abstract P createPresenter();

    /**
     * 将view加入presenter
     *
     * @param presenter
     */
    public abstract void injectView(@NonNull P presenter);
}
