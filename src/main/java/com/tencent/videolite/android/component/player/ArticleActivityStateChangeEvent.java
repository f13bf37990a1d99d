/*
 * Carries a player state change for one article's audio, keyed by a string that joins the article
 * id and audio URL, as a plain event with public mutable fields.
 */
package com.tencent.videolite.android.component.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerState;

public class ArticleActivityStateChangeEvent {
    public String articleIdPlusAudioUrl;
    public PlayerState state;

    /**
     * When the patch center redirects this constructor, both fields stay null.
     */
    public ArticleActivityStateChangeEvent(String articleIdPlusAudioUrl, PlayerState state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6537, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, articleIdPlusAudioUrl, state);
            return;
        }
        this.articleIdPlusAudioUrl = articleIdPlusAudioUrl;
        this.state = state;
    }
}
