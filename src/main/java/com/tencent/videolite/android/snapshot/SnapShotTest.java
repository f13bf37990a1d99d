/*
 * Builds fixed sample drafts for the snapshot editor and stores sample go-shoot drafts in the
 * database, one for each of four upload statuses. Three shared static lists (local image paths,
 * remote image URLs and exif text) are filled once in the static initializer and read by the four
 * save methods, so those methods rely on class initialization having filled them. Every method,
 * and every list initializer, first asks the patch redirect center for a redirector; when one is
 * returned, the call goes to it and the built-in body is skipped. The two build methods return
 * editors without saving them.
 */
package com.tencent.videolite.android.snapshot;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

import app.snapshot.draft.ImageSnapShotEditor;
import app.snapshot.draft.VideoSnapShotEditor;

/**
 * Holds only static sample data and static helpers; instances carry no state of their own.
 */
public class SnapShotTest {
    /**
     * Eighteen local camera paths, used as the image list of all four saved drafts.
     */
    public static ArrayList<String> imageList;

    /**
     * Eighteen remote image URLs, the same count as imageList; only the success and
     * post-upload-fail saves attach it.
     */
    public static ArrayList<String> imageListCOS;

    /**
     * Eighteen exif strings, the same count as imageList, passed to every save method.
     */
    public static ArrayList<String> exifList;

