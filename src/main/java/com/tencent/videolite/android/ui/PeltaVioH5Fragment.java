/*
 * Shows a web page as a tab page. The URL comes from the tab arguments, the interactive web view
 * is bound once the base view exists, and the page is loaded the first time the fragment turns
 * visible. Visibility changes pause or resume the web view and switch its extension, page events
 * arrive through the H5BaseView listener interfaces, and schema and in-page URL requests open an
 * outside activity or load into the same view. Each method first asks PatchRedirectCenter for a
 * redirector under class id 16156 and its own index; if one exists the call is handed to it, and
 * value-returning methods return the redirector's result.
 */
package com.tencent.videolite.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.webview.H5BaseView;

public class PeltaVioH5Fragment extends PeltaVioParamsFragment implements H5BaseView.RetryClickListener, H5BaseView.LifeCycleListener {

    /**
     * Log tag used by the schema and URL handlers.
     */
    public static final String TAG = "MatchCenterH5Fragment";
    /**
     * Set in initView and cleared in onDestroyView; every later use except onOverrideUrl checks it
     * for null first.
     */
    public H5InteractView      webView;
    /**
     * Stays true until the URL has been handed to the web view once, so later visibility changes
     * do not reload the page.
     */
    public boolean     isFirstLoad;
    /**
     * Page address chosen in getArgs; onFragmentVisible loads it once.
     */
    public String      url;

    public PeltaVioH5Fragment() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 1);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
            return;}
        isFirstLoad = true;
    }

    /**
     * get url
     */
    @Override
    public void getArgs() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 3);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this);
            return;}
        // The tab items read below are used only after the base call returns.
        super.getArgs();
        // The second-level tab's h5 takes priority. For example, with mSecondTabItem null, url
        // stays unset, isEmpty is true, and mFirstTabItem.h5 is used; the same fallback applies
        // when the second tab's h5 is null or empty.
        if (mSecondTabItem != null) {
            url = mSecondTabItem.h5;
        }
        if (TextUtils.isEmpty(url)) {
            url =  mFirstTabItem.h5;
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 5);

        if (patchRedirector != null) {
            // The redirector's Object result is unboxed here, so it must return an Integer.
            return (int) patchRedirector.redirect((short) 5, this);}
        return R.layout.match_center_h5_fragment;
    }

    @Override
    public boolean isViewPageFragment() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 19);

        if (patchRedirector != null) {
            // The redirector's Object result is unboxed here, so it must return a Boolean.
            return (boolean) patchRedirector.redirect((short) 19, this);}
        return true;
    }

    @Override
    public void initView() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 6);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 6, this);
            return;}
        // The base setup runs first; webView is then looked up inside mRootView, which must
        // already be inflated.
        super.initView();
        webView = mRootView.findViewById(R.id.swipe_target_h5);
        // Anonymous listener with its own redirector class id 15550; without a redirector it
        // reports the child as not scrollable.
        webView.setScrollStateListener(new H5InteractView.ScrollStateListener() {
            {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15550, (short) 1);

                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 1, this, PeltaVioH5Fragment.this);
                }
            }

            @Override
            public boolean isChildScrollable() {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15550, (short) 2);

                if (patchRedirector != null) {
                    return (boolean) patchRedirector.redirect((short) 2, this);}
                return false;
            }
        });
        // Registers this fragment to receive the page callbacks implemented below.
        webView.setH5LifeCycleListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 2);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, savedInstanceState);
            return;}
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 4);

        if (patchRedirector != null) {
            return (View) patchRedirector.redirect((short) 4, this,
                    inflater, container, savedInstanceState);}
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initView reads mRootView, so it runs only after the base class has created the view.
        initView();
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 9);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 9, this);
            return;}
        // After webView is destroyed and nulled, the null checks in the visibility callbacks skip
        // it until initView binds a new view; the root and head-space views are also released.
        super.onDestroyView();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        mRootView = null;
        headSpaceView = null;
    }

    @Override
    public void onFragmentInvisible(boolean isFirstOnResume) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 7);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 7, this, isFirstOnResume);
            return;}
        super.onFragmentInvisible(isFirstOnResume);
        // The web view, its inner view and its extension are each checked, since any of them may
        // be absent.
        if (webView != null) {
            webView.onResume();
            if (webView.getInnerWebview() != null && webView.getInnerWebview().getX5WebViewExtension() != null) {
                webView.getInnerWebview().getX5WebViewExtension().deactive();
            }
        }
    }

    @Override
    public void onFragmentVisible(boolean isFirstOnPause) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 8);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 8, this, isFirstOnPause);
            return;}
        super.onFragmentVisible(isFirstOnPause);
        // The load happens at most once: isFirstLoad clears only after loadUrl runs, so if webView
        // is still null the load waits for a later visible call.
        if (isFirstLoad) {
            if (webView != null) {
                webView.loadUrl(url);
                isFirstLoad = false;
            }
        }
        if (webView != null) {
            webView.onPause(true);
            if (webView.getInnerWebview() != null && webView.getInnerWebview().getX5WebViewExtension() != null) {
                webView.getInnerWebview().getX5WebViewExtension().active();
            }
        }
    }

    @Override
    public void onPageRetry(Message msg) {
        // Without a redirector this callback does nothing; the same holds for onReceiveTitle,
        // onPageFinished, onReceiveError, onPageStarted and onPageLoadProgress.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 10);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 10, this, msg);
        }
    }

    @Override
    public void onReceiveTitle(Message msg) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 11);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 11, this, msg);
        }
    }

    @Override
    public void onPageFinished(Message msg, boolean hasLeft) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 12);

        if (patchRedirector != null) {
            // The boolean is boxed and packed with this and msg into an Object array for the
            // redirector.
            patchRedirector.redirect((short) 12, new Object[]{this, msg, Boolean.valueOf(hasLeft)});
        }
    }

    @Override
    public void onReceiveError(Message msg) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 13);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 13, this, msg);
        }
    }

    @Override
    public boolean onH5RetryClick() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 18);

        if (patchRedirector != null) {
            return (boolean) patchRedirector.redirect((short) 18, this);}
        return false;
    }

    @Override
    public void onPageStarted(Message msg) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 14);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 14, this, msg);
        }
    }

    @Override
    public void onPageLoadProgress(Message msg) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 15);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 15, this, msg);
        }
    }

    @Override
    public void onStartSchema(Message msg) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 16);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 16, this, msg);
            return;}
        LogTools.logInfo2(TAG, "onStartSchema " + msg.obj);
        try {
            // msg.obj must be a String. A wrong type, a bad URI or no activity able to view it
            // throws, and the catch only logs the message.
            Uri uri = Uri.parse((String) msg.obj);
            Intent jump = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the target activity open in its own task.
            jump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(jump);
        } catch (Exception e) {
            LogTools.logDebug2(TAG, e.getMessage());
        }
    }

    @Override
    public void onOverrideUrl(Message msg) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16156, (short) 17);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 17, this, msg);
            return;}
        // msg.obj must be a String, because this cast runs before the try block.
        String webUrl = (String) msg.obj;
        LogTools.logVerbose2(TAG, "webUrl = " + webUrl);
        if (!Utils.isEmpty(webUrl)) {
            // Loads the link into the same view; any exception, including a null webView after
            // onDestroyView, is printed and dropped.
            try {
                webView.loadUrl(webUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
