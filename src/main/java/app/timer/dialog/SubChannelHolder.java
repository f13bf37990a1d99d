/*
 * Mutable holder pairing an optional sub-channel item with a start index and an end index. The
 * fields are public and are also exposed through getters. A second constructor follows the Kotlin
 * default-argument convention, so callers can leave out the sub-channel.
 */
package app.timer.dialog;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.Nullable;

/**
 持有子频道及其索引范围。
 */
public final class SubChannelHolder {
    public int startIndex;
    public int endIndex;
    @Nullable
    public SubChannelItem subChannel;

    /**
     * A registered redirector replaces the whole constructor, and the fields then keep their
     * defaults of 0, 0 and null unless it sets them.
     */
    public SubChannelHolder(int startIndex, int endIndex, @Nullable SubChannelItem subChannel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3967, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Integer.valueOf(startIndex), Integer.valueOf(endIndex), subChannel});
            return;
        }
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.subChannel = subChannel;
    }

    // 带默认参数掩码的构造方法
    public SubChannelHolder(int startIndex, int endIndex, SubChannelItem subChannel, int mask, DefaultConstructorMarker marker) {
        // Mask value 4 marks the third argument as omitted, so mask 4 yields a null subChannel
        // whatever was passed, while mask 0 keeps the argument.
        this(startIndex, endIndex, (mask & 4) != 0 ? null : subChannel);
        // The this(...) call must come first, so here the redirector runs only after the fields
        // are assigned and cannot skip that step.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3967, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(startIndex), Integer.valueOf(endIndex), subChannel, Integer.valueOf(mask), marker);
        }
    }

    /**
     * Each getter returns its field directly unless a redirector answers in its place.
     */
    public final int getEndIndex() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3967, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return endIndex;
    }

    @Nullable
    public final SubChannelItem getSubChannel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3967, (short) 5);
        if (redirector != null) {
            return (SubChannelItem) redirector.redirect((short) 5, this);
        }
        return subChannel;
    }

    public final int getStartIndex() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3967, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return startIndex;
    }
}
