/*
 * Obtains network time through an SNTP client and publishes it in static volatile fields that
 * other threads read. requestNtpTime starts at most one background sync at a time: it sets
 * requesting and posts syncTask to the IO thread. syncTask walks the server list in order until
 * syncFromServer reports a reply, then clears requesting. The first stored reply fixes ntpTime,
 * records the monotonic time of that reply, sets synced and notifies ObserverRegistry observers;
 * later requests do nothing until setEnabled(false) clears synced. Every method first offers the
 * call to a PatchRedirectCenter redirector and runs its own body only when none is returned.
 */
package com.tencent.videolite.android.basicapi.net;

import android.os.SystemClock;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.Arrays;
import java.util.List;

import app.threading.ThreadDispatcher;
import app.net.util.ObserverRegistry;

/**
 * NTP 时间同步工具类
 */
public class NtpUtil {
    public static final String LOG_TAG = "NtpUtil";
    /**
     * Receive timeout in milliseconds for each host, so a pass over the nine listed servers with
     * no answers can hold the IO thread for about 9 × 15 s = 135 s, plus name lookups.
     */
    public static final int TIMEOUT_MS = 15000;
    /**
     * Network time in Unix milliseconds as computed when the reply was stored; it does not advance
     * on its own.
     */
    public static volatile long ntpTime;
    /**
     * elapsedRealtime when syncTask began, before the first server was tried.
     */
    public static volatile long requestElapsedTime;
    /**
     * elapsedRealtime at which the stored reply arrived.
     */
    public static volatile long responseElapsedTime;
    /**
     * Starts true; while false, requestNtpTime posts nothing and replies are not stored.
     */
    public static volatile boolean enabled;
    /**
     * True from the moment a sync is posted until syncTask finishes its server loop; it stops a
     * second sync from being posted.
     */
    public static volatile boolean requesting;
    /**
     * Set once a reply is stored and cleared only by setEnabled(false).
     */
    public static volatile boolean synced;

    /**
     * Servers are asked in list order, so the order decides which host is tried first.
     */
    public static List<String> ntpServers;

    public static Runnable syncTask;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11592, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15);
        } else {
            enabled = true;
            requesting = false;
            synced = false;
            ntpServers = Arrays.asList(new String[]{"ntp.aliyun.com", "time1.cloud.tencent.com", "ntp.tencent.com", "ntp.ntsc.ac.cn", "cn.pool.ntp.org", "cn.ntp.org.cn", "time1.cloud.tencent.com", "time.android.com", "pool.ntp.org"});
            syncTask = new Runnable() {
                {
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11591, (short) 1);
                    if (patchRedirector != null) {
                        patchRedirector.redirect((short) 1, this);
                    }
                }

                @Override // java.lang.Runnable
                public void run() {
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11591, (short) 2);
                    if (patchRedirector != null) {
                        patchRedirector.redirect((short) 2, this);
                        return;
                    }
                    SntpClient client = new SntpClient();
                    // Taken once before the loop, so it marks the start of the whole attempt,
                    // including any hosts that fail.
                    NtpUtil.setRequestElapsedTime(SystemClock.elapsedRealtime());
                    // try the servers in order until one answers
                    for (Object server : NtpUtil.getNtpServers()) {
                        if (NtpUtil.trySyncFromServer(client, (String) server)) {
                            break;
                        }
                    }
                    // Cleared whether or not any server answered, so a later requestNtpTime can
                    // retry after a complete failure.
                    NtpUtil.setRequesting(false);
                }
            };
        }
    }

    public static long setRequestElapsedTime(long elapsedTime) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11592, (short) 11);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 11, new Object[]{Long.valueOf(elapsedTime)})).longValue();
        }
        requestElapsedTime = elapsedTime;
        return elapsedTime;
    }

    public static List getNtpServers() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11592, (short) 12);
        if (iPatchRedirector != null) {
            return (List) iPatchRedirector.redirect((short) 12);
        }
        return ntpServers;
    }

    /**
     * Patchable pass-through to syncFromServer, called once per host by syncTask.
     */
    public static boolean trySyncFromServer(SntpClient sntpClient, String host) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11592, (short) 13);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 13, sntpClient, host)).booleanValue();
        }
        return syncFromServer(sntpClient, host);
    }

    public static boolean setRequesting(boolean value) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11592, (short) 14);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 14, new Object[]{Boolean.valueOf(value)})).booleanValue();
        }
        requesting = value;
        return value;
    }

    public static long getNtpTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11592, (short) 8);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 8)).longValue();
        }
        return ntpTime;
    }

    public static long getResponseElapsedTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11592, (short) 10);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 10)).longValue();
        }
        return responseElapsedTime;
    }

    public static long getRequestElapsedTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11592, (short) 9);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 9)).longValue();
        }
        return requestElapsedTime;
    }

    public static boolean isSynced() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11592, (short) 7);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 7)).booleanValue();
        }
        return synced;
    }

    public static boolean isEnabled() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11592, (short) 3);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 3)).booleanValue();
        }
        return enabled;
    }

    public static boolean isRequesting() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11592, (short) 6);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 6)).booleanValue();
        }
        return requesting;
    }

    /**
     * Returns true when the host gave a valid reply, which ends syncTask's loop even if nothing is
     * stored. Returns false when the request failed, so the next host is tried.
     */
    public static boolean syncFromServer(SntpClient sntpClient, String host) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11592, (short) 5);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 5, sntpClient, host)).booleanValue();
        }
        if (sntpClient.requestTime(host, TIMEOUT_MS)) {
            // A reply that arrives while disabled still counts as success, so no further hosts are
            // queried, but nothing is stored.
            if (!enabled) {
                LogTools.logDebug2(LOG_TAG, "NTP is not enabled");
                return true;
            } else if (synced) {
                return true;
            } else {
                // Moves the client's cached time forward by the monotonic time since the reply.
                // For example, cached 1,630 ms at elapsed 5,000 ms, computed at elapsed 5,020 ms,
                // gives 1,650 ms.
                ntpTime = sntpClient.getCachedNtpTime() + SystemClock.elapsedRealtime() - sntpClient.getCachedElapsedTime();
                StringBuilder sb = new StringBuilder();
                sb.append("GET NTP TIME: ");
                sb.append(ntpTime);
                sb.append(" from host ");
                sb.append(host);
                LogTools.logDebug2(LOG_TAG, sb.toString());
                responseElapsedTime = sntpClient.getCachedElapsedTime();
                synced = true;
                // Observers are notified only here, once for each change to synced.
                ObserverRegistry.getInstance().notifyObservers();
                return true;
            }
        } else {
            LogTools.logVerbose2(LOG_TAG, "NTP request failed from host " + host);
            return false;
        }
    }

    /**
     * Does nothing when disabled, already synced or already requesting; otherwise the sync runs on
     * the IO thread and this returns at once.
     */
    public static void requestNtpTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11592, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4);
        } else if (!enabled) {
            LogTools.logDebug2(LOG_TAG, "NTP is not enabled");
        } else if (!synced && !requesting) {
            requesting = true;
            LogTools.logDebug2(LOG_TAG, "Request NTP time");
            ThreadDispatcher.getInstance().runOnIoThread(syncTask);
        }
    }

    public static void setEnabled(boolean enabled) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11592, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{Boolean.valueOf(enabled)});
            return;
        }
        NtpUtil.enabled = enabled;
        // Dropping synced means that, after re-enabling, the next requestNtpTime fetches time
        // again; ntpTime itself keeps its old value until then.
        if (!enabled) {
            synced = false;
        }
    }

    public NtpUtil() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11592, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
