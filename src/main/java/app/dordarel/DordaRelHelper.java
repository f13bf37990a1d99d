/*
 * Shares a launch shortcut with an external content provider that sits under a fixed authority.
 * Each record is keyed by a message id made from this app's package name plus _1. saveShortcut
 * works only when the fold-feature check passes and the provider's package is installed. It
 * inserts a record that carries the intent as a URI string and a picture name, then streams the
 * local dordarel.png to the provider under a URI built from the same id. deleteOwnRecord removes
 * that record and updateLaunchTime sends a launch-time update; every provider request goes through
 * ContentResolver.call with a Bundle holding message_id and package_name. Every method first lets
 * a redirector from PatchRedirectCenter handle the call when one is returned.
 */
package app.dordarel;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.config.flags.AppContextHolder;
import app.eventbus.index.SingletonFactory;
import app.ui.util.DeviceUtils;

public class DordaRelHelper {
    public static final int BUFFER_SIZE = 1024;
    /**
     * Ends with a slash so copyFileToProvider can append a picture name directly to its string
     * form.
     */
    public static final Uri CONTENT_URI;
    public static final String DELETE_METHOD = "METHOD_DELETE";
    /**
     * Supplies the object that getInstance returns; create forwards to createInstance, which
     * builds a plain DordaRelHelper unless a redirector answers.
     */
    public static final SingletonFactory<DordaRelHelper> FACTORY;
    public static final String INSERT_METHOD = "METHOD_INSERT";
    public static final String OPLUS_PACKAGE = "com.oplus.dordarel";
    public static final String PICTURE_FILE_NAME = "dordarel.png";
    public static final String PNG_EXTENSION = ".png";
    public static final String TAG = "DordaRelHelper";
    public static final String UPDATE_LAUNCH_TIME_METHOD = "METHOD_UPDATE_LAUNCH_TIME";

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16315, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11);
            // Left unset when a patch takes over initialization
            CONTENT_URI = null;
            FACTORY = null;
        } else {
            CONTENT_URI = Uri.parse("content://com.oplus.dordarel.outward.provider/");
            FACTORY = new SingletonFactory<DordaRelHelper>() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16313, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this);
                    }
                }

                public DordaRelHelper createInstance(Object... args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16313, (short) 2);
                    return redirector != null ? (DordaRelHelper) redirector.redirect((short) 2, this, args) : new DordaRelHelper();
                }

                @Override
                public DordaRelHelper create(Object[] args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16313, (short) 3);
                    return redirector != null ? (DordaRelHelper) redirector.redirect((short) 3, this, args) : createInstance(args);
                }
            };
        }
    }

    public DordaRelHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16315, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static DordaRelHelper getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16315, (short) 2);
        return redirector != null ? (DordaRelHelper) redirector.redirect((short) 2) : FACTORY.get();
    }

    public void saveShortcut(Intent intent, Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16315, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, intent, bundle);
        } else if (DeviceUtils.isOplusFoldFeature() && DeviceUtils.isPackageInstalled(OPLUS_PACKAGE)) {
            String packageName = AppContextHolder.getContext().getPackageName();
            // The same id that deleteOwnRecord removes. Example: package com.example.app gives
            // com.example.app_1.
            String messageId = packageName + "_1";
            // The record is written before the picture is copied. Because insertRecord catches its
            // own exceptions, the copy still runs when the insert logged a failure or threw.
            insertRecord(intent, bundle, messageId, packageName);
            copyFileToProvider(getPictureFilePath(), messageId);
        }
    }

    public void deleteOwnRecord() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16315, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        deleteRecord(AppContextHolder.getContext().getPackageName() + "_1");
    }

    public void deleteRecord(String messageId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16315, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, messageId);
            return;
        }
        ContentResolver contentResolver = AppContextHolder.getContext().getContentResolver();
        Bundle bundle = new Bundle();
        bundle.putString("message_id", messageId);
        bundle.putString("package_name", AppContextHolder.getContext().getPackageName());
        try {
            // The provider reports success as call_result equal to 1, and any other value is
            // logged as failed. A null result Bundle or a provider error goes to the catch, where
            // it is only printed.
            int i = contentResolver.call(CONTENT_URI, DELETE_METHOD, (String) null, bundle).getInt("call_result");
            StringBuilder sb = new StringBuilder();
            sb.append("delete ");
            sb.append(i == 1 ? "succeeded!" : "failed");
            sb.append("\t");
            sb.append(bundle);
            LogTools.F("DordaRelHelper", sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getPictureFilePath() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16315, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        StringBuilder sb = new StringBuilder();
        // The app's external Pictures files directory plus dordarel.png, which is the file
        // saveShortcut copies.
        sb.append(AppContextHolder.getContext().getExternalFilesDir("Pictures").getAbsolutePath());
        sb.append(File.separator);
        sb.append(PICTURE_FILE_NAME);
        return sb.toString();
    }

    public void updateLaunchTime(String messageId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16315, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, messageId);
            return;
        }
        ContentResolver contentResolver = AppContextHolder.getContext().getContentResolver();
        Bundle bundle = new Bundle();
        bundle.putString("message_id", messageId);
        bundle.putString("package_name", AppContextHolder.getContext().getPackageName());
        // Unlike deleteRecord and insertRecord, this ignores the result and catches nothing, so
        // provider exceptions reach the caller.
        contentResolver.call(CONTENT_URI, UPDATE_LAUNCH_TIME_METHOD, (String) null, bundle);
    }

    private void copyFileToProvider(String sourcePath, String messageId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16315, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, sourcePath, messageId);
            return;
        }
        // The provider-side name is the message id plus .png, matching the picture_name that
        // insertRecord sends. Example: com.example.app_1 gives CONTENT_URI followed by
        // com.example.app_1.png.
        String pictureName = messageId + ".png";
        Uri uri = Uri.parse(CONTENT_URI + pictureName);
        try {
            FileInputStream fileInputStream = new FileInputStream(sourcePath);
            // The cast requires the resolver to return a FileOutputStream; any other stream type
            // throws ClassCastException, which the IOException catch does not handle.
            FileOutputStream fileOutputStream = (FileOutputStream) AppContextHolder.getContext().getContentResolver().openOutputStream(uri);
            byte[] buffer = new byte[1024];
            // Copies in chunks of up to 1024 bytes (BUFFER_SIZE) until read returns -1. It then
            // closes the input, and flushes and closes the output, before returning.
            while (true) {
                int read = fileInputStream.read(buffer);
                if (-1 != read) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    fileInputStream.close();
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the four keys into the caller's Bundle in place, so after the call the passed bundle
     * holds them too.
     */
    private void insertRecord(Intent intent, @NonNull Bundle bundle, String messageId, String packageName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16315, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, intent, bundle, messageId, packageName);
            return;
        }
        bundle.putString("message_id", messageId);
        bundle.putString("package_name", packageName);
        // toUri(0) turns the intent into a plain string so it can travel inside the Bundle.
        bundle.putString("target_intent", intent.toUri(0));
        bundle.putString("picture_name", messageId + PNG_EXTENSION);
        try {
            int i = AppContextHolder.getContext().getContentResolver().call(CONTENT_URI, INSERT_METHOD, (String) null, bundle).getInt("call_result");
            StringBuilder sb = new StringBuilder();
            sb.append("Write ");
            sb.append(i == 1 ? "succeeded!" : "failed");
            sb.append("\t");
            sb.append(bundle);
            LogTools.F("DordaRelHelper", sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
