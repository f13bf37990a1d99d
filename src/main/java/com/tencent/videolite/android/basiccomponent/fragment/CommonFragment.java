/*
 * Base fragment that counts the floating views and dialogs it shows and passes configuration and
 * split-info events to a CommonFragmentIccImpl it creates on first use. It also binds its created
 * view through IccProvider. Most methods first ask PatchRedirectCenter for a redirector under
 * their own id. If one is returned, the call goes to it and the rest of the body is skipped. After
 * its initial zero, the counter changes in this class only through portraitDialogViewListener.
 * Each change posts a ReservedHolder on the default EventBus through updateLoopState. Debug builds
 * log lifecycle steps through LogTools.
 */
package com.tencent.videolite.android.basiccomponent.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.basiccomponent.fragment.api.CommonFragmentIcc;
import app.configchange.FragmentConfigListener;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.reportapi.EventFragment;
import com.elvomex.icc.event.EventIccService;

import app.icc.IccProvider;
import app.split.SplitInfoListener;
import app.listener.BooleanCallback;
import app.listener.ReservedHolder;
import app.config.flags.AppContextHolder;
import org.greenrobot.eventbus.EventBus;

/**
 * @Description 基类的Fragment，其它子类Fragment的公共基类
 */
public class CommonFragment extends EventFragment implements CommonFragmentIcc, SplitInfoListener {

    public static final String TAG = "CommonFragment";

    /**
     * Null until getIccSafely first runs, which is on the first listener add or remove,
     * configuration change or split-info change.
     */
    public CommonFragmentIccImpl impl;

    /**
     * Builds the impl on first need and reuses it afterwards, so every listener shares one list.
     * The impl's constructor also adds a lifecycle observer to this fragment.
     */
    private CommonFragmentIccImpl getIccSafely() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9989, (short) 15);
        if (redirector != null) {
            return (CommonFragmentIccImpl) redirector.redirect((short) 15, this);
        }
        if (impl == null) {
            impl = new CommonFragmentIccImpl(this);
        }
        return impl;
    }

    /**
     * Number of floating views and dialogs currently visible, kept at zero or above by the clamp
     * in portraitDialogViewListener.
     */
    public int floatViewAndDialogCount;

    /**
     * Set in the constructor and cleared in onDestroy; each call to it moves
     * floatViewAndDialogCount up or down by one.
     */
    public BooleanCallback portraitDialogViewListener;

    public CommonFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9989, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        floatViewAndDialogCount = 0;
        portraitDialogViewListener = new BooleanCallback() {

            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9988, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, CommonFragment.this);
                }
            }

            @Override
            public void onEnabledChanged(boolean isVisible) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9988, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, isVisible);
                    return;
                }
                // true adds one and false subtracts one. For example, count 1 with false gives 0,
                // and a second false gives -1, which the clamp below resets to 0.
                if (isVisible) {
                    floatViewAndDialogCount = floatViewAndDialogCount + 1;
                } else {
                    floatViewAndDialogCount = floatViewAndDialogCount - 1;
                }

                // Guards against more hide calls than show calls, so the count never stays
                // negative.
                if (floatViewAndDialogCount < 0) {
                    floatViewAndDialogCount = 0;
                }

                // Posts on every change, including a hide that the clamp turned back into 0.
                updateLoopState();

            }
        };
    }

    @Override
    public void addFragmentEventListener(@NonNull FragmentConfigListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9989, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, listener);
            return;
        }
        getIccSafely().addFragmentEventListener(listener);
    }

    @Override
    public void removeFragmentEventListener(@NonNull FragmentConfigListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9989, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, listener);
            return;
        }
        getIccSafely().removeFragmentEventListener(listener);
    }

    @Override
    public void onSplitInfoChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9989, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        getIccSafely().notifySplitInfoChanged();
    }

    @Nullable
    @Override
    public Context getContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9989, (short) 5);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 5, this);
        }
        // super.getContext() is null while the fragment is not attached; in that case the
        // application context from AppContextHolder is returned instead.
        Context context = super.getContext();
        if (context == null) {
            return AppContextHolder.getAppContext();
        }
        return context;
    }

    public int getFloatViewAndDialogCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9989, (short) 7);
        if (redirector != null) {
            return (int) redirector.redirect((short) 7, this);
        }
        return floatViewAndDialogCount;
    }

    /**
     * Hook that subclasses override to receive a new argument bundle; apart from the redirector
     * check, the base body does nothing.
     */
    public void onNewArguments(@Nullable Bundle arguments) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9989, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, arguments);
        }
    }

    /**
     * 发送事件，通知更新循环状态
     */
    public void updateLoopState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9989, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Nothing is set on the holder here, so subscribers on the default EventBus react only to
        // its arrival.
        ReservedHolder holder = new ReservedHolder();

        EventBus.getDefault().post(holder);
    }

    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9989, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        super.onPause();

        if (AppContextHolder.isDebug()) {
            LogTools.dispatchAction("SimpleTracer", "page_fragment", getClass().getSimpleName(), "onPause()");
        }
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9989, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        super.onResume();

        if (AppContextHolder.isDebug()) {
            LogTools.dispatchAction("SimpleTracer", "page_fragment", getClass().getSimpleName(), "onResume()");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9989, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        // Logged before super.onCreate runs, whereas onPause and onResume log after their super
        // call.
        if (AppContextHolder.isDebug()) {
            LogTools.dispatchAction("PlayerTracer", "page_fragment", getClass().getSimpleName(), "onCreate()");
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9989, (short) 3);
        if (redirector != null) {
            return (View) redirector.redirect((short) 3, this, inflater, container, savedInstanceState);
        }
        // Binding and collection happen after super builds the view, so registerIcc and
        // FragmentCollector get the same view that is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        registerIcc(view);
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    public void registerIcc(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9989, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, view);
            return;
        }
        // If a subclass returns an EventIccService, that service is bound to the view; otherwise
        // the fragment itself is sent to the view.
        EventIccService eventIccService = getEventIccService();
        if (eventIccService != null) {
            IccProvider.getInstance().bindOwnerView(this, view, eventIccService);
        } else {
            IccProvider.getInstance().sendToView(this, view, this);
        }
    }

    /**
     * Returns null in this class, so registerIcc takes the sendToView branch unless a subclass
     * overrides this method.
     */
    @Nullable
    public EventIccService getEventIccService() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9989, (short) 11);
        if (redirector != null) {
            return (EventIccService) redirector.redirect((short) 11, this);
        }
        return null;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9989, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, newConfig);
            return;
        }
        // Listeners hear of the change after super has handled it; if no listener was ever added,
        // this call is also where the impl gets created.
        super.onConfigurationChanged(newConfig);
        getIccSafely().notifyFragmentConfigChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9989, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        // Only the callback field is cleared here; the impl clears its own listener list through
        // its ON_DESTROY observer.
        portraitDialogViewListener = null;
        super.onDestroy();
    }
}
