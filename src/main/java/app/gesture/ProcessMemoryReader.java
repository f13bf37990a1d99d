/*
 * Reads peak and current virtual memory sizes of a process by calling
 * android.os.Process.readProcLines through reflection on that process's /proc status file. The
 * static reader and the constructor both first ask PatchRedirectCenter for a redirector and hand
 * the call to it when one is returned.
 */
package app.gesture;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.reflect.Method;

public class ProcessMemoryReader {
    // Reads VmPeak and VmSize of the given process through the hidden Process.readProcLines.
    public static long[] readVmStats(int pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11521, (short) 2);
        if (redirector != null) {
            return (long[]) redirector.redirect((short) 2, new Object[]{Integer.valueOf(pid)});
        }
        // Index 0 takes VmPeak and index 1 VmSize, copied from the long[] that readProcLines fills
        // in args[2]. Any exception is swallowed, so a failed lookup or call returns both values
        // as 0.
        long[] outStats = new long[2];
        try {
            Class<?> procClass = Class.forName("android.os.Process");
            Method readProcLines = procClass.getMethod("readProcLines", new Class[]{String.class, String[].class, long[].class});
            Object[] args = {new String("/proc/" + pid + "/status"), new String[]{"VmPeak:", "VmSize:"}, new long[2]};
            if (readProcLines != null) {
                readProcLines.invoke(null, args);
                for (int i = 0; i < outStats.length; i++) {
                    outStats[i] = ((long[]) args[2])[i];
                }
            }
        } catch (Exception e) {
        }
        return outStats;
    }

    public ProcessMemoryReader() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11521, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
