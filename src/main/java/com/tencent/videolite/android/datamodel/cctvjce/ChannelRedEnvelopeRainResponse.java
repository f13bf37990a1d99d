/*
 * Encodes and decodes the reply for red-envelope-rain data. It carries a required error code at
 * tag 0, then an optional message, a String-to-String map, a map from String to lists of
 * ChannelRedEnvelopeRain, and an int interval at tags 1 to 4. The static block builds one
 * prototype per map so the generic JCE read can learn the nested key, value and element types.
 * Every method defers first to a redirector under class id 13222 when PatchRedirectCenter returns
 * one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ChannelRedEnvelopeRainResponse extends JceStruct {
    /**
     * Both cache_ maps are shared type samples for readFrom at tags 2 and 3 and are filled only in
     * the static block.
     */
    public static Map<String, String> cache_channelRedEnvelopRainIDMap;
    public static Map<String, ArrayList<ChannelRedEnvelopeRain>> cache_redEnvelopRainMap;
    public int errCode;
    public String errMsg;
    public Map<String, String> channelRedEnvelopRainIDMap;
    public Map<String, ArrayList<ChannelRedEnvelopeRain>> redEnvelopRainMap;
    public int interval;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13222, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_channelRedEnvelopRainIDMap = new HashMap();
            cache_channelRedEnvelopRainIDMap.put("", "");
            cache_redEnvelopRainMap = new HashMap();
            // The prototype list needs one element so the reader can tell that tag 3 values are
            // lists of ChannelRedEnvelopeRain.
            ArrayList<ChannelRedEnvelopeRain> list = new ArrayList();
            list.add(new ChannelRedEnvelopeRain());
            cache_redEnvelopRainMap.put("", list);
        }
    }

    public ChannelRedEnvelopeRainResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13222, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.channelRedEnvelopRainIDMap = null;
        this.redEnvelopRainMap = null;
        this.interval = 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13222, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // errCode is the only required tag here, so a stream missing tag 0 fails to decode, while
        // a missing later tag does not stop the read.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, false);
        this.channelRedEnvelopRainIDMap = (Map) _is.read(cache_channelRedEnvelopRainIDMap, 2, false);
        this.redEnvelopRainMap = (Map) _is.read(cache_redEnvelopRainMap, 3, false);
        this.interval = _is.read(this.interval, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13222, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // errCode and interval are always emitted. errMsg and the two maps are skipped when null,
        // which is their state after the no-arg constructor.
        _os.write(this.errCode, 0);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }
        if (this.channelRedEnvelopRainIDMap != null) {
            _os.write(this.channelRedEnvelopRainIDMap, 2);
        }
        if (this.redEnvelopRainMap != null) {
            _os.write(this.redEnvelopRainMap, 3);
        }
        _os.write(this.interval, 4);
    }

    public ChannelRedEnvelopeRainResponse(int errCode, String errMsg, Map<String, String> channelRedEnvelopRainIDMap, Map<String, ArrayList<ChannelRedEnvelopeRain>> redEnvelopRainMap, int interval) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13222, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, channelRedEnvelopRainIDMap,
                    redEnvelopRainMap, Integer.valueOf(interval));
            return;
        }
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.channelRedEnvelopRainIDMap = channelRedEnvelopRainIDMap;
        this.redEnvelopRainMap = redEnvelopRainMap;
        this.interval = interval;
    }
}
