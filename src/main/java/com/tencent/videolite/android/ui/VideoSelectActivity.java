/*
 * Scans the device's MP4 videos on a background thread and groups them by the folder that holds
 * them. onCreate sets the layout and then calls findView, initView and initdata, in that order.
 * initdata starts the scan through getAllVideoInfos. The scan queries MediaStore for the videos,
 * looks up a thumbnail path for each one, and builds a map from parent folder path to a list of
 * MediaBean, which is then passed to a Runnable on the UI thread. Every method of the activity
 * first asks PatchRedirectCenter for a redirector under id 15509 and its own index; when one
 * exists the call is forwarded to it, and where a return follows, the local body is skipped.
 */
package com.tencent.videolite.android.ui;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.data.model.MediaBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class VideoSelectActivity
        extends CommonActivity {

    public VideoSelectActivity() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15509, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    private void initdata() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15509, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
            return;
        }
        this.getAllVideoInfos();
    }

    /**
     * Builds the Runnable that does the content resolver queries and starts it through
     * startThread, so the queries run off the calling thread; this method returns as soon as the
     * thread is started, before the scan finishes.
     */
    private void getAllVideoInfos() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15509, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this);
            return;
        }
        Thread thread = new Thread(new Runnable() {

            {
                // Instance initializer of the anonymous Runnable; under id 16182 it passes both
                // this Runnable and the enclosing activity to the redirector.
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16182, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, VideoSelectActivity.this);
                }
            }

            @Override // java.lang.Runnable
            public void run() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16182, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this);
                    return;
                }
                // Maps a folder's absolute path to the MediaBean list for the videos found in it;
                // it exists only for this run and is captured by the UI-thread Runnable below.
                HashMap allPhotosTemp = new HashMap();
                Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                // Columns read for each row: id, file path, duration, size in bytes, display name
                // and modification time.
                String[] projection = {"_id", "_data", "duration", "_size", "_display_name", "date_modified"};
                // Only rows whose mime_type equals video/mp4 are returned, newest modification
                // first; rows are appended in cursor order, so each folder's list keeps that
                // newest-first order.
                Cursor cursor = VideoSelectActivity.this.getContentResolver()
                        .query(contentUri, projection, "mime_type=?", new String[]{"video/mp4"}, "date_modified desc");
                // When the query yields a null cursor the scan is skipped, and the UI-thread step
                // still runs with an empty map.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int videoId = cursor.getInt(cursor.getColumnIndex("_id"));
                        String path = cursor.getString(cursor.getColumnIndex("_data"));
                        int duration = cursor.getInt(cursor.getColumnIndex("duration"));
                        // Bytes become KB by integer division, for example 5,242,880 bytes gives
                        // 5120.
                        long sizeKb = cursor.getLong(cursor.getColumnIndex("_size")) / 1024;
                        // A negative result makes the size come from the file on disk instead,
                        // again divided by 1024; File.length reports 0 for a file that does not
                        // exist.
                        if (sizeKb < 0) {
                            sizeKb = new File(path).length() / 1024;
                        }
                        String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                        cursor.getLong(cursor.getColumnIndex("date_modified"));
                        MediaStore.Video.Thumbnails.getThumbnail(
                                VideoSelectActivity.this.getContentResolver(),
                                videoId,
                                3,
                                null);
                        String[] thumbProjection = {"_id", "_data"};
                        // Thumbnails are looked up by video_id, with the numeric id passed as a
                        // string selection argument.
                        Cursor thumbCursor = VideoSelectActivity.this.getContentResolver()
                                .query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbProjection, "video_id=?", new String[]{videoId + ""}, null);
                        String thumbPath = "";
                        // If several thumbnail rows match, the last row's path is kept; if none
                        // match, thumbPath stays the empty string.
                        while (thumbCursor.moveToNext()) {
                            thumbPath = thumbCursor.getString(thumbCursor.getColumnIndex("_data"));
                        }
                        // Each thumbnail cursor is closed inside the loop, so at most one is open
                        // at a time.
                        thumbCursor.close();
                        // Videos are grouped by the folder they are stored in
                        String absolutePath = new File(path).getParentFile().getAbsolutePath();
                        // Example: /sdcard/DCIM/Camera/a.mp4 and /sdcard/DCIM/Camera/b.mp4 share
                        // the key /sdcard/DCIM/Camera; the first video seen in a folder creates
                        // that folder's list, and later ones append to it.
                        if (allPhotosTemp.containsKey(absolutePath)) {
                            ((List) allPhotosTemp.get(absolutePath)).add(new MediaBean(path, thumbPath, duration, sizeKb, displayName));
                        } else {
                            ArrayList videos = new ArrayList();
                            videos.add(new MediaBean(path, thumbPath, duration, sizeKb, displayName));
                            allPhotosTemp.put(absolutePath, videos);
                        }
                    }
                    // The main cursor is closed only after every row has been read.
                    cursor.close();
                }
                // Keeps a reference to the loader Runnable so the UI Runnable's initializer can
                // pass it, together with the map, to its redirector.
                final Runnable videoLoader = this;
                // runOnUiThread posts the Runnable to the main thread, because this code runs on
                // the background thread.
                VideoSelectActivity.this.runOnUiThread(new Runnable() {

                    {
                        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15372, (short) 1);
                        if (iPatchRedirector != null) {
                            iPatchRedirector.redirect((short) 1, this, videoLoader, allPhotosTemp);
                        }
                    }

                    @Override // java.lang.Runnable
                    public void run() {
                        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15372, (short) 2);
                        if (iPatchRedirector != null) {
                            iPatchRedirector.redirect((short) 2, this);
                            return;
                        }
                        allPhotosTemp.size();
                    }
                });
            }
        });
        startThread(thread);
    }

    /**
     * ThreadHooker.startThread gets the first chance to start the thread, and only when it returns
     * false is thread.start called here; a caller must not start the thread itself too, because a
     * second start throws IllegalThreadStateException.
     */
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    public static void startThread(Thread thread) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15509, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, thread);
            return;
        }
        if (!ThreadHooker.startThread(thread)) {
            thread.start();
        }
    }

    /**
     * Has no local body: it forwards to a redirector when one is registered and otherwise does
     * nothing.
     */
    private void findView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15509, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this);
        }
    }

    /**
     * Like findView, it only forwards to a redirector when one exists.
     */
    private void initView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15509, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15509, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, bundle);
            return;
        }
        // super.onCreate runs first, and the layout is set before the helper steps run, so the
        // view hierarchy exists by the time they are called.
        super.onCreate(bundle);
        setContentView(R.layout.layout_video_select);
        findView();
        initView();
        initdata();
    }
}
