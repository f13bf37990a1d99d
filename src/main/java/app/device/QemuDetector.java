/*
 * Looks for QEMU-related paths under /system, /sys and /dev and reports "1" if one exists,
 * otherwise "0".
 */
package app.device;

import android.text.TextUtils;

import java.io.File;

public class QemuDetector {
    public static final String[] QEMU_FILES = {"/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace"};
    /**
     * An empty value means "not checked yet". It is not synchronized, so two first calls at the
     * same time may both scan, but both write the same result.
     */
    public static String qemuFlag = "";

    // Result is cached after the first check.
    public static String checkQemuFiles() {
        try {
            if (!TextUtils.isEmpty(qemuFlag)) {
                return qemuFlag;
            }
            for (String str : QEMU_FILES) {
                if (new File(str).exists()) {
                    qemuFlag = "1";
                    return qemuFlag;
                }
            }
            qemuFlag = "0";
        } catch (Throwable th) {
        }
        return qemuFlag;
    }

    /**
     * Unlike checkQemuFiles, this check is not cached and tests the path again on every call.
     */
    public static String checkQemuPipe() {
        String str = "0";
        try {
            if (new File("/dev/qemu_pipe").exists()) {
                str = "1";
            }
        } catch (Throwable th) {
        }
        return str;
    }
}
