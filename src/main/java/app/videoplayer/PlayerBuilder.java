/*
 * Holds the settings a video player is made from, and creates or rebinds players. newBuilder and
 * the constructor give an empty builder. setTag and setEnabled return the same builder, so calls
 * can be chained. createPlayer wraps the builder in a DefaultVideoPlayer, and attachPlayer reuses
 * an existing player by pointing it at this builder. In each method, a hotfix redirector, when
 * present, answers in place of the body.
 */
package app.videoplayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerBuilder {

    public Object tag;
    /**
     * Not read by DefaultVideoPlayer, whose own enabled flag starts true.
     */
    public boolean enabled;

    public static PlayerBuilder newBuilder() {
        // Hotfix hook: an installed patch may take over this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9476, (short) 5);
        if (redirector != null) {
            return (PlayerBuilder) redirector.redirect((short) 5);
        }
        return new PlayerBuilder();
    }

    public PlayerBuilder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9476, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }

    public VideoPlayer createPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9476, (short) 7);
        if (redirector != null) {
            return (VideoPlayer) redirector.redirect(
                    (short) 7, (Object) this);
        }
        // The player keeps a reference to this builder rather than a copy of its values.
        return new DefaultVideoPlayer(this);
    }

    public VideoPlayer attachPlayer(VideoPlayer player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9476, (short) 8);
        if (redirector != null) {
            return (VideoPlayer) redirector.redirect(
                    (short) 8, (Object) this, (Object) player);
        }
        // A null player gets a fresh one, so callers can write player =
        // builder.attachPlayer(player) whether or not they already had one.
        if (player == null) {
            return createPlayer();
        }
        // Other VideoPlayer types come back unchanged, without taking this builder.
        if (player instanceof DefaultVideoPlayer) {
            ((DefaultVideoPlayer) player).setBuilder(this);
        }
        return player;
    }

    public Object getTag() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9476, (short) 2);
        if (redirector != null) {
            return redirector.redirect(
                    (short) 2, (Object) this);
        }
        return this.tag;
    }

    public PlayerBuilder setTag(Object tag2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9476, (short) 6);
        if (redirector != null) {
            return (PlayerBuilder) redirector.redirect(
                    (short) 6, (Object) this, (Object) tag2);
        }
        this.tag = tag2;
        return this;
    }

    public PlayerBuilder setEnabled(boolean enabled2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9476, (short) 4);
        if (redirector != null) {
            return (PlayerBuilder) redirector.redirect(
                    (short) 4, (Object) this, (Object) enabled2);
        }
        this.enabled = enabled2;
        return this;
    }

    public boolean isEnabled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9476, (short) 3);
        if (redirector != null) {
            // Unboxes the redirector's result, so that result must be a Boolean.
            return (Boolean) redirector.redirect(
                    (short) 3, (Object) this);
        }
        return this.enabled;
    }
}
