// Stand-in for IVMTPlayerLogger of the player/view module SDK, which is not served: the player module's log sink.
package com.tencent.qqlive.modules.vb.vmtplayer.export.utils;

public interface IVMTPlayerLogger {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable throwable);

    void i(String tag, String msg);

    void w(String tag, String msg);
}
