/*
 * Embeds an Evvivo middle-layer view in a reporting AndroidX fragment and drives it through the
 * fragment lifecycle. Arguments are read in onCreate and the view is looked up in onCreateView.
 * The engine is configured and started in onActivityCreated, after both of those. Login outcomes
 * arrive through a callback registered with LoginServer, and forceUpdate and reload simply
 * delegate to the view when it exists.
 */
package com.tencent.videolite.android.business.evvivo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.business_evvivo.R;
import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.mtt.hippy.modules.javascriptmodules.EventDispatcher;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.ReportAndroidXFragment;
import com.tencent.videolite.android.business.evvivo.view.EvvivoMiddleLayerView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;

import app.eventbus.index.ConfigUpdater;
import login.callback.LoginCallback;

/**
 * Hosts a Evvivo page inside a fragment. It reads the URL and page name from its arguments and
 * forwards login results to the script as the "invokeLoginResponse" event.
 */
public class EvvivoBusinessFragment extends ReportAndroidXFragment {
    public View view;
    public EvvivoMiddleLayerView evvivoBusinessView;

    public String mOriginalUrl;
    public String mCommentName;

    public EvvivoBusinessFragment() {
        // The field has no initializer, so this assignment stands, and the callback exists before
        // onCreate registers it.
        this.mLoginCallback = new LoginCallback() {
            @Override
            public void onLogin(LoginType loginType, int errCode, String errMsg) {
                // Any non-zero error code collapses to -1 with the login server's message, e.g.
                // errCode 1001 sends code -1; zero sends code 0 with a fixed text.
                if (errCode != 0) {
                    loginResult(-1,
                            errMsg);
                } else {
                    loginResult(0, "login success");
                }
            }

            // Logout and refresh are ignored; only login results are forwarded.
            @Override
            public void onLogout(LoginType loginType, int code) {

            }

            @Override
            public void onRefresh(LoginType loginType, int code) {

            }
        };
    }

    public LoginCallback mLoginCallback;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the engine exists, so results arriving before startEngine are dropped
        // by loginResult's null checks.
        LoginServer.getInstance().registerObserver2(mLoginCallback);
        // Without arguments both fields stay null and are later passed to the view as null.
        if (getArguments() != null) {
            initData(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_evvivo_business, container, false);
        findViewById();
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    private void findViewById() {

        evvivoBusinessView = view.findViewById(R.id.evvivo_bussiness_view);
    }

    private void initData(Bundle bundle) {
        // Missing keys fall back to an empty string rather than null.
        mOriginalUrl = bundle.getString("originalUrl", "");
        mCommentName = bundle.getString("page_name", "");


    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so evvivoBusinessView is already set. The engine starts
        // with the hosting activity.
        loadEvvivoView();
    }


    private void loadEvvivoView() {
        // Name and URL are set first so they are in place when the engine starts.
        evvivoBusinessView.setCommentName(mCommentName);
        evvivoBusinessView.setAllParams(mOriginalUrl);
        evvivoBusinessView.startEngine(getActivity());
    }

    public void forceUpdate(HippyMap update, ConfigUpdater.UpdateListener callback) {
        // Before onCreateView has found the view, the update is dropped and the listener is never
        // called.
        if (evvivoBusinessView != null) evvivoBusinessView.dispatchUpdate(update, callback);
    }

    public void reload() {
        if (evvivoBusinessView != null) evvivoBusinessView.reload();
    }


    @Override
    public void onDestroy() {
        // The Evvivo view is torn down before the fragment's own destroy runs.
        if (evvivoBusinessView != null) evvivoBusinessView.destroy();
        super.onDestroy();
    }


    /**
     * 将登陆结果同步到hippy
     *
     * @param code  0表示成功，-1表示失败
     * @param value 登陆结果
     */
    private void loginResult(int code, String value) {
        // The script receives a map with "code" (0 or -1) and "loginResult" (the message text).
        HippyMap map = new HippyMap();
        map.pushInt("code", code);
        map.pushString("loginResult", value);
        // Dispatch needs both the view and its engine; otherwise the result is silently discarded.
        if (evvivoBusinessView != null && evvivoBusinessView.getEvvivoEngine() != null)
            evvivoBusinessView.getEvvivoEngine().getEngineContext().getModuleManager()
                    .getJavaScriptModule(EventDispatcher.class).receiveNativeEvent(
                    "invokeLoginResponse", map);
    }

}