    // When a hotfix patch is registered, it takes over and the sample lists stay unset.
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9658, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
        } else {
            // Double-brace initialization: an anonymous ArrayList subclass whose instance
            // initializer fills the list. Because it sits in a static initializer, the subclass
            // keeps no reference to an outer instance.
            imageList = new ArrayList<String>() {
                {
                    // Each list asks for its own redirector and passes itself, so a patch can fill
                    // the list in place of the built-in entries.
                    IPatchRedirector listRedirector = PatchRedirectCenter.getRedirector(9653, (short) 1);
                    if (listRedirector != null) {
                        listRedirector.redirect((short) 1, this);
                    } else {
                        add("/storage/emulated/0/DCIM/Camera/20230517_154227.jpg");
                        add("/storage/emulated/0/DCIM/Camera/20230517_154224.jpg");
                        add("/storage/emulated/0/DCIM/Camera/20230517_154220.jpg");

                        add("/storage/emulated/0/DCIM/Camera/20230523_111058.jpg");
                        add("/storage/emulated/0/DCIM/Camera/20230523_111103.jpg");
                        add("/storage/emulated/0/DCIM/Camera/20230523_111107.jpg");
                        add("/storage/emulated/0/DCIM/Camera/20230523_111112.jpg");
                        add("/storage/emulated/0/DCIM/Camera/20230523_111115.jpg");
                        add("/storage/emulated/0/DCIM/Camera/20230523_111119.jpg");

                        add("/storage/emulated/0/DCIM/Camera/20230523_111122.jpg");
                        add("/storage/emulated/0/DCIM/Camera/20230523_111124.jpg");
                        add("/storage/emulated/0/DCIM/Camera/20230523_111145.jpg");
                        add("/storage/emulated/0/DCIM/Camera/20230523_111146.jpg");
                        add("/storage/emulated/0/DCIM/Camera/20230523_111147.jpg");
                        add("/storage/emulated/0/DCIM/Camera/20230523_111149.jpg");

                        add("/storage/emulated/0/DCIM/Camera/20230523_111445.jpg");
                        add("/storage/emulated/0/DCIM/Camera/20230523_111446.jpg");
                        add("/storage/emulated/0/DCIM/Camera/20230523_111447.jpg");
                    }
                }
            };

            // Built the same way as imageList, with its own redirector lookup, so either list can
            // be patched separately.
            imageListCOS = new ArrayList<String>() {
                {
                    IPatchRedirector listRedirector = PatchRedirectCenter.getRedirector(9654, (short) 1);
                    if (listRedirector != null) {
                        listRedirector.redirect((short) 1, this);
                    } else {
                        add("https://snapshot-storage.example/img/afd06feefbb98811df9a69adff74797f8fb21305b471459392447ea6d37b7c38.jpg");
                        add("https://snapshot-storage.example/img/afd06feefbb98811df9a69adff74797f3033343a8e2e42e5875da688e887ba05.jpg");
                        add("https://snapshot-storage.example/img/afd06feefbb98811df9a69adff74797f3bcd3609a94c4a5bb4e25065e1fc214a.jpg");
                        add("https://snapshot-storage.example/img/afd06feefbb98811df9a69adff74797feeb796337fdc4434aaf60f28be3d1cb1.jpg");
                        add("https://snapshot-storage.example/img/afd06feefbb98811df9a69adff74797fc937141b58a142bc9ff14d5e7b69476b.jpg");
                        add("https://snapshot-storage.example/img/afd06feefbb98811df9a69adff74797fe598e91fc45849e59c943e60b5043f8d.jpg");
                        add("https://snapshot-storage.example/img/afd06feefbb98811df9a69adff74797f2c41f94d58bf46afa45bbb31de0f3b2a.jpg");
                        add("https://snapshot-storage.example/img/afd06feefbb98811df9a69adff74797f3959e70f013341958f1808aceb630efa.jpg");
                        add("https://snapshot-storage.example/img/afd06feefbb98811df9a69adff74797f80d03ce96f91459bb2fc16d36aad87f4.jpg");
                        add("https://snapshot-storage.example/img/afd06feefbb98811df9a69adff74797f1be1d1925f014f4b898af978377959d9.jpg");
                        add("https://snapshot-storage.example/img/afd06feefbb98811df9a69adff74797f7a936f65bab3436684efba30aac69b78.jpg");
                        add("https://snapshot-storage.example/img/afd06feefbb98811df9a69adff74797f67280deb99d24126bf579352aad24a99.jpg");
                        add("https://snapshot-storage.example/img/afd06feefbb98811df9a69adff74797f28468723c59e43c388380a0f10e26148.jpg");
                        add("https://snapshot-storage.example/img/afd06feefbb98811df9a69adff74797f987ba32c100744738b6af7b322a78ae1.jpg");
                        add("https://snapshot-storage.example/img/afd06feefbb98811df9a69adff74797f1f632077fa38426c89388ed63a73586b.jpg");
                        add("https://snapshot-storage.example/img/afd06feefbb98811df9a69adff74797f39ad085925664e1ea18975c46f12ffd7.jpg");
                        add("https://snapshot-storage.example/img/afd06feefbb98811df9a69adff74797fc02fcf56ca90493890d9540aab094976.jpg");
                        add("https://snapshot-storage.example/img/afd06feefbb98811df9a69adff74797f21bbd719a3664e8db56c12570b796ed5.jpg");
                    }
                }
            };

            // All 18 entries hold the same text, which keeps the count equal to that of the two
            // image lists.
            exifList = new ArrayList<String>() {
                {
                    IPatchRedirector listRedirector = PatchRedirectCenter.getRedirector(9655, (short) 1);
                    if (listRedirector != null) {
                        listRedirector.redirect((short) 1, this);
                    } else {
                        add("f1.8  1/50s  ISO125");
                        add("f1.8  1/50s  ISO125");
                        add("f1.8  1/50s  ISO125");

                        add("f1.8  1/50s  ISO125");
                        add("f1.8  1/50s  ISO125");
                        add("f1.8  1/50s  ISO125");
                        add("f1.8  1/50s  ISO125");
                        add("f1.8  1/50s  ISO125");
                        add("f1.8  1/50s  ISO125");

                        add("f1.8  1/50s  ISO125");
                        add("f1.8  1/50s  ISO125");
                        add("f1.8  1/50s  ISO125");
                        add("f1.8  1/50s  ISO125");
                        add("f1.8  1/50s  ISO125");
                        add("f1.8  1/50s  ISO125");

                        add("f1.8  1/50s  ISO125");
                        add("f1.8  1/50s  ISO125");
                        add("f1.8  1/50s  ISO125");
                    }
                }
            };
        }
    }

    public SnapShotTest() {
        // Only the redirector lookup runs here; without a patch the constructor does nothing.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9658, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static ImageSnapShotEditor buildSampleDraft() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9658, (short) 2);
        if (redirector != null) {
            // The redirector's return value is cast, so a patch must return an ImageSnapShotEditor
            // or null; any other type throws ClassCastException at this line.
            return (ImageSnapShotEditor) redirector.redirect((short) 2);
        }
        ImageSnapShotEditor draft = new ImageSnapShotEditor();
        draft.setTitle("sampleuser");
        draft.setContent("wo shi hao ren ni不是好人吧xxxxx！@*&……%）——");
        draft.setGeoOn(true);
        draft.setGeo("123, 321");

        // This local name shadows the static imageList field, so the draft gets its own
        // three-entry list built here and the shared static list is left alone.
        ArrayList<String> imageList = new ArrayList<String>() {{
            IPatchRedirector listRedirector = PatchRedirectCenter.getRedirector(9656, (short) 1);
            if (listRedirector != null) {
                listRedirector.redirect((short) 1, this);
            } else {
                add("/storage/emulated/0/DCIM/Camera/20230517_154227.jpg");
                add("/storage/emulated/0/DCIM/Camera/20230517_154224.jpg");
                add("/storage/emulated/0/DCIM/Camera/20230517_154220.jpg");
            }
        }};

        // Three exif entries for the three paths above; the second is an empty string, so the
        // counts of the two lists still match.
        ArrayList<String> exifList = new ArrayList<String>() {{
            IPatchRedirector listRedirector = PatchRedirectCenter.getRedirector(9657, (short) 1);
            if (listRedirector != null) {
                listRedirector.redirect((short) 1, this);
            } else {
                add("f1.8  1/50s  ISO125");
                add("");
                add("f1.9  2/50s  ISO128");
            }
        }};

        // Exif is switched on, and both lists are attached, before the draft is returned to the
        // caller, which must save it if needed.
        draft.setExifEnabled(true);
        draft.setExifList(exifList);
        draft.setImageList(imageList);
        return draft;
    }

    public static VideoSnapShotEditor buildSampleVideoDraft() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9658, (short) 3);
        if (redirector != null) {
            // As in buildSampleDraft, a patch must return a VideoSnapShotEditor or null, or the
            // cast fails.
            return (VideoSnapShotEditor) redirector.redirect((short) 3);
        }
        VideoSnapShotEditor editor = new VideoSnapShotEditor();
        editor.setTitle("sampleuser");
        editor.setContent("wo shi hao ren ni不是好人吧xxxxx！@*&……%）——");
        editor.setGeoOn(true);
        editor.setGeo("123, 321");

        // setVideo3 gets the video file path, and the cover reuses the first path of the static
        // imageList sample.
        editor.setVideo3("/storage/emulated/0/Android/data/com.pelvania.yangshipin.app.androidp/files/edit/.video/1882ed3ecc5.mp4");
        editor.setVideoCover("/storage/emulated/0/DCIM/Camera/20230517_154227.jpg");
        return editor;
    }

    public static void saveResourceUploadingDraft() {
        // Patched void methods return straight after redirecting, so the built-in draft is neither
        // built nor saved.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9658, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
            return;
        }
        GoShootDraft draft = new GoShootDraft();
        // Status 1001 is paired with content naming STATUS_RESOURCE_UPLOADING, so a stored row
        // shows which sample produced it.
        draft.setStatus(1001);
        draft.setTitle("资源没有上传成功");
        draft.setContent("STATUS_RESOURCE_UPLOADING");
        // The shared static lists are passed as they are, not copied here, so every save method
        // hands over the same list objects.
        draft.setImageList(imageList);
        draft.setExifList(exifList);
        draft.setSource(0);
        draft.setIsExifOn(true);
        draft.setIsGeoOn(false);
        // Hands the draft to the database manager's insert-or-update call; whether repeated calls
        // add rows or replace one depends on that method, as no id is set here.
        DBManager.getInstance().insertOrUpdateGoShoot(draft);
    }

    public static void saveResourceUploadFailDraft() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9658, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            return;
        }
        GoShootDraft draft = new GoShootDraft();
        // Same fields as the uploading case apart from status 1002 and its content label; no
        // remote URL list is attached.
        draft.setStatus(1002);
        draft.setTitle("资源没有上传成功");
        draft.setContent("STATUS_RESOURCE_UPLOAD_FAIL");
        draft.setImageList(imageList);
        draft.setExifList(exifList);
        draft.setSource(0);
        draft.setIsExifOn(true);
        draft.setIsGeoOn(false);
        DBManager.getInstance().insertOrUpdateGoShoot(draft);
    }

    public static void saveResourceUploadSuccessDraft() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9658, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            return;
        }
        GoShootDraft draft = new GoShootDraft();
        // Status 1000 with its content label; unlike the two earlier cases it also sets the remote
        // URL list.
        draft.setStatus(1000);
        draft.setTitle("资源没有上传成功");
        draft.setContent("STATUS_RESOURCE_UPLOAD_SUCCESS");
        draft.setImageList(imageList);
        draft.setExifList(exifList);
        // Adds imageListCOS, whose 18 URLs match the 18 local paths in count.
        draft.setImageListCOS(imageListCOS);
        draft.setSource(0);
        draft.setIsExifOn(true);
        draft.setIsGeoOn(false);
        DBManager.getInstance().insertOrUpdateGoShoot(draft);
    }

    public static void savePostUploadFailDraft() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9658, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
            return;
        }
        GoShootDraft draft = new GoShootDraft();
        // Status 2002 keeps both the local and the remote lists, like the success case; only
        // status and content differ between the two.
        draft.setStatus(2002);
        draft.setTitle("资源没有上传成功");
        draft.setContent("STATUS_POST_UPLOAD_FAIL");
        draft.setImageList(imageList);
        draft.setExifList(exifList);
        draft.setImageListCOS(imageListCOS);
        draft.setSource(0);
        draft.setIsExifOn(true);
        // Geo is off and exif on in all four saved samples, while source stays 0.
        draft.setIsGeoOn(false);
        DBManager.getInstance().insertOrUpdateGoShoot(draft);
    }
}
