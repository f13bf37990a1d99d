/*
 * Finds the device's storage volumes and builds the app's download and screenshot directories.
 * getStorageDevices picks a source by SDK level: below 14 it reads /proc/mounts filtered by
 * vold.fstab, otherwise it reads StorageManager volumes through reflection. If either source
 * yields nothing, it falls back to the external cache directory as a single device.
 * getAvailableSize and getTotalSize read the first device of that list, and the directory getters
 * resolve through getAppDir. Every method first asks PatchRedirectCenter for a redirector under
 * class id 8740 and its own index, and returns that result instead of running its body when one
 * exists.
 */
package app.offline.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.downloadvideo.manage.storage.StorageDevice;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

import app.config.flags.AppContextHolder;
import permission.PermissionManager;
import app.ui.util.FileUtils2;
import app.ui.util.StorageUtils;

public class StorageUtil {
    public static final String TAG = "OfflineVideoStorageUtil";
    /**
     * Read by getDevicesFromConfigFile to keep only mount points that this file lists.
     */
    public static final String VOLD_FSTAB_PATH = "/system/etc/vold.fstab";

    /**
     * Turns paths into StorageDevice entries and drops any whose size from
     * StorageUtils.getStorageSize is not positive. Only the first input path can be marked fixed,
     * and only when external storage is fixed. Every other kept path is removable and numbered 1,
     * 2, ... in order. Example: paths A (fixed), B (size 0) and C give A kind 1 fixed and C kind 1
     * removable.
     */
    public static List<StorageDevice> createDevicesFromPaths(final List<String> volumes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8740, (short) 16);
        if (redirector != null) {
            return (List) redirector.redirect((short) 16, volumes);
        }
        final List<StorageDevice> result = new ArrayList<>();
        int kindCount = 0;
        for (int i = 0; i < volumes.size(); i++) {
            final String path = volumes.get(i);
            final StorageDevice item = new StorageDevice();
            item.setStorageDevicePath(path);
            item.setTotalSize(StorageUtils.getStorageSize(path));
            if (item.getTotalSize() > 0) {
                // i counts input positions, so if the first path is dropped for size 0, no later
                // entry is marked fixed.
                if ((i == 0) && (StorageUtils.isExternalStorageFixed())) {
                    item.setRemovable(false);
                    item.setKindCount(1);
                } else {
                    item.setRemovable(true);
                    kindCount++;
                    item.setKindCount(kindCount);
                }
                result.add(item);
            }
        }
        return result;
    }

    /**
     * 获取系统中的存储设备列表
     */
    public static List<StorageDevice> getStorageDevices() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8740, (short) 7);
        if (redirector != null) {
            return (List) redirector.redirect((short) 7);
        }
        List<StorageDevice> mDeviceList;
        // Below API 14 (Android 4.0) the mount files are parsed; from 14 on, StorageManager
        // volumes are read by reflection. Both helpers return an empty list instead of throwing.
        if (Build.VERSION.SDK_INT < 14) {
            mDeviceList = getLegacyDevices();
            LogTools.V("SimpleTracer", TAG, "", "createDeviceList 1");
        } else {
            mDeviceList = getDevicesSafe();
            LogTools.V("SimpleTracer", TAG, "", "createDeviceList 2");
        }

        // An empty result from either source, including one caused by a caught exception, falls
        // back to the default device list. That list is itself empty when external storage is not
        // mounted.
        if (Utils.isEmpty(mDeviceList)) {
            mDeviceList = getDefaultDevice();
            LogTools.V("SimpleTracer", TAG, "", "createDeviceList 3");
        }

        return mDeviceList;
    }

    /**
     * Returns the download directory plus a separator plus subDownloadPath, creating both levels
     * and writing an empty .nomedia file into the download directory. Returns "" when either
     * directory still does not exist after mkdirs. When getDownloadDir gives an empty string, that
     * string is returned unchanged.
     */
    public static String getSubDownloadDir(String subDownloadPath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8740, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, subDownloadPath);
        }
        String path = getDownloadDir();
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // exists() is checked again because mkdirs can fail and its result is not read.
            if (file.exists()) {
                // 创建.nomedia防止专辑媒体被Media扫描到
                String nomediaFilePath = path + File.separator + ".nomedia";
                // This write runs on every call, not only when the directory is first created.
                FileUtils2.writeFile("".getBytes(), nomediaFilePath);
                path = path + File.separator + subDownloadPath;
                File subfile = new File(path);
                if (!subfile.exists()) {
                    subfile.mkdirs();
                }
                if (subfile.exists()) {
                    return path;
                } else {
                    return "";
                }
            } else {
                return "";
            }
        }
        return path;
    }

    /**
     * Builds the screenshot directory path plus shot_<name>.mp4 without creating the file.
     * Example: name "42" gives a path ending in shot_42.mp4. Returns null when no screenshot
     * directory is known or it cannot be created.
     */
    public static String getScreenshotPath(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8740, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, name);
        }
        String path = getScreenshotDir();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if ((!file.exists()) && (!file.mkdirs())) return null;
        path = path + File.separator + "shot_" + name + ".mp4";
        return path;
    }

    public static String getDownloadDir() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8740, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4);
        }
        // Through getAppDir this resolves to tencent/TencentVideo/download under the external
        // cache dir when storage permission is held, or to video under the external files dir
        // without it. When external storage is unavailable it resolves to
        // tencent/TencentVideo/download under the internal files dir.
        return getAppDir("tencent" + File.separator + "TencentVideo" + File.separator + "download" + File.separator,
                "video" + File.separator, true);
    }

    public static String getScreenshotDir() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8740, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3);
        }
        // Same resolution as getDownloadDir, with VideoShot in place of download for the cache and
        // internal cases.
        return StorageUtil.getAppDir("tencent" + File.separator + "TencentVideo" + File.separator + "VideoShot" + File.separator,
                "video" + File.separator, true);
    }

    public static long getAvailableSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8740, (short) 11);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 11);
        }
        // Only the first device of getStorageDevices is reported, not a sum over all volumes; 0 is
        // returned when no device is found.
        final List<StorageDevice> list = getStorageDevices();
        if (Utils.isEmpty(list)) {
            return 0;
        }
        return list.get(0).getAvailableStorageSize();
    }

    public static long getTotalSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8740, (short) 10);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 10);
        }
        // As with getAvailableSize, only the first device counts, and 0 is returned when the list
        // is empty.
        final List<StorageDevice> list = getStorageDevices();
        if (Utils.isEmpty(list)) {
            return 0;
        }
        return list.get(0).getTotalSize();
    }

    /**
     * 获取配置文件中的SD卡列表
     */
    public static List<StorageDevice> getDevicesFromConfigFile() throws IOException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8740, (short) 12);
        if (redirector != null) {
            return (List) redirector.redirect((short) 12);
        }
        final List<String> devicePath = new ArrayList<>();
        final List<String> devices = new ArrayList<>();
        // The primary path depends on API 16 and is added to both lists, so it always survives the
        // vold.fstab filter below.
        if (Build.VERSION.SDK_INT < 16) {
            devicePath.add("/mnt/sdcard");
            devices.add("/mnt/sdcard");
        } else {
            devicePath.add("/storage/sdcard0");
            devices.add("/storage/sdcard0");
        }

        File procMounts = new File("/proc/mounts");
        if (procMounts.exists()) {
            Scanner scanner = new Scanner(procMounts, "UTF-8");
            try {
                String line;
                while (scanner.hasNext()) {
                    line = scanner.nextLine();
                    // Only lines for vold block devices count. Their mount point, field 1 of the
                    // space-separated line, is kept unless it is a primary path or a symbolic
                    // link. A symbolic link is detected when the path differs from its canonical
                    // form.
                    if (line.startsWith("/dev/block/vold/")) {
                        String[] lineElements = line.split(" ");
                        if (lineElements.length > 1) {
                            String device = lineElements[1];
                            if (!"/mnt/sdcard".equals(device)
                                    && !"/storage/sdcard0".equals(device)
                                    // 判断是否是软链接
                                    && device.equals((new File(device)).getCanonicalPath())) {
                                devicePath.add(device);
                            }
                        }
                    }
                }
            } catch (IOException ex) {
                String message = "OfflineVideoStorageUtil:getListByConfigFile: e_upload = " + ex.getLocalizedMessage();
            } finally {
                scanner.close();
            }
        }

        // only mount points that are also listed in vold.fstab are kept below
        File f = new File(VOLD_FSTAB_PATH);
        // If vold.fstab is absent, devices holds only the primary path, so every mount point found
        // above is dropped by the filter.
        if (f.exists()) {
            // A FileNotFoundException here propagates; getLegacyDevices turns it into an empty
            // list.
            Scanner scanner = new Scanner(f);
            while (scanner.hasNext()) {
                String line = scanner.nextLine();
                // On a dev_mount line the mount point is field 2, and anything from the first ':'
                // on is cut off. Example: a field of /mnt/ext:auto yields /mnt/ext.
                if (line.startsWith("dev_mount")) {
                    String[] lineElements = line.split(" ");
                    if (lineElements.length > 2) {
                        String tmpstr = lineElements[2];

                        int dposition = tmpstr.indexOf(":");
                        if (dposition >= 0) {
                            tmpstr = tmpstr.substring(0, dposition);
                        }
                        if (!tmpstr.equals("/mnt/sdcard") && !tmpstr.equals("/storage/sdcard0")) {
                            devices.add(tmpstr);
                        }
                    }
                }
            }
            scanner.close();
        }

        // Removes mount points that vold.fstab does not name; empty entries are skipped by the
        // Utils.isEmpty check. Removal goes through the iterator so the list can change during the
        // loop.
        Iterator<String> iterator = devicePath.iterator();
        while (iterator.hasNext()) {
            String str = iterator.next();
            if (!Utils.isEmpty(str) && !devices.contains(str)) {
                iterator.remove();
            }
        }

        // Sizes are checked there, so entries reporting size 0 are dropped.
        return createDevicesFromPaths(devicePath);
    }

    /**
     * 获取低于4.0系统的SD卡列表
     */
    public static List<StorageDevice> getLegacyDevices() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8740, (short) 8);
        if (redirector != null) {
            return (List) redirector.redirect((short) 8);
        }
        // Any IOException, for example when vold.fstab cannot be opened, yields an empty list, so
        // getStorageDevices falls back to the default device.
        try {
            return getDevicesFromConfigFile();
        } catch (IOException ex) {
            return new ArrayList<StorageDevice>();
        }
    }

    public static List<StorageDevice> getDefaultDevice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8740, (short) 14);
        if (redirector != null) {
            return (List) redirector.redirect((short) 14);
        }
        // Builds a single device at the app's external cache directory, or returns an empty list
        // when external storage is not mounted or its state cannot be read.
        final List<StorageDevice> result = new ArrayList<>();
        try {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return result;
            }
        } catch (Exception ex) {
            return result;
        }
        StorageDevice item = new StorageDevice();
        String path = AppContextHolder.getAppContext().getExternalCacheDir().getPath().toString();
        // kindCount is 1 in both branches; only the removable flag depends on
        // isExternalStorageFixed.
        if (StorageUtils.isExternalStorageFixed()) {
            item.setRemovable(false);
            item.setKindCount(1);
        } else {
            item.setRemovable(true);
            item.setKindCount(1);
        }
        item.setStorageDevicePath(path);
        item.setTotalSize(StorageUtils.getStorageSize(path));
        result.add(item);
        return result;
    }

    /**
     * storage manager描述的SD卡列表
     */
    public static List<StorageDevice> getExistingDevices() throws NoSuchMethodException, IllegalArgumentException, SecurityException, IllegalAccessException, InvocationTargetException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8740, (short) 13);
        if (redirector != null) {
            return (List) redirector.redirect((short) 13);
        }
        // Keeps only volumes whose path is an existing directory and fills in their sizes. Unlike
        // createDevicesFromPaths, a volume of size 0 is kept. Fixed and removable volumes are
        // numbered separately from 1. Example: fixed F, removable R1 (missing) and removable R2
        // give F kind 1 and R2 kind 1.
        List<StorageDevice> mList = new ArrayList<>();
        List<StorageDevice> volumeList = getVolumeDevicesReflect();

        int fixIndex = 0, removableIndex = 0;
        for (int i = 0, size = volumeList.size(); i < size; i++) {
            StorageDevice storageDevice = volumeList.get(i);
            String path = storageDevice.getStorageDevicePath();
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                storageDevice.setTotalSize(StorageUtils.getStorageSize(path));
                if (storageDevice.getRemovable()) {
                    removableIndex++;
                    storageDevice.setKindCount(removableIndex);
                } else {
                    fixIndex++;
                    storageDevice.setKindCount(fixIndex);
                }
                mList.add(storageDevice);
            }
        }
        return mList;
    }

    public static List<StorageDevice> getDevicesSafe() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8740, (short) 9);
        if (redirector != null) {
            return (List) redirector.redirect((short) 9);
        }
        // Throwable is caught, so reflection failures and runtime errors alike become an empty
        // list, which getStorageDevices replaces with the default device.
        try {
            return getExistingDevices();
        } catch (Throwable ex) {
            return new ArrayList<StorageDevice>();
        }
    }

    public static String getAppDir(String filesPrefKey, String sdPrefKey, boolean cacheDirOnSd) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8740, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, new Object[]{filesPrefKey, sdPrefKey, Boolean.valueOf(cacheDirOnSd)});
        }
        // Picks a base directory, creates it, and returns its absolute path without a trailing
        // separator, even though the keys end with one. mkdirs is not checked, so the path is
        // returned even if creation fails, and callers such as getSubDownloadDir test existence
        // themselves.
        boolean b = cacheDirOnSd && FileUtils2.isExternalStorageAvailable();
        String pathToCreate = null;
        if (b) {
            if (PermissionManager.getInstance().hasStoragePermission()) {
                // Preset so that, if the lookup on the next line throws, this fixed path is used.
                pathToCreate = "/storage/sdcard0/" + filesPrefKey;
                try {
                    pathToCreate = AppContextHolder.getAppContext().getExternalCacheDir() + File.separator + filesPrefKey;
                } catch (Throwable ignore) {
                }
            } else {
                try {
                    // Without storage permission the app-specific files directory is used with
                    // sdPrefKey, not filesPrefKey. If this lookup throws, pathToCreate stays null
                    // and "" is returned.
                    pathToCreate = AppContextHolder.getAppContext().getExternalFilesDir("").getAbsolutePath() + File.separator + sdPrefKey;
                } catch (Throwable e) {
                }
            }
        } else {
            // Without cacheDirOnSd or available external storage, the internal files directory is
            // used with filesPrefKey.
            pathToCreate = AppContextHolder.getAppContext().getFilesDir().getAbsolutePath() + File.separator + filesPrefKey;
        }

        if (pathToCreate != null) {
            File file = new File(pathToCreate);
            if (!file.exists()) {
                file.mkdirs();
            }
            return file.getAbsolutePath();
        } else {
            return "";
        }
    }

    public static List<StorageDevice> getVolumeDevicesReflect() throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, SecurityException, NoSuchMethodException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8740, (short) 15);
        if (redirector != null) {
            return (List) redirector.redirect((short) 15);
        }
        // Calls getVolumeList on StorageManager and isRemovable and getPath on each returned
        // volume, all by reflection. Reflective failures propagate as the declared exceptions. The
        // devices come back without size or kind count, which getExistingDevices fills in.
        List<StorageDevice> volumeList = new ArrayList<StorageDevice>();
        StorageManager storageManager = (StorageManager) AppContextHolder.getAppContext().getSystemService(Context.STORAGE_SERVICE);
        Object[] volumes = (Object[]) storageManager.getClass().getMethod("getVolumeList").invoke(storageManager);

        // A null volume array yields an empty list rather than an exception.
        if (volumes == null) {
            return volumeList;
        }
        for (Object volume : volumes) {
            StorageDevice device = new StorageDevice();

            Method isRemovableM = volume.getClass().getMethod("isRemovable");
            Method getPathM = volume.getClass().getMethod("getPath");

            device.setRemovable((boolean) isRemovableM.invoke(volume));
            device.setStorageDevicePath((String) getPathM.invoke(volume));

            volumeList.add(device);
        }

        return volumeList;
    }

    public StorageUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8740, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
