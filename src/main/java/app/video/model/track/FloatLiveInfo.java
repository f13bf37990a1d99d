/*
 * Carries a room id together with a LiveFloatType.Type value. Both constructors and both getters
 * check for a redirector under class id 5880 first, and they skip their own body when one is
 * returned.
 */
package app.video.model.track;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.bean.LiveFloatType;

/**
 * 直播悬浮，封装roomId
 */
public class FloatLiveInfo {

    public String roomId;
    public LiveFloatType.Type floatType;

    /**
     * Uses LiveFloatType.Type.DEFAULT as the type when the caller gives only a room id.
     */
    public FloatLiveInfo(String roomId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5880, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, roomId);
            return;
        }
        this.roomId = roomId;
        this.floatType = LiveFloatType.Type.DEFAULT;
    }

    /**
     * Stores both arguments as given, so a null type is kept rather than replaced by DEFAULT.
     */
    public FloatLiveInfo(String roomId, LiveFloatType.Type floatType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5880, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, roomId, floatType);
            return;
        }
        this.roomId = roomId;
        this.floatType = floatType;
    }

    /**
     * Returns whichever type the chosen constructor stored.
     */
    public LiveFloatType.Type getFloatType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5880, (short) 4);
        if (redirector != null) {
            return (LiveFloatType.Type) redirector.redirect((short) 4, this);
        }
        return floatType;
    }

    public String getRoomId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5880, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return roomId;
    }
}
