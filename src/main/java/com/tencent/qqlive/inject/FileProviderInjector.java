/*
 * Registers extra path roots with androidx FileProvider at run time through reflection. The
 * constructor takes FileProvider's private static sCache map, keyed by authority. inject then
 * calls the generated ProviderInfoBuilder.buildProvider reflectively and, for each authority not
 * yet in that map, builds a FileProvider$SimplePathStrategy, adds one root per path item with a
 * known tag, and stores the strategy. The reflected constructor, the addRoot method and each base
 * directory are looked up on first use and kept in instance fields; directories come from the
 * context that inject stores.
 */
package com.tencent.qqlive.inject;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * 向FileProvider注入FilePathMapping的工具
 *
 */
public class FileProviderInjector {

    /**
     * Must name ProviderInfoBuilder and its static no-argument method; if the lookup fails,
     * buildProviderInfo returns null and inject adds nothing.
     */
    public static final String GENERATED_CLASS = "com.tencent.qqlive.inject.ProviderInfoBuilder";
    public static final String GENERATED_METHOD = "buildProvider";

    // FileProvider.java
    public static HashMap sCache;

    // FileProvider.SimplePathStrategy
    public Constructor pathStrategyConstructor;
    /**
     * Filled on first use by invokeAddPath, as pathStrategyConstructor is by
     * createSimplePathStrategy; while a lookup fails the field stays null and is retried on the
     * next call.
     */
    public Method addRootMethod;

    /**
     * Replaced on each inject call, but the directory fields below are resolved once and kept, so
     * a later inject with another context reuses the directories found first.
     */
    public Context context;


    public File filesDir;
    public File cacheDir;
    public File externalStorageDirectory;
    public File externalFilesDir;
    public File externalCacheDir;
    public File externalMediaDir;
    public static final File DEVICE_ROOT = new File("/");


    public static final String TAG_ROOT_PATH = "root-path";
    public static final String TAG_FILES_PATH = "files-path";
    public static final String TAG_CACHE_PATH = "cache-path";
    public static final String TAG_EXTERNAL = "external-path";
    public static final String TAG_EXTERNAL_FILES = "external-files-path";
    public static final String TAG_EXTERNAL_CACHE = "external-cache-path";
    public static final String TAG_EXTERNAL_MEDIA = "external-media-path";

    public static final String TAG = FileProviderInjector.class.getSimpleName();

    /**
     * Class initialization creates the instance on the first getInstance call, exactly once, even
     * when several threads call it at the same time.
     */
    public static class FileProviderInjectorHolder {
        public static final FileProviderInjector instance = new FileProviderInjector();
    }

    public static FileProviderInjector getInstance() {
        return FileProviderInjectorHolder.instance;
    }

    /**
     * Skips null segments. For example, buildPath(filesDir, "leakcanary/") yields
     * filesDir/leakcanary because File drops the trailing slash; with no usable segments, base is
     * returned unchanged.
     */
    public static File buildPath(File base, String... segments) {
        File cur = base;
        for (String segment : segments) {
            if (segment != null) {
                cur = new File(cur, segment);
            }
        }
        return cur;
    }

    public FileProviderInjector() {
        sCache = getCache();
    }

    public void inject(Context context) {
        this.context = context;
        List<ProviderStruct> providerInfo = buildProviderInfo();
        if (providerInfo == null || providerInfo.size() == 0) {
            return;
        }
        for (ProviderStruct struct : providerInfo) {
            // 只新增static cache不存在的流水线
            if (!sCache.containsKey(struct.authority)) {
                // Only the first struct for an authority is used: ProviderInfoBuilder lists one
                // authority twice, and the second struct is skipped once the first is stored.
                Object strategy = buildSimplePathStrategy(struct);
                sCache.put(struct.authority, strategy);
            }
        }
    }

