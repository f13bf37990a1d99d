// Stand-in for CgiErrorConverter of the player SDK, which is not served: turns a request failure into a CgiError.
package com.tencent.qqlive.tvkplayer.vinfo.common;

import com.tencent.qqlive.tvkplayer.tools.http.api.ITVKHttpProcessor;
import com.tencent.qqlive.tvkplayer.vinfo.vod.CgiError;

public class CgiErrorConverter {
    public static CgiError fromThrowable(Throwable e) {
        int detail = e instanceof ITVKHttpProcessor.InvalidResponseCodeException
                ? ((ITVKHttpProcessor.InvalidResponseCodeException) e).responseCode : 0;
        return new CgiError(-1, detail, e == null ? null : e.getMessage(), e == null ? null : e.getClass().getName());
    }
}
