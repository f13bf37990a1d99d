/*
 * Serializable play state: a required play ID and a live status set at construction, three
 * seek-back timestamps and a program ID, each read and written through final getters and setters.
 * The constructor, every accessor and the static initializer first look up a redirector by class
 * key 11415 and a per-member index. When one is returned, the call is passed to it with the same
 * arguments and the plain field access is skipped. Nothing in the class derives one field from
 * another, so callers alone decide how the timestamps relate.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DranoZoPlayBean implements Serializable {
    /**
     * Key strings declared for callers; no method in this class reads them.
     */
    @NotNull
    public static final String LIVE_STATUS_KEY = "liveStatus";
    @NotNull
    public static final String PLAY_BEAN_KEY = "playBeanKey";
    @NotNull
    public static final String PLAY_ID_KEY = "playId";
    @NotNull
    public static final String POSITION_KEY = "position";
	/**
	 * Assigned once by the static block below; Companion carries no fields or methods of its own
	 * here.
	 */
	@NotNull
	public static final Companion Companion;

    /**
     * Non-null by contract: on the plain path, the constructor and setPlayId pass it through
     * Kotlin's Intrinsics check, which throws on a null argument.
     */
    @NotNull
    public String playId;

    /**
     * Stored as given; the class places no range or meaning on the value.
     */
    public int liveStatus;

    /**
     * The three seek-back timestamps are independent longs that start at 0 and change only through
     * their own setters or direct field writes.
     */
    public long seekBackTimeStamp;

    public long curSeekBackTimeStamp;

    public long vodSeekBackTimeStamp;

    /**
     * Set to an empty string by the constructor, so it is non-null before setProgramId is first
     * called, unless construction was redirected.
     */
    @NotNull
    public String programId;

    static {
        // Runs once when the class loads; on the redirected branch Companion ends up null rather
        // than an instance.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11415, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14);
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    public DranoZoPlayBean(@NotNull String playId, int liveStatus) {
        // The null check runs before the redirect lookup, so a null playId throws even when a
        // redirector would have handled construction.
        Intrinsics.checkNotNullParameter(playId, "playId");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11415, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playId, liveStatus);
            return;
        }

        this.playId = playId;
        this.liveStatus = liveStatus;
        // programId is not a constructor argument, so it starts empty and is filled in later
        // through setProgramId; the three timestamps keep their default 0.
        this.programId = "";
    }

    public final long getCurSeekBackTimeStamp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11415, (short) 9);
        if (redirector != null) {
            // The redirector returns an Object that is cast to Long and unboxed, so a redirector
            // for these long getters must return a non-null Long.
            return (Long) redirector.redirect((short) 9, this);
        }
        return this.curSeekBackTimeStamp;
    }

    public final int getLiveStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11415, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return this.liveStatus;
    }

    @NotNull
    public final String getPlayId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11415, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return this.playId;
    }

    @NotNull
    public final String getProgramId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11415, (short) 13);
        if (redirector != null) {
            return (String) redirector.redirect((short) 13, this);
        }
        return this.programId;
    }

    public final long getSeekBackTimeStamp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11415, (short) 7);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 7, this);
        }
        return this.seekBackTimeStamp;
    }

    public final long getVodSeekBackTimeStamp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11415, (short) 11);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 11, this);
        }
        return this.vodSeekBackTimeStamp;
    }

    public final void setCurSeekBackTimeStamp(long curSeekBackTimeStamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11415, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, curSeekBackTimeStamp);
            return;
        }
        this.curSeekBackTimeStamp = curSeekBackTimeStamp;
    }

    public final void setLiveStatus(int liveStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11415, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, liveStatus);
            return;
        }
        this.liveStatus = liveStatus;
    }

    public final void setPlayId(@NotNull String playId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11415, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, playId);
            return;
        }
        // Unlike in the constructor, this check sits after the redirect lookup, so only the plain
        // path rejects a null playId.
        Intrinsics.checkNotNullParameter(playId, "<set-?>");
        this.playId = playId;
    }

    public final void setProgramId(@NotNull String programId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11415, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, programId);
            return;
        }
        Intrinsics.checkNotNullParameter(programId, "programId");
        this.programId = programId;
    }

    public final void setSeekBackTimeStamp(long seekBackTimeStamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11415, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, seekBackTimeStamp);
            return;
        }
        this.seekBackTimeStamp = seekBackTimeStamp;
    }

    public final void setVodSeekBackTimeStamp(long vodSeekBackTimeStamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11415, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, vodSeekBackTimeStamp);
            return;
        }
        this.vodSeekBackTimeStamp = vodSeekBackTimeStamp;
    }


	/**
	 * Both constructors only consult redirectors under class key 11414 and do nothing else. The
	 * marker constructor calls this() first, so constructing through it can consult two
	 * redirectors in turn.
	 */
	public static final class Companion {
		public Companion() {
			IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11414, (short) 1);
			if (redirector != null) {
				redirector.redirect((short) 1, this);
			}
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
			IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11414, (short) 2);
			if (redirector != null) {
				redirector.redirect((short) 2, this, marker);
			}
		}
	}
}
