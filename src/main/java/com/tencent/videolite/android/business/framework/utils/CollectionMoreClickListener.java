/*
 * Handles a tap on the collection entry of a more panel for the video in playerContext. A tap
 * first reports a "collection" click. If LoginServer reports a logged-in user, the favorite state
 * of item is updated with action at once. Otherwise a login dialog opens, and its
 * CollectionLoginCallback finishes the update after a successful login. All fields are final and
 * set once in the constructor; the callback reads item from this instance.
 */
package com.tencent.videolite.android.business.framework.utils;

import android.content.Context;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;

import java.util.HashMap;

import app.share.model.ShareItem2;

public final class CollectionMoreClickListener implements ShareItem2.OnItemClickListener {

    public final PlayerContext playerContext;

    public final FavoriteItem item;

    public final byte action;

    public final Context context;

    public CollectionMoreClickListener(PlayerContext playerContext, FavoriteItem item, byte action,
            Context context) {
        this.playerContext = playerContext;
        this.item = item;
        this.action = action;
        this.context = context;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4414, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, item, Byte.valueOf(action), context);
        }
    }

    @Override
    public void onItemClick(ShareItem2 shareitem2, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4414, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, shareitem2, view);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        // The report is sent on every tap, before the login check, so it fires even when the user
        // then cancels or fails login.
        PlayerReportHelper.portraitMoreDialogClick("collection", playerContext, map);

        if (LoginServer.getInstance().isLoggedIn()) {
            MoreUtils.updateFavorite(item, action);
        } else {
            // An empty string and 0 are passed as the second and third login arguments. The
            // callback holds this listener so it can reach item once login succeeds; a cancelled
            // or failed login leaves the favorite state unchanged.
            LoginServer.getInstance().login(context, "", 0, LoginPageType.LOGIN_DIALOG,
                    new CollectionLoginCallback(this));
        }
    }
}
