/*
 * Routes a share request through one shared manager: share stores the caller's listener and opens
 * SinaShareEntryActivity with the content, and onShareSuccessed, onShareFailed and onShareCanceled
 * later pass the outcome to that listener. Static helpers check whether a package is installed by
 * reading its version code, and build random identifiers. Every method first asks
 * PatchRedirectCenter for a redirector under its own index; when one is returned, the call is
 * handed to it and the body below is skipped.
 */
package com.tencent.qqlive.share.sina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.share.IShareInnerListener;
import com.tencent.qqlive.share.ShareConfig;
import com.tencent.qqlive.share.ShareContent;

import java.util.UUID;

public class SinaShareManager {

    public static final String TAG = "SinaShareManager";

    /**
     * Volatile so that the double-checked lock in getInstance gives other threads a fully
     * constructed object.
     */
    public static volatile SinaShareManager instance;
    /**
     * Only one listener is held, so calling share again before an outcome arrives replaces the
     * earlier listener.
     */
    public IShareInnerListener mShareListener;

    public SinaShareManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11010, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static boolean canUseSinaWeiBo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11010, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4)).booleanValue();
        }
        // Without a redirector, this is the plain install check.
        return isWeiboInstall();
    }

    public static String generateGUID() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11010, (short) 6);
        // UUID.toString gives 36 characters, four of them dashes; removing the dashes leaves 32
        // hex digits.
        return redirector != null ? (String) redirector.redirect((short) 6) : UUID.randomUUID().toString().replace("-", "");
    }

    public static SinaShareManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11010, (short) 2);
        if (redirector != null) {
            return (SinaShareManager) redirector.redirect((short) 2);
        }
        // The outer check skips the lock once the instance exists; the inner check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (SinaShareManager.class) {
                if (instance == null) {
                    instance = new SinaShareManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the installed version code of the package, 0 if it is not installed,
     * or -1 if the name is empty or the lookup fails.
     */
    public static int isAppInstall(Context context, String packageName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11010, (short) 3);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 3, context, packageName)).intValue();
        }
        // An empty or null name returns -1 without querying the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return -1;
        }
        try {
            // 128 is PackageManager.GET_META_DATA. A missing package throws NameNotFoundException
            // and gives 0, any other exception gives -1, and otherwise the version code is
            // returned.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 128);
            return packageInfo != null ? packageInfo.versionCode : -1;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean isWeiboInstall() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11010, (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 5)).booleanValue();
        }
        // Only a version code of 2 or more counts: 0 for a missing package and -1 for a failed
        // lookup both give false.
        return isAppInstall(ShareConfig.getAppContext(), "com.sina.weibo") > 1;
    }

    public void onShareCanceled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11010, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // Unlike the success and failure paths, this leaves mShareListener set after reporting.
        if (this.mShareListener != null) {
            this.mShareListener.onShareCanceled();
        }
    }

    public void onShareFailed(int i, String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11010, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, Integer.valueOf(i), str);
            return;
        }
        if (this.mShareListener != null) {
            this.mShareListener.onShareFailed(i, str);
            // Clearing the listener after reporting means a later success or failure callback
            // finds no listener, so one share reports its outcome once.
            this.mShareListener = null;
        }
    }

    public void onShareSuccessed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11010, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        if (this.mShareListener != null) {
            this.mShareListener.onShareSuccessed();
            this.mShareListener = null;
        }
    }

    public void share(Activity activity, ShareContent shareContent, IShareInnerListener iShareInnerListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11010, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, activity, shareContent, iShareInnerListener);
            return;
        }
        // The listener is stored before the activity starts, so it is already set when any outcome
        // method runs.
        this.mShareListener = iShareInnerListener;
        Intent intent = new Intent(activity, SinaShareEntryActivity.class);
        // The content travels in the intent under "key_share_data"; the receiving activity must
        // read the same key.
        intent.putExtra("key_share_data", shareContent);
        activity.startActivity(intent);
    }
}
