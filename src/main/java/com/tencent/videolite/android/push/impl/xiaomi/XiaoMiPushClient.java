/*
 * Passes an app id and key to XGPushConfig for one push channel. initContext stores the context
 * and a SimplePushConfig, and register later copies the config's host into the app id and its
 * secret into the app key. register has an effect only after initContext has stored a non-null
 * config. unRegister, bindAlias and unBindAlias do nothing unless a redirector is returned for
 * them.
 */
package com.tencent.videolite.android.push.impl.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.android.tpush.XGPushConfig;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import push.context.PushClient;
import app.push.config.SimplePushConfig;

public class XiaoMiPushClient implements PushClient {

    /**
     * Set together with mConfig by initContext and used as the context for both XGPushConfig
     * setters.
     */
    public Context mContext;
    public SimplePushConfig mConfig;

    @Override
    public void initContext(Context context, SimplePushConfig config) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(761, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, config);
            return;
        }
        mContext = context;
        mConfig = config;
    }

    @Override
    public void register() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(761, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }

        // With no config nothing is set. Each value is passed on only when TextUtils.isEmpty
        // reports it non-null and non-empty, so an empty secret means the key setter is not called
        // at all.
        if (mConfig != null) {
            if (!TextUtils.isEmpty(mConfig.getHost())) {
                XGPushConfig.setMiPushAppId(mContext, mConfig.getHost());
            }
            if (!TextUtils.isEmpty(mConfig.getSecret())) {
                XGPushConfig.setMiPushAppKey(mContext, mConfig.getSecret());
            }
        }
    }

    @Override
    public void unRegister() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(761, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        }
    }

    @Override
    public void bindAlias(String alias) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(761, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, alias);
        }
    }

    @Override
    public void unBindAlias(String alias) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(761, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, alias);
        }
    }

    public XiaoMiPushClient() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(761, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
