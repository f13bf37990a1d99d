/*
 * Prunes a directory of daily log files on a background thread, uploading the newest finished log
 * as a JSON string and then deleting older files. start wraps this object in a LogCleanTask and
 * launches it through startThread. The task calls runCleanup, which calls cleanOldLogs. The
 * directory and uploader are set once in the constructor and read by the synchronized
 * cleanOldLogs, so overlapping runs on one instance take turns. Each method first asks
 * PatchRedirectCenter for a redirector and, if one exists, hands it the call instead of running
 * the body.
 */
package com.alipay.security.mobile.module.logging;

import com.alipay.security.mobile.module.util.FileUtils2;
import com.alipay.security.mobile.module.http.v2.LogUploader;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogCleaner {
    public File logDir;
    public LogUploader uploader;

    /**
     * Starts the thread through ThreadHooker.startThread and calls Thread.start itself only when
     * that returns false.
     */
    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startThread(Thread thread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13079, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, thread);
            return;
        }
        if (!ThreadHooker.startThread(thread)) {
            thread.start();
        }
    }

    public LogCleaner(String path, LogUploader uploader) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13079, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, path, uploader);
            return;
        }
        this.logDir = null;
        this.uploader = null;
        // The path is not checked here; if it is missing or is not a directory, cleanOldLogs
        // returns without doing anything.
        this.logDir = new File(path);
        this.uploader = uploader;
    }

    /**
     * Wraps text in a JSON object with "type" set to "id" and the text under "error"; if put
     * throws, the empty string is returned instead.
     */
    public static String buildErrorJson(String error) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13079, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, error);
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", "id");
            json.put("error", error);
        } catch (Exception unused) {
            return "";
        }
        return json.toString();
    }

    /**
     * Static entry used by LogCleanTask.run; it only forwards to the private cleanOldLogs.
     */
    public static void runCleanup(LogCleaner logCleaner) throws JSONException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13079, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, logCleaner);
            return;
        }
        logCleaner.cleanOldLogs();
    }

    // Uploads the newest finished log (today's is skipped), then deletes the older ones;
    // the uploaded log is kept if the upload fails
    private synchronized void cleanOldLogs() throws JSONException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13079, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        if (this.logDir != null) {
            File file = this.logDir;
            if (file.exists()) {
                if (file.isDirectory()) {
                    if (this.logDir.list().length != 0) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        for (String name : this.logDir.list()) {
                            arrayList.add(name);
                        }
                        // Names of the form yyyyMMdd.log sort lexically in date order, so the last
                        // entry is the newest, and today's file, if present, ends up last.
                        Collections.sort(arrayList);
                        int size = arrayList.size();
                        // Example: with three names and today's last, size becomes 2, and index 1,
                        // the newest older log, is uploaded; on success indexes 0 and 1 are
                        // deleted. If today's file is the only one, the method returns.
                        if (arrayList.get(arrayList.size() - 1).equals(new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()) + ".log")) {
                            if (arrayList.size() < 2) {
                                return;
                            }
                            size--;
                        }
                        // size - 1 now indexes the newest log that is not today's; its text is
                        // read from the directory and wrapped by buildErrorJson before upload.
                        String errorJson = buildErrorJson(FileUtils2.readTextFile(this.logDir.getAbsolutePath(), arrayList.get(size - 1)));
                        if (!this.uploader.upload(errorJson)) {
                            // Lowering size puts the uploaded file past the end of the delete
                            // loop, so it is kept for the next run.
                            size--;
                        }
                        // Deletes each name below size in sorted order, which never includes
                        // today's file; the results of delete are ignored.
                        for (int i = 0; i < size; i++) {
                            File dir = this.logDir;
                            new File(dir, arrayList.get(i)).delete();
                        }
                    }
                }
            }
        }
    }

    public final void start() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13079, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Cleanup runs on a new thread, so start returns at once and reports no result; failures
        // inside are logged by LogCleanTask.
        startThread(new Thread(new LogCleanTask(this)));
    }
}
