/*
 * Holds the list of codec names that CodecSelector's name lookup skips, built once when the class
 * loads, together with a single shared instance. The static block, the constructor and the getter
 * each first ask PatchRedirectCenter for a redirector under class id 8524 and their own index.
 * When one is returned, the work is handed to it; otherwise the built-in value is used. The list
 * currently has one exact name, matched case-sensitively against each codec's name.
 */
package app.codec;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;

public final class BlockedCodecs {
    @NotNull
    public static final BlockedCodecs instance;
    // Codecs that are never picked when looking up a codec by name.
    @NotNull
    public static final String[] blockedCodecs;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8524, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            // The patch takes over initialization; the fields keep their default value.
            instance = null;
            blockedCodecs = null;
        } else {
            instance = new BlockedCodecs();
            blockedCodecs = new String[]{"OMX.hisi.video.decoder.avc"};
        }
    }

    public BlockedCodecs() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8524, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @NotNull
    public final String[] getBlockedCodecs() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8524, (short) 2);
        if (redirector != null) {
            return (String[]) redirector.redirect((short) 2, this);
        }
        return blockedCodecs;
    }
}
