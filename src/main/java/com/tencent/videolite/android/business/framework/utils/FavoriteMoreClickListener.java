/*
 * Handles a tap on the favorite entry of a share panel and sends no player report. A logged-in
 * user gets MoreUtils.updateFavorite(item, action) at once. Otherwise a login dialog opens, and
 * FavoriteLoginCallback runs the update after a successful login. item, action and context are
 * fixed at construction.
 */
package com.tencent.videolite.android.business.framework.utils;

import android.content.Context;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;

import app.share.model.ShareItem2;

public final class FavoriteMoreClickListener implements ShareItem2.OnItemClickListener {

    public final FavoriteItem item;

    public final byte action;

    public final Context context;

    public FavoriteMoreClickListener(FavoriteItem item, byte action, Context context) {
        this.item = item;
        this.action = action;
        this.context = context;
        // Fields are set before the redirector check, so a redirected constructor still sees them
        // filled.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4399, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, item, Byte.valueOf(action), context});
        }
    }

    @Override
    public void onItemClick(ShareItem2 shareitem2, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4399, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, shareitem2, view);
            return;
        }
        if (LoginServer.getInstance().isLoggedIn()) {
            MoreUtils.updateFavorite(item, action);
        } else {
            // The callback keeps this listener so it can reach item once login succeeds; a
            // cancelled or failed login leaves the favorite state unchanged.
            LoginServer.getInstance().login(context, "", 0, LoginPageType.LOGIN_DIALOG,
                    new FavoriteLoginCallback(this));
        }
    }
}
