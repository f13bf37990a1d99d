/*
 * Serializes two lists of ONATVLiveStreamInfo, an int query interval and a timestamp string as
 * optional JCE tags 0 to 3. The static block creates one single-element prototype list per list
 * field so the generic read knows each element type, and readFrom casts the decoded results back
 * to ArrayList. All methods first check for a redirector under class id 13224 and skip their own
 * body when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ChannelsWithProgramsResponse extends JceStruct {
    /**
     * Shared type samples for tags 0 and 1. Each holds one default ONATVLiveStreamInfo and is used
     * only as the prototype passed to readFrom.
     */
    public static ArrayList<ONATVLiveStreamInfo> cache_CCTVChannels;
    public static ArrayList<ONATVLiveStreamInfo> cache_localChannels;
    public ArrayList<ONATVLiveStreamInfo> CCTVChannels;
    public ArrayList<ONATVLiveStreamInfo> localChannels;
    public int queryInterval;
    public String timestamp;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13224, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_CCTVChannels = new ArrayList();
            ONATVLiveStreamInfo info = new ONATVLiveStreamInfo();
            cache_CCTVChannels.add(info);
            cache_localChannels = new ArrayList();
            ONATVLiveStreamInfo vLiveStreamInfo = new ONATVLiveStreamInfo();
            cache_localChannels.add(vLiveStreamInfo);
        }
    }

    public ChannelsWithProgramsResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13224, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Both lists start null, so for a default instance writeTo omits tags 0 and 1 and emits
        // only queryInterval and the empty timestamp.
        this.CCTVChannels = null;
        this.localChannels = null;
        this.queryInterval = 0;
        this.timestamp = "";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13224, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.CCTVChannels = (ArrayList) _is.read(cache_CCTVChannels, 0, false);
        this.localChannels = (ArrayList) _is.read(cache_localChannels, 1, false);
        // queryInterval keeps its prior value when tag 2 is absent, which is 0 after the no-arg
        // constructor.
        this.queryInterval = _is.read(this.queryInterval, 2, false);
        this.timestamp = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13224, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        if (this.CCTVChannels != null) {
            _os.write(this.CCTVChannels, 0);
        }
        if (this.localChannels != null) {
            _os.write(this.localChannels, 1);
        }
        _os.write(this.queryInterval, 2);
        if (this.timestamp != null) {
            _os.write(this.timestamp, 3);
        }
    }

    /**
     * Stores the given lists by reference, so changes the caller makes to them afterwards show up
     * in what writeTo emits.
     */
    public ChannelsWithProgramsResponse(ArrayList<ONATVLiveStreamInfo> CCTVChannels, ArrayList<ONATVLiveStreamInfo> localChannels, int queryInterval, String timestamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13224, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, CCTVChannels, localChannels, Integer.valueOf(queryInterval), timestamp);
            return;
        }
        this.CCTVChannels = CCTVChannels;
        this.localChannels = localChannels;
        this.queryInterval = queryInterval;
        this.timestamp = timestamp;
    }
}
