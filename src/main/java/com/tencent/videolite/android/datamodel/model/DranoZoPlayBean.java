package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0010\n\u0002\u0010\u0002\n\u0002\b\u0005\u0018\0 \u001d2\u00020\u0001:\u0001\u001dB\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0006\u0010\u0014\u001a\u00020\bJ\u0006\u0010\u0015\u001a\u00020\u0003J\u0006\u0010\u0016\u001a\u00020\bJ\u0006\u0010\u0017\u001a\u00020\bJ\u000e\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u0007\u001a\u00020\bJ\u000e\u0010\u001a\u001a\u00020\u00192\u0006\u0010\u0011\u001a\u00020\u0003J\u000e\u0010\u001b\u001a\u00020\u00192\u0006\u0010\u0012\u001a\u00020\bJ\u000e\u0010\u001c\u001a\u00020\u00192\u0006\u0010\u0013\u001a\u00020\bR\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0004\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u000e\u0010\u0011\u001a\u00020\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001e", d2 = {"Lcom/tencent/videolite/android/datamodel/model/DranoZoPlayBean;",
        "Ljava/io/Serializable;", "playId", "", "liveStatus", "", "(Ljava/lang/String;I)V", "curSeekBackTimeStamp", "",
        "getLiveStatus", "()I", "setLiveStatus", "(I)V", "getPlayId", "()Ljava/lang/String;", "setPlayId",
        "(Ljava/lang/String;)V", "programId", "seekBackTimeStamp", "vodSeekBackTimeStamp", "getCurSeekBackTimeStamp",
        "getProgramId", "getSeekBackTimeStamp", "getVodSeekBackTimeStamp", "setCurSeekBackTimeStamp", "",
        "setProgramId", "setSeekBackTimeStamp", "setVodSeekBackTimeStamp", "Companion", "datamodel_release"}, k = 1, mv = {1,
        5, 1}, xi = 48)
public final class DranoZoPlayBean implements Serializable {
    @NotNull
    public static final String LIVE_STATUS_KEY = "liveStatus";
    @NotNull
    public static final String PLAY_BEAN_KEY = "playBeanKey";
    @NotNull
    public static final String PLAY_ID_KEY = "playId";
    @NotNull
    public static final String POSITION_KEY = "position";
	@NotNull
	public static final Companion Companion;

    @NotNull
    public String playId;

    public int liveStatus;

    public long seekBackTimeStamp;

    public long curSeekBackTimeStamp;

    public long vodSeekBackTimeStamp;

    @NotNull
    public String programId;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11415, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14);
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    public DranoZoPlayBean(@NotNull String playId, int liveStatus) {
        Intrinsics.checkNotNullParameter(playId, "playId");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11415, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playId, liveStatus);
            return;
        }

        this.playId = playId;
        this.liveStatus = liveStatus;
        this.programId = "";
    }

    public final long getCurSeekBackTimeStamp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11415, (short) 9);
        if (redirector != null) {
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


    @Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\b", d2 = {"Lcom/tencent/videolite/android/datamodel/model/DranoZoPlayBean$Companion;", "", "()V", "LIVE_STATUS_KEY", "", "PLAY_BEAN_KEY", "PLAY_ID_KEY", "POSITION_KEY", "datamodel_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
