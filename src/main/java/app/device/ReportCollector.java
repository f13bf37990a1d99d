/*
 * Builds one report by filling a shared static map with numbered keys "k0" to "k90" and encoding
 * the map with JsonEncoder. Keys from k1 upward come from T.getBcAry. Keys from k24 upward come
 * from T.getDtcAry. Keys k37 to k90 are fixed assignments to the DeviceInfo2, NetworkInfoUtil,
 * SystemInfoUtil, QemuDetector, BatteryInfo and ShellCommandRunner probes. Because the map is
 * static and never cleared, later calls overwrite earlier values, but entries from earlier calls
 * with no newer value stay. The device id is memoized in a static field after the first lookup.
 */
package app.device;

import android.content.Context;
import android.os.Build;

import com.tencent.est.T;

import java.util.concurrent.ConcurrentHashMap;

public class ReportCollector {
    /**
     * Shared by every call and thread. ConcurrentHashMap keeps individual puts thread-safe, but
     * two calls running together can mix their values in one report.
     */
    public static final ConcurrentHashMap reportMap = new ConcurrentHashMap();
    public static String cachedDeviceId = "";
    public static String sdkVersion = "v1.0.1";
    public static String activityTag = "demo_MainActivity";

    public static String buildReport(Context context) {
        reportMap.put("k0", String.valueOf(Build.VERSION.SDK_INT));
        String[] bcAry = T.getBcAry(Build.VERSION.SDK_INT);
        int i = 0;
        while (true) {
            if (i >= bcAry.length) {
                break;
            }
            ConcurrentHashMap concurrentHashMap = reportMap;
            Object[] objArr = new Object[1];
            objArr[0] = Integer.valueOf(i + 1);
            // Array index i goes to key k(i+1), e.g. index 0 becomes "k1". An array longer than 23
            // entries would reach k24, which the next loop then overwrites.
            concurrentHashMap.put(String.format("k%d", objArr), bcAry[i]);
            i++;
        }
        String[] dtcAry = T.getDtcAry(context, Build.VERSION.SDK_INT);
        for (int i2 = 0; i2 < dtcAry.length; i2++) {
            // Array index i2 goes to key k(i2+24). Entries past index 12 would reach k37 and
            // above, which the fixed assignments below overwrite.
            reportMap.put(String.format("k%d", Integer.valueOf(i2 + 24)), dtcAry[i2]);
        }
        String runCommand = ShellCommandRunner.runCommand(new String[]{"getprop ro.kernel.qemu"}, false);
        // Stores "1" only when the command output is exactly the string "1"; any other output
        // gives "0".
        reportMap.put("k37", runCommand.equals("1") ? "1" : "0");
        reportMap.put("k38", DeviceInfo2.getCpuMaxFreq());
        reportMap.put("k39", DeviceInfo2.getCpuMinFreq());
        reportMap.put("k40", DeviceInfo2.getCpuCurFreq());
        reportMap.put("k41", DeviceInfo2.getCpuSerialInfo());
        reportMap.put("k42", NetworkInfoUtil.getNetworkType(context));
        reportMap.put("k43", SystemInfoUtil.getPackageNameSafe(context));
        reportMap.put("k44", String.valueOf(DeviceInfo2.getAvailableMemory(context)));
        reportMap.put("k45", String.valueOf(DeviceInfo2.getDataTotalSize()));
        reportMap.put("k46", QemuDetector.checkQemuPipe());
        reportMap.put("k47", QemuDetector.checkQemuFiles());
        reportMap.put("k48", NetworkInfoUtil.getProxyFlag());
        reportMap.put("k49", String.valueOf(DeviceInfo2.getSecondaryAvailable()));
        reportMap.put("k50", String.valueOf(DeviceInfo2.getDataAvailableSize()));
        reportMap.put("k51", BatteryInfo.getBatteryInfo(context));
        int batteryLevel = BatteryInfo.getBatteryLevel(context);
        reportMap.put("k52", String.valueOf(batteryLevel));
        reportMap.put("k53", DeviceInfo2.getManufacturer());
        reportMap.put("k54", DeviceInfo2.getBoard());
        reportMap.put("k55", DeviceInfo2.getBuildType());
        reportMap.put("k56", DeviceInfo2.getHost());
        reportMap.put("k57", DeviceInfo2.getModel());
        reportMap.put("k58", DeviceInfo2.getHardware());
        reportMap.put("k59", DeviceInfo2.getProduct());
        reportMap.put("k60", DeviceInfo2.getFingerprint());
        reportMap.put("k61", DeviceInfo2.getBuildId());
        reportMap.put("k62", DeviceInfo2.getBuildTags());
        reportMap.put("k63", DeviceInfo2.getBrand());
        reportMap.put("k64", DeviceInfo2.getDevice());
        reportMap.put("k65", DeviceInfo2.getBuildUser());
        reportMap.put("k66", DeviceInfo2.getDisplayId());
        reportMap.put("k67", DeviceInfo2.getBootloader());
        reportMap.put("k68", NetworkInfoUtil.getVpnFlag());
        reportMap.put("k69", DeviceInfo2.getCpuAbi());
        reportMap.put("k70", NetworkInfoUtil.getUserAgent());
        reportMap.put("k71", SystemInfoUtil.getTimeZoneInfo());
        reportMap.put("k72", DeviceInfo2.getDisplayMetricsInfo(context));
        reportMap.put("k73", SystemInfoUtil.getOsRelease());
        reportMap.put("k74", String.valueOf(DeviceInfo2.getScreenBrightness(context)));
        // putIfAbsent keeps the boot time from the first call in this process, so later reports
        // repeat that value.
        reportMap.putIfAbsent("k75", String.valueOf(SystemInfoUtil.getCurrentTimeOffset()));
        reportMap.put("k76", DeviceInfo2.getBatteryStatus(context));
        reportMap.put("k77", String.valueOf(DeviceInfo2.getTotalMemory(context)));
        reportMap.put("k78", String.valueOf(DeviceInfo2.getExternalStorageTotal()));
        reportMap.put("k79", DeviceInfo2.getRadioVersion());
        reportMap.put("k80", DeviceInfo2.getTimeZoneDisplay());
        reportMap.put("k81", DeviceInfo2.getSimCountry(context));
        reportMap.put("k82", DeviceInfo2.getFontNames());
        reportMap.put("k83", DeviceInfo2.hasSimCard(context));
        reportMap.put("k84", ShellCommandRunner.runCommand(new String[]{"cat /sys/devices/soc0/serial_number"}, false));
        reportMap.put("k85", ShellCommandRunner.runCommand(new String[]{"cat /proc/sys/kernel/random/boot_id"}, false));
        reportMap.put("k86", getDeviceId(context));
        reportMap.put("k87", NetworkInfoUtil.getLocalIpv4());
        reportMap.put("k88", NetworkInfoUtil.getLocalIpv6Json());
        long currentTimeMillis = System.currentTimeMillis();
        // The time of building this report, in milliseconds since the epoch.
        reportMap.put("k89", String.valueOf(currentTimeMillis));
        reportMap.put("k90", sdkVersion);

        return JsonEncoder.encode(reportMap).toString();
    }

    /**
     * Loads the id through SystemInfoUtil.getOrCreateDeviceId the first time and returns the
     * cached value afterwards. A null or empty cached value causes another load.
     */
    public static String getDeviceId(Context context) {
        if (cachedDeviceId == null || cachedDeviceId.isEmpty()) {
            cachedDeviceId = SystemInfoUtil.getOrCreateDeviceId(context);
        }
        return cachedDeviceId;
    }
}
