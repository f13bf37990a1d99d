/*
 * Keeps a most-recent-first list of cached file paths and stores it as a Java-serialized string
 * through ClearScreenModel under the key "ad_cache". The singleton constructor restores the list.
 * put moves or adds a path at the front, evicts the oldest path past the cap and deletes its file
 * on a background thread, then rewrites the stored string. Thread starts go through startThread,
 * which tries the thread hook first.
 */
package app.ads;

import com.dalvofen.ads.CMGADManager;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import ad.sdk.core.util.ClearScreenModel;
import app.ads.cache.FileDeleteThread;
import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class CacheManager {
    public static CacheManager instance;
    /**
     * Index 0 holds the most recently put path; there are no duplicates, because put removes a key
     * before adding it again.
     */
    public ArrayList<String> entries;

    //创建新线程
    @HookPoint(value = "start")
    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"
    })
    public static void startThread(Thread t) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13140, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, t);
            return;
        }
        // 1. 首先尝试使用hooker进行线程创建
        if (!ThreadHooker.startThread(t)) {
            // 2. 若hooker失败，则使用Java默认线程创建
            t.start();
        }
    }

    public CacheManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13140, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Refuses a second construction once instance is set, leaving getInstance as the way to
        // obtain the manager.
        if (instance != null)
            throw new IllegalArgumentException("cannot create CacheManager constructor!");
        String savedString = ClearScreenModel.getSavedString(CMGADManager.getInstance().getApp(), "ad_cache");
        try {
            // Any failure, including a null or corrupt saved string, is printed and leaves entries
            // null, which the next check replaces with an empty list.
            entries = (ArrayList<String>) deserialize(savedString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (entries == null) {
            entries = new ArrayList<String>();
        }
    }

    public static CacheManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13140, (short) 1);
        if (redirector != null) {
            return (CacheManager) redirector.redirect((short) 1);
        }
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public static Object deserialize(String str) throws IOException, ClassNotFoundException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13140, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, str);
        }
        // ISO-8859-1 maps each char to exactly one byte in 0–255, so this string round-trips the
        // serialized bytes that put writes with the same charset.
        ByteArrayInputStream bis = new ByteArrayInputStream(str.getBytes("ISO-8859-1"));
        ObjectInputStream ois = new ObjectInputStream(bis);
        Object obj = ois.readObject();
        ois.close();
        bis.close();
        return obj;
    }

    public boolean contains(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13140, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, key);
        }
        if (entries.contains(key)) {
            return true;
        }

        return false;
    }

    public void put(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13140, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, key);
            return;
        }
        // Removing an existing key first moves it to the front instead of duplicating it; e.g. [b,
        // a] after put(a) becomes [a, b].
        if (entries.contains(key)) {
            entries.remove(key);
        }
        entries.add(0, key);
        //控制最多保留50个缓存文件
        if (entries.size() > 50) {
            // Only the single oldest entry is dropped per put, which is enough because each put
            // grows the list by at most one.
            String path = entries.get(entries.size() - 1);
            File file = new File(path);
            entries.remove(entries.size() - 1);
            if (file.exists()) {
                // The file is deleted off the calling thread by FileDeleteThread, and only if it
                // still exists; the entry is removed from the list either way.
                startThread(new FileDeleteThread(this, file));
            }
        }
        try {
            ArrayList<String> readList = entries;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(readList);
            String str = bos.toString("ISO-8859-1");
            oos.close();
            bos.close();
            // Save failures are only printed, so the in-memory list can run ahead of the stored
            // copy until a later put succeeds.
            ClearScreenModel.saveString(CMGADManager.getInstance().getApp(), "ad_cache", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
