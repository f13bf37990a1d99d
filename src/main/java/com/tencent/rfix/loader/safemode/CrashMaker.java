/*
 * Forces crashes on demand, driven by boolean debug properties. testCrash throws a Java exception
 * for its first key. Otherwise, for its second key, it overwrites a private ClassLoader field and
 * then performs a class lookup. The three point-specific hooks have empty bodies.
 */
package com.tencent.rfix.loader.safemode;

import com.tencent.rfix.loader.debug.RFixDebug;
import com.tencent.rfix.loader.entity.RFixLoadResult;

import java.lang.reflect.Field;
import java.util.Random;

public class CrashMaker {
    public static final boolean DBG = false;

    /**
     * The first key takes precedence when both are set; with neither set, the call returns with no
     * effect.
     */
    public static void testCrash(String key, String keyN) {
        if (RFixDebug.getBooleanProp(key)) {
            throw new RuntimeException("test crash " + key);
        } else if (RFixDebug.getBooleanProp(keyN)) {
            try {
                // Overwrite the loader's class table with garbage so the next lookup crashes natively.
                final ClassLoader classLoader = RFixSafeModeKeeper.class.getClassLoader();
                final Field field = ClassLoader.class.getDeclaredField("classTable");
                field.setAccessible(true);
                final Random random = new Random();
                // setLong assumes classTable is a long on the running platform.
                field.setLong(classLoader, random.nextLong());
                classLoader.loadClass("a" + random.nextLong() + ".b" + random.nextLong() + ".c" + random.nextLong() + ".d" + random.nextLong());
            } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void makeCrashInP1(RFixLoadResult loadResult) {
    }

    public static void makeCrashInP2() {
    }

    public static void makeCrashInP3() {
    }
}
