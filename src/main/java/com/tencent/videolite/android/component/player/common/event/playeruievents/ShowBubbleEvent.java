/*
 * Describes a bubble to show or hide: its screen location, height, title and type, plus a sequence
 * number taken when it is constructed. A static AtomicLong shared by all instances gives each new
 * event the next number, so a later event has a larger seqId. Location and height also have
 * setters, while the other fields change only through the public fields. Every member checks
 * PatchRedirectCenter under key 6809 before running its own body.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 显示气泡
 */
public class ShowBubbleEvent {

    /**
     * Stored by reference without copying, so later writes to the caller's array also show through
     * getLocation.
     */
    public int[] location;
    public boolean isShow;
    /**
     * This initializer runs before the redirector check, so height is 0 even when construction is
     * redirected.
     */
    public int height = 0;
    public String title;
    public long seqId;
    /**
     * Set only by the five-argument constructor; otherwise it stays 0, which matches neither AUDIO
     * nor DLNA.
     */
    public int type;

    public static final int AUDIO = 1;
    public static final int DLNA = 2;

    /**
     * Shared by all instances; getAndIncrement is atomic, so events built on different threads
     * still get distinct seqIds.
     */
    public static AtomicLong eventSeqId;

    static {
        // The counter is created only when no redirector takes the static initializer, and it
        // starts at 0.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6809, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10);
        } else {
            eventSeqId = new AtomicLong(0L);
        }
    }

    public int getHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6809, (short) 5);
        if (redirector != null) {
            // Redirected results are cast and unboxed here and in getIsShow and getType, so they
            // must not be null.
            return (Integer) redirector.redirect((short) 5, this);
        }
        return height;
    }

    public boolean getIsShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6809, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        return isShow;
    }

    public int[] getLocation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6809, (short) 6);
        if (redirector != null) {
            return (int[]) redirector.redirect((short) 6, this);
        }
        return location;
    }

    public String getTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6809, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        return title;
    }

    public int getType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6809, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        return type;
    }

    public void setHeight(int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6809, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, height);
            return;
        }
        this.height = height;
    }

    public void setLocation(int[] location) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6809, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, location);
            return;
        }
        this.location = location;
    }

    public ShowBubbleEvent(int[] location, boolean isShow, int height, String title, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6809, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, location, Boolean.valueOf(isShow), Integer.valueOf(height), title,
                    Integer.valueOf(type));
            return;
        }
        this.location = location;
        this.isShow = isShow;
        this.height = height;
        this.title = title;
        this.type = type;
        // Example: the first event built gets seqId 0 and the counter moves to 1, so the next
        // event gets seqId 1.
        seqId = eventSeqId.getAndIncrement();
    }

    public ShowBubbleEvent(int[] location, boolean isShow, int height, String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6809, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, location, Boolean.valueOf(isShow), Integer.valueOf(height), title);
            return;
        }
        this.location = location;
        this.isShow = isShow;
        this.height = height;
        this.title = title;
        seqId = eventSeqId.getAndIncrement();
    }
}
