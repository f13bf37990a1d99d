/*
 * Keeps a name and a count on one lazily created shared instance reached through getInstance, with
 * plain getters and setters. Each method first asks PatchRedirectCenter for a redirector, using
 * the same short it then passes to redirect, and a non-null redirector supplies the result in
 * place of the body. The getters and setters take no lock.
 */
package app.welsaren;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 持有name与count的单例。
 */
public class SyncSession {

    public String name;
    public int count;

    /**
     * Volatile, so a thread that skips the lock after the first null check still sees a fully
     * constructed object.
     */
    public static volatile SyncSession instance;

    public static SyncSession getInstance() {
        IPatchRedirector temp = PatchRedirectCenter.getRedirector(9696, (short) 2);
        if (temp != null) {
            return (SyncSession) temp.redirect((short) 0x02);
        } else {
            // 双重校验锁创建单例
            if (instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                synchronized (SyncSession.class) {
                    if (instance == null) {
                        instance = new SyncSession();
                    }
                }
            }
            return instance;
        }
    }

    public String getName() {
        IPatchRedirector temp = PatchRedirectCenter.getRedirector(9696, (short) 4);
        if (temp != null) {
            return (String) temp.redirect((short) 0x04, this);
        }
        return name;
    }

    public int getCount() {
        IPatchRedirector temp = PatchRedirectCenter.getRedirector(9696, (short) 6);
        if (temp != null) {
            // The redirect result is cast to Integer and then unboxed to the int return.
            return (Integer) temp.redirect((short) 0x06, this);
        }
        else
            return count;
    }

    public void setName(String name) {
        IPatchRedirector temp = PatchRedirectCenter.getRedirector(9696, (short) 3);
        if (temp != null) {
            temp.redirect((short) 0x03, this, name);
            return;
        } else {
            this.name = name;
        }
    }

    public void setCount(int count) {
        IPatchRedirector temp = PatchRedirectCenter.getRedirector(9696, (short) 5);
        if (temp != null) {
            temp.redirect((short) 0x05, this, count);
            return;
        } else {
            this.count = count;
        }
    }

    /**
     * Public, so callers can create instances other than the one getInstance shares.
     */
    public SyncSession() {
        IPatchRedirector temp = PatchRedirectCenter.getRedirector(9696, (short) 1);
        if (temp != null) {
            temp.redirect((short) 0x01, this);
        }
    }
}
