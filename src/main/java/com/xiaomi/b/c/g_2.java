/*
 * Keeps a text file of accumulated number pairs, one line per key as key%%%first#second, where the
 * key joins a record's e, f, g and a fields with '#'. The array-taking a locks a sibling '.lock'
 * file, loads the current lines with b, adds each record's b and c onto any stored pair through
 * the four-argument a, then rewrites the whole file. The Context-taking a reads the file back
 * under the same lock, rebuilding records with d and the string-parsing a, and collects perf.b()
 * for each.
 */
package com.xiaomi.b.c;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.push.jk;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class g_2 {
    /**
     * Returns null for a null record or an unparsable string, and leaves the record unchanged in
     * the second case; a string with fewer than two parts still sets both fields to 0.
     */
    public static com.xiaomi.b.a.c_2 a(com.xiaomi.b.a.c_2 perf, String str) {
        if (perf == null) {
            return null;
        }
        long[] times = a(str);
        if (times == null) {
            return null;
        }
        perf.b = times[0];
        perf.c = times[1];
        return perf;
    }

    // Key format: e#f#g#a
    public static String a(com.xiaomi.b.a.c_2 perf) {
        // Reading back through d works only when f contains no '#' and e, g and a stay integers.
        return perf.e + "#" + perf.f + "#" + perf.g + "#" + perf.a;
    }

    /**
     * Returns an empty list for an empty path or a missing file. Lines whose key or value fails to
     * parse are skipped, not reported.
     */
    public static List<String> a(Context context, String mapPath) {
        List<String> entries = new ArrayList<>();
        if (!TextUtils.isEmpty(mapPath)) {
            if (new File(mapPath).exists()) {
                File lockFile = null;
                RandomAccessFile randomAccessFile = null;
                FileLock fileLock = null;
                BufferedReader bufferedReader = null;
                try {
                    try {
                        // The exclusive lock on the '.lock' sibling keeps this read from
                        // interleaving with the array-taking a, which locks the same file around
                        // its rewrite.
                        lockFile = new File(mapPath + ".lock");
                        jk.b(lockFile);
                        randomAccessFile = new RandomAccessFile(lockFile, "rw");
                        fileLock = randomAccessFile.getChannel().lock();
                        bufferedReader = new BufferedReader(new FileReader(mapPath));
                        while (true) {
                            String line = bufferedReader.readLine();
                            if (null == line) {
                                break;
                            }
                            // For example, '1#abc#2#3%%%120#4096' splits into key '1#abc#2#3' and
                            // value '120#4096', which d and a turn into e=1, f="abc", g=2, a=3,
                            // b=120, c=4096.
                            String[] split = line.split("%%%");
                            if (split.length >= 2 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {
                                com.xiaomi.b.a.c_2 perf = d(split[0]);
                                // When d returns null, a(perf, ...) also returns null, so the line
                                // is skipped rather than dereferenced.
                                if (a(perf, split[1]) != null) {
                                    entries.add(perf.b());
                                }
                            }
                        }
                        if (fileLock != null && fileLock.isValid()) {
                            try {
                                fileLock.release();
                            } catch (IOException e) {
                                com.xiaomi.a.a.a.c_2.a(e);
                            }
                        }
                        jk.a((Closeable) randomAccessFile);
                        jk.a((Closeable) bufferedReader);
                        lockFile.delete();
                    } catch (Exception e2) {
                        // After a failure partway through the file, the entries gathered so far
                        // are still returned.
                        com.xiaomi.a.a.a.c_2.a(e2);
                        if (fileLock != null && fileLock.isValid()) {
                            try {
                                fileLock.release();
                            } catch (IOException e3) {
                                com.xiaomi.a.a.a.c_2.a(e3);
                            }
                        }
                        jk.a((Closeable) randomAccessFile);
                        jk.a((Closeable) bufferedReader);
                        if (lockFile != null) {
                            lockFile.delete();
                        }
                    }
                } catch (Throwable th) {
                    if (fileLock != null && fileLock.isValid()) {
                        try {
                            fileLock.release();
                        } catch (IOException e4) {
                            com.xiaomi.a.a.a.c_2.a(e4);
                        }
                    }
                    jk.a((Closeable) randomAccessFile);
                    jk.a((Closeable) bufferedReader);
                    if (lockFile != null) {
                        lockFile.delete();
                    }
                    throw th;
                }
            }
        }
        return entries;
    }

    /**
     * An empty path or an empty or null map leaves the existing file untouched. Line order follows
     * HashMap iteration, and because the old file is deleted first, a write error leaves the file
     * partial or missing.
     */
    public static void a(String mapPath, HashMap<String, String> map) {
        if (!TextUtils.isEmpty(mapPath)) {
            if (map == null || map.size() == 0) {
                return;
            }
            File file = new File(mapPath);
            if (file.exists()) {
                file.delete();
            }
            BufferedWriter bufferedWriter = null;
            try {
                bufferedWriter = new BufferedWriter(new FileWriter(file));
                for (String key : map.keySet()) {
                    bufferedWriter.write(key + "%%%" + map.get(key));
                    bufferedWriter.newLine();
                }
            } catch (Exception e) {
                com.xiaomi.a.a.a.c_2.a(e);
            } finally {
                jk.a((Closeable) bufferedWriter);
            }
        }
    }

    /**
     * Read, merge and rewrite all run under the lock, so two callers of this method never
     * overwrite each other's additions.
     */
    public static void a(String mapPath, com.xiaomi.b.a.d[] perfData) {
        if (perfData == null || perfData.length <= 0 || TextUtils.isEmpty(mapPath)) {
            return;
        }
        RandomAccessFile randomAccessFile = null;
        FileLock fileLock = null;
        try {
            File lockFile = new File(mapPath + ".lock");
            jk.b(lockFile);
            randomAccessFile = new RandomAccessFile(lockFile, "rw");
            fileLock = randomAccessFile.getChannel().lock();
            HashMap<String, String> readMap = b(mapPath);
            for (com.xiaomi.b.a.d item : perfData) {
                if (item != null) {
                    String key = a((com.xiaomi.b.a.c_2) item);
                    long time = ((com.xiaomi.b.a.c_2) item).b;
                    long size = ((com.xiaomi.b.a.c_2) item).c;
                    // For example, an item whose b is 0 or whose c is negative is dropped.
                    if (!TextUtils.isEmpty(key) && time > 0 && size >= 0) {
                        // Equal keys, whether in this batch or already in the file, are summed
                        // rather than replaced.
                        a(readMap, key, time, size);
                    }
                }
            }
            a(mapPath, readMap);
            if (fileLock != null && fileLock.isValid()) {
                try {
                    fileLock.release();
                } catch (IOException e) {
                    com.xiaomi.a.a.a.c_2.a(e);
                }
            }
        } catch (Throwable th) {
            com.xiaomi.a.a.a.c_2.c("failed to write perf to file ");
            if (fileLock != null && fileLock.isValid()) {
                try {
                    fileLock.release();
                } catch (IOException e4) {
                    com.xiaomi.a.a.a.c_2.a(e4);
                }
            }
        }
        // Closing the file also closes its channel, which releases any lock still held.
        jk.a((Closeable) randomAccessFile);
    }

    /**
     * Adds the new pair to the stored one; for example, stored '100#2048' plus 20 and 512 becomes
     * '120#2560'. An unparsable stored value, or one with a first number of zero or less, is
     * replaced by the new pair alone, and the long sums wrap on overflow.
     */
    public static void a(HashMap<String, String> perfMap, String perfKey, long addTime, long sizeBytes) {
        String str = perfMap.get(perfKey);
        if (!TextUtils.isEmpty(str)) {
            long[] parseTimes = a(str);
            if (parseTimes != null && parseTimes[0] > 0 && parseTimes[1] >= 0) {
                addTime += parseTimes[0];
                sizeBytes += parseTimes[1];
            }
        }
        perfMap.put(perfKey, new StringBuilder().append(addTime).append("#").append(sizeBytes).toString());
    }

    /**
     * Parses 'first#second' into two longs after trimming, so ' 5 # 7 ' gives {5, 7}. Fewer than
     * two parts give {0, 0}, extra parts are ignored, and a non-number or null input is logged and
     * returns null.
     */
    public static long[] a(String value) {
        long[] result = new long[2];
        try {
            String[] split = value.split("#");
            if (split.length >= 2) {
                result[0] = Long.parseLong(split[0].trim());
                result[1] = Long.parseLong(split[1].trim());
            }
            return result;
        } catch (Exception e) {
            com.xiaomi.a.a.a.c_2.a(e);
            return null;
        }
    }

    /**
     * Takes no lock, so callers that need a consistent view must hold it first, as the
     * array-taking a does. For a repeated key the last line wins, and an I/O error returns
     * whatever was read up to that point.
     */
    public static HashMap<String, String> b(String mapPath) {
        String[] split;
        HashMap<String, String> perfMap = new HashMap<>();
        if (!TextUtils.isEmpty(mapPath)) {
            if (new File(mapPath).exists()) {
                BufferedReader bufferedReader = null;
                try {
                    try {
                        bufferedReader = new BufferedReader(new FileReader(mapPath));
                        while (true) {
                            String line = bufferedReader.readLine();
                            if (null == line) {
                                break;
                            }
                            split = line.split("%%%");
                            if (split.length >= 2 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {
                                perfMap.put(split[0], split[1]);
                            }
                        }
                        jk.a((Closeable) bufferedReader);
                    } catch (Exception e) {
                        com.xiaomi.a.a.a.c_2.a(e);
                        jk.a((Closeable) bufferedReader);
                    }
                } catch (Throwable th) {
                    jk.a((Closeable) bufferedReader);
                    throw th;
                }
            }
        }
        return perfMap;
    }

    /**
     * Returns null for a null or empty key.
     */
    public static String[] c(String perfKey) {
        if (TextUtils.isEmpty(perfKey)) {
            return null;
        }
        return perfKey.split("#");
    }

    /**
     * Needs at least four non-empty '#' parts with integer first, third and fourth parts. For
     * example, '1#x#2' has only three parts and gives null.
     */
    public static com.xiaomi.b.a.c_2 d(String perfKey) {
        com.xiaomi.b.a.c_2 perf = null;
        try {
            String[] splitKey = c(perfKey);
            if (splitKey != null) {
                if (splitKey.length >= 4 && !TextUtils.isEmpty(splitKey[0]) && !TextUtils.isEmpty(splitKey[1]) && !TextUtils.isEmpty(splitKey[2]) && !TextUtils.isEmpty(splitKey[3])) {
                    perf = com.xiaomi.b.a.c_2.c();
                    perf.e = Integer.parseInt(splitKey[0]);
                    perf.f = splitKey[1];
                    perf.g = Integer.parseInt(splitKey[2]);
                    perf.a = Integer.parseInt(splitKey[3]);
                }
            }
        } catch (Exception e) {
            com.xiaomi.a.a.a.c_2.c("parse per key error");
        }
        return perf;
    }
}
