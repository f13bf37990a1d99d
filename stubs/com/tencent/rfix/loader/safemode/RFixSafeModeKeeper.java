// Stand-in for the hot-fix loader's safe-mode keeper (not served); only its class loader is used.
package com.tencent.rfix.loader.safemode;

public class RFixSafeModeKeeper {
}