    /**
     * get(null) reads the static field; any lookup failure is printed and gives null.
     */
    private HashMap getCache() {
        Class<?> fileProviderClass = null;
        try {
            fileProviderClass = Class.forName("androidx.core.content.FileProvider");
            Field cacheField = fileProviderClass.getDeclaredField("sCache");
            cacheField.setAccessible(true);
            return (HashMap)cacheField.get(null);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Invokes the static method with no receiver; any failure, including an exception thrown by
     * the method itself, is printed and gives null.
     */
    private List<ProviderStruct> buildProviderInfo() {
        try {
            Class<?> generatedClass = Class.forName(GENERATED_CLASS);
            Method method = generatedClass.getDeclaredMethod(GENERATED_METHOD);
            method.setAccessible(true);
            return (List<ProviderStruct>)method.invoke(null);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each tag picks a base directory, resolved on first need, and the item's name maps to
     * base/path. For example, external-files-path, image, Download/image maps image to
     * externalFilesDir/Download/image. Items with an unknown tag or a null base are skipped, and
     * if no strategy can be created, null is returned.
     */
    private Object buildSimplePathStrategy(ProviderStruct struct) {
        Object pathStrategy = createSimplePathStrategy(struct.authority);
        if (pathStrategy != null) {
            for (ProviderStruct.PathItem item : struct.pathItems) {
                String tag = item.tag;
                String name = item.name;
                String path = item.path;
                File segment = null;
                if (TAG_ROOT_PATH.equals(tag)) {
                    segment = DEVICE_ROOT;
                } else if (TAG_FILES_PATH.equals(tag)) {
                    if (filesDir == null) {
                        filesDir = context.getFilesDir();
                    }
                    segment = filesDir;
                } else if (TAG_CACHE_PATH.equals(tag)) {
                    if (cacheDir == null) {
                        cacheDir = context.getCacheDir();
                    }
                    segment = cacheDir;
                } else if (TAG_EXTERNAL.equals(tag)) {
                    if (externalStorageDirectory == null) {
                        externalStorageDirectory = Environment.getExternalStorageDirectory();
                    }
                    segment = externalStorageDirectory;
                } else if (TAG_EXTERNAL_FILES.equals(tag)) {
                    if (externalFilesDir == null) {
                        externalFilesDir = getExternalFilesDir();
                    }
                    segment = externalFilesDir;
                } else if (TAG_EXTERNAL_CACHE.equals(tag)) {
                    if (externalCacheDir == null) {
                        externalCacheDir = getExternalCacheDir();
                    }
                    segment = externalCacheDir;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && TAG_EXTERNAL_MEDIA.equals(tag)) {
                    if (externalMediaDir == null) {
                        externalMediaDir = getExternalMediaDir();
                    }
                    segment = externalMediaDir;
                }
                if (segment != null) {
                    invokeAddPath(pathStrategy, name, buildPath(segment, path));
                }
            }
        }

        return pathStrategy;
    }

    private Constructor getPathStrategyConstructor() {
        try {
            Class<?> simplePathStrategyClass = Class.forName("androidx.core.content.FileProvider$SimplePathStrategy");
            Constructor pathStrategyConstructor = simplePathStrategyClass.getDeclaredConstructor(String.class);
            pathStrategyConstructor.setAccessible(true);
            return pathStrategyConstructor;
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    private Method getAddRootMethod() {
        try {
            Class<?> simplePathStrategyClass = Class.forName("androidx.core.content.FileProvider$SimplePathStrategy");
            Method addRootMethod = simplePathStrategyClass.getDeclaredMethod("addRoot", String.class, File.class);
            addRootMethod.setAccessible(true);
            return addRootMethod;
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes the first entry, the primary storage. An empty array gives null, and an entry can be
     * null when that storage is unavailable; in either case the item is skipped.
     */
    private File getExternalFilesDir() {
        File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(context, null);
        if (externalFilesDirs.length > 0) {
            return externalFilesDirs[0];
        }
        return null;
    }

    private File getExternalCacheDir() {
        File[] externalCacheDirs = ContextCompat.getExternalCacheDirs(context);
        if (externalCacheDirs.length > 0) {
            return externalCacheDirs[0];
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private File getExternalMediaDir() {
        File[] externalMediaDirs = context.getExternalMediaDirs();
        if (externalMediaDirs.length > 0) {
            return externalMediaDirs[0];
        }
        return null;
    }

    /**
     * Returns null when the constructor cannot be found or the call throws;
     * buildSimplePathStrategy then adds no roots.
     */
    private Object createSimplePathStrategy(String authority) {
        if (pathStrategyConstructor == null) {
            pathStrategyConstructor = getPathStrategyConstructor();
        }
        if (pathStrategyConstructor == null) {
            return null;
        }
        try {
            return pathStrategyConstructor.newInstance(authority);
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initPath() {
        filesDir = context.getFilesDir();
        cacheDir = context.getCacheDir();
        externalStorageDirectory = Environment.getExternalStorageDirectory();
        externalFilesDir = getExternalFilesDir();
        externalCacheDir = getExternalCacheDir();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            externalMediaDir = getExternalMediaDir();
        }
    }

    /**
     * Drops the item when addRoot cannot be found; an exception from addRoot is printed and the
     * loop goes on with the next item.
     */
    private void invokeAddPath(Object pathStrategy, String name, File path) {
        if (addRootMethod == null) {
            addRootMethod = getAddRootMethod();
        }
        if (addRootMethod == null) {
            return;
        }
        try {
            addRootMethod.invoke(pathStrategy, name, path);
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
