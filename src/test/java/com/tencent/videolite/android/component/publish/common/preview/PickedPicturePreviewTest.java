/*
 * Runs the picture-picking flow of the publish page with real graphics. publishPage opens
 * PublishActivity through the router, and album opens the album from the page's add cell. Picked
 * photos go through the album preview back to the publish page, then through the page's own
 * preview. The device's photos are small one-colour JPEGs written by picture and listed by
 * Gallery, a content provider under the media store authority that answers from a shared static
 * list. Image loading answers asynchronously, so the helpers wait through await, and pictures are
 * told apart by a decoded pixel colour compared with the colour drawn at the shown view's middle.
 */
package com.tencent.videolite.android.component.publish.common.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.gpai.album.AlbumActivity;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PublishPreviewActivity;
import com.tencent.videolite.android.business.framework.ui.imgpreview.VPNormalImgLLayout;
import com.tencent.videolite.android.business.framework.ui.photodraweeview.PhotoDraweeView;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.component.publish.common.view.CommunityBottomSelectView;
import com.tencent.videolite.android.ui.PublishActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import album.selection.AlbumSelectionManager;
import app.route.SchemeRouter2;
import app.route2.ActionUtils;
import start.LoggedIn;
import start.ShadowMMKV;
import start.ShadowNativeJpegTranscoder;
import start.ShadowNativeMemoryChunk;
import start.WithBackend;

/**
 * Job 33's pictures: two photos picked in the album from the publish page, one previewed full-screen
 * there and handed back; the publish page's own preview counts and removes them; the album keeps to
 * the number of pictures the publish page still takes. Real graphics, as in LocalImagePreviewTest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowMMKV.class, ShadowNativeMemoryChunk.class, ShadowNativeJpegTranscoder.class,
        ShadowNativeJpegTranscoder.SoLoader.class})
public class PickedPicturePreviewTest {

    // The backend rule is in force for the whole test, across the login and every page opened.
    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() throws Exception {
        // The start's io thread throws (AppBootstrap.getQqAppId parses "YOUR_API_KEY"); the crash
        // reporter then ends the JVM unless a handler is already there to hand the throwable to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        start.Agreed.agree(RuntimeEnvironment.getApplication());
        // Gallery's list is static and would otherwise keep the previous test's photos, which the
        // album would then list.
        Gallery.pictures.clear();
        // the router drops a link opened again within 500 ms; its last link and time survive from
        // the previous test, whose clock ran further than this one's
        ActionUtils.lastUrl = null;
        // Both storage permissions are granted up front so reading the media store and the picture
        // files needs no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers Gallery under MediaStore.AUTHORITY so media store queries are answered by it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Logs in on a throwaway activity before any page opens; the helpers call LoggedIn.settle
        // after their taps.
        LoggedIn.asUser(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "13800000003");
    }

    @Test
    public void picturesPickedInTheAlbumArePreviewedCountedAndRemoved() throws Exception {
        // The two colours differ in every channel, so one middle pixel tells which picture is
        // shown.
        File tea = picture("tea.jpg", Color.rgb(200, 40, 90));
        File cup = picture("cup.jpg", Color.rgb(30, 120, 220));
        ActivityController<PublishActivity> editor = publishPage();
        AlbumActivity album = album(editor.get());

        // both ticked in the grid, the second one opened full-screen
        RecyclerView grid = album.findViewById(com.pelvania.yangshipin.app.androidp.gpai.R.id.album_select_list);
        cell(grid, tea).findViewById(com.pelvania.yangshipin.app.androidp.gpai.R.id.mTvCheck).performClick();
        cell(grid, cup).findViewById(com.pelvania.yangshipin.app.androidp.gpai.R.id.mTvCheck).performClick();
        // Tapping the image rather than its check opens the full-screen preview on that photo.
        cell(grid, cup).findViewById(com.pelvania.yangshipin.app.androidp.gpai.R.id.mImgSrc).performClick();
        AlbumPicturePreviewActivity preview = Robolectric.buildActivity(AlbumPicturePreviewActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().visible().get();
        // Position 1 is the cup, the second photo in the grid.
        PhotoDraweeView shown = shownPicture(preview, 1);
        // The expected colour is read from the decoded file rather than the source colour, because
        // JPEG compression is lossy and can shift it.
        assertEquals(BitmapFactory.decodeFile(cup.getPath()).getPixel(32, 24), screen(shown));
        // The cup was ticked second, and its check shows 2.
        assertEquals("2", ((TextView) preview.findViewById(R.id.mTvCheck)).getText().toString());

        // its confirm hands both to the publish page, whose preview counts them and removes one
        CommunityBottomSelectView confirm = preview.findViewById(R.id.mBottomView);
        confirm.findViewById(R.id.mTvNext).performClick();
        // The confirm starts the publish page again; after the router hop, that intent goes to the
        // existing page through newIntent instead of building a new activity.
        editor.newIntent(routed(shadowOf(preview).getNextStartedActivity()));
        PublishActivity publish = editor.get();
        assertEquals(2, publish.mImageList.size());
        RecyclerView pictures = publish.findViewById(com.pelvania.yangshipin.app.androidp.R.id.recycler_photo);
        // Tapping the first picture cell opens the publish preview, started for a result.
        await(() -> pictures.findViewHolderForAdapterPosition(0)).itemView.performClick();
        Intent open = shadowOf(publish).getNextStartedActivityForResult().intent;
        PublishPreviewActivity publishPreview = Robolectric.buildActivity(PublishPreviewActivity.class, open).setup().visible().get();
        // The label reads shown position over count: the first of two.
        assertEquals("1/2", publishPreview.des.getText().toString());
        assertEquals(BitmapFactory.decodeFile(tea.getPath()).getPixel(32, 24), screen(shownPicture(publishPreview, 0)));

        // Deleting asks for confirmation, and the dialog's positive button confirms it.
        publishPreview.del.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // With the tea picture removed, one picture remains and the cup is now shown at position
        // 0.
        assertEquals("1/1", publishPreview.des.getText().toString());
        assertEquals(BitmapFactory.decodeFile(cup.getPath()).getPixel(32, 24), screen(shownPicture(publishPreview, 0)));
        publishPreview.back.performClick();
        // The preview's result code and intent are handed back to the publish page by hand; only
        // after this does mImageList drop to one picture.
        shadowOf(publish).receiveResult(open, shadowOf(publishPreview).getResultCode(), shadowOf(publishPreview).getResultIntent());
        assertEquals(1, publish.mImageList.size());
        assertEquals(cup.getPath(), publish.mImageList.get(0).url);
    }

    /** The album takes nine pictures for a post: a tenth is refused in its preview, and the nine stay picked. */
    @Test
    public void aPictureOverTheLimitIsRefusedInThePreview() throws Exception {
        // Ten photos whose red channel runs from 0 to 180 in steps of 20; p3, for example, has red
        // 60.
        for (int i = 0; i < 10; i++) {
            picture("p" + i + ".jpg", Color.rgb(20 * i, 40, 90));
        }
        AlbumActivity album = album(publishPage().get());

        RecyclerView grid = album.findViewById(com.pelvania.yangshipin.app.androidp.gpai.R.id.album_select_list);
        // Ticks the first nine photos, the limit, leaving the tenth to be tried from its preview.
        for (int i = 0; i < 9; i++) {
            cell(grid, Gallery.pictures.get(i)).findViewById(com.pelvania.yangshipin.app.androidp.gpai.R.id.mTvCheck).performClick();
        }
        cell(grid, Gallery.pictures.get(9)).findViewById(com.pelvania.yangshipin.app.androidp.gpai.R.id.mImgSrc).performClick();
        AlbumPicturePreviewActivity preview = Robolectric.buildActivity(AlbumPicturePreviewActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        preview.findViewById(R.id.mTvCheck).performClick();

        // The tenth is refused with this toast; its check stays blank and the selection manager
        // still holds nine.
        assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) preview.findViewById(R.id.mTvCheck)).getText().toString());
        assertEquals(9, AlbumSelectionManager.getInstance().getSelectedList().size());
    }

    /** The publish page for a post, opened through the app's router. */
    private static ActivityController<PublishActivity> publishPage() throws Exception {
        // A plain activity hosts the router call so the intent it starts can be read from its
        // shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/PublishActivity?source=2");
        // The router's intent may point at OpenActivity; routed resolves that hop before the page
        // is built.
        ActivityController<PublishActivity> editor = Robolectric.buildActivity(PublishActivity.class, routed(shadowOf(host).getNextStartedActivity())).setup();
        LoggedIn.settle();
        return editor;
    }

    /** The album, opened from the publish page's add cell. */
    private static AlbumActivity album(PublishActivity publish) throws Exception {
        RecyclerView pictures = publish.findViewById(com.pelvania.yangshipin.app.androidp.R.id.recycler_photo);
        // The add cell sits after the picked pictures, at the position equal to mImageList's size,
        // so it is 0 on an empty page.
        await(() -> pictures.findViewHolderForAdapterPosition(publish.mImageList.size())).itemView.performClick();
        LoggedIn.settle();
        Intent open = routed(shadowOf(publish).getNextStartedActivity());
        // Fails at once if the add cell leads anywhere other than the album.
        assertEquals(AlbumActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(AlbumActivity.class, open).setup().get();
    }

    /** The album grid's cell of that photo. */
    static android.view.View cell(RecyclerView grid, File photo) throws InterruptedException {
        // Scans only the attached child views and returns null when none matches, so await keeps
        // polling until the grid has bound the photo's cell.
        return await(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = grid.getChildViewHolder(grid.getChildAt(i));
                // Holders without a binding position report a negative value and are skipped.
                int at = holder.getBindingAdapterPosition();
                // A cell matches when the adapter item at its position has the photo's path.
                if (at >= 0 && photo.getPath().equals(String.valueOf(((com.pelvania.yangshipin.app.androidp.gpai.album.adapter.AlbumListAdapter) grid.getAdapter()).items.get(at).getPath()))) {
                    return holder.itemView;
                }
            }
            return null;
        });
    }

    /** The picture shown on the page at that position, once the image pipeline answered. */
    private static PhotoDraweeView shownPicture(Activity page, int position) throws InterruptedException {
        ViewPager pager = page.findViewById(R.id.viewpager);
        // Pages are found by their tag, which is the position passed in.
        PhotoDraweeView view = ((VPNormalImgLLayout) pager.findViewWithTag(position)).getPhotoDraweeView();
        // hasImage turns true once the image pipeline has set an image; until then await keeps
        // polling.
        return await(() -> view.getHierarchy().hasImage() ? view : null);
    }

    /** The pixel at the view's middle, after the image's fade-in. */
    private static int screen(PhotoDraweeView view) {
        // Draws into a bitmap of the view's own size twice, with the clock advanced one second in
        // between, so the second draw shows the image after its fade-in.
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.draw(new Canvas(screen));
        return screen.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** The router's hop: an intent for OpenActivity is handed on to the screen it names. */
    private static Intent routed(Intent intent) {
        // A missing intent fails here with an assertion rather than a NullPointerException below.
        assertNotNull(intent);
        // Intents for any other screen are returned unchanged.
        if (!OpenActivity.class.getName().equals(intent.getComponent().getClassName())) {
            return intent;
        }
        // Only create is run; by then OpenActivity has started its target, which is read as the
        // next started activity.
        Activity router = Robolectric.buildActivity(OpenActivity.class, intent).create().get();
        return shadowOf(router).getNextStartedActivity();
    }

    // Polls at most 100 rounds. Each round runs main-looper tasks due within the next 50 ms, tests
    // the value, and sleeps 25 ms so background threads can answer. That allows about 5 s of
    // looper time and 2.5 s of sleep before "nothing came".
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            T result = value.get();
            if (result != null) {
                return result;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("nothing came");
    }

    /** A 64x48 JPEG of one colour in the device's camera folder and its media store. */
    static File picture(String name, int color) throws Exception {
        // Files go into the public DCIM folder, which mkdirs creates on a fresh device.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
        file.getParentFile().mkdirs();
        Bitmap pixels = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        pixels.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Saved as JPEG at quality 90; the compression is lossy, hence comparisons against
            // decoded pixels.
            pixels.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Photos are added to Gallery in creation order, which is also the order of the ids the
        // provider hands out.
        Gallery.pictures.add(file);
        return file;
    }

    /** The device's media store: the photos the test put on the device, as the media scanner lists them. */
    public static class Gallery extends ContentProvider {
        /**
         * Shared with picture and cleared in setUp; the order of adds is the order of rows.
         */
        static final List<File> pictures = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            long id = 0;
            for (File picture : pictures) {
                id++;
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case MediaStore.MediaColumns.DATA: row[i] = picture.getPath(); break;
                        case MediaStore.MediaColumns.MIME_TYPE: row[i] = "image/jpeg"; break;
                        case MediaStore.MediaColumns.SIZE: row[i] = picture.length(); break;
                        case MediaStore.MediaColumns.WIDTH: row[i] = 64; break;
                        case MediaStore.MediaColumns.HEIGHT: row[i] = 48; break;
                        case MediaStore.MediaColumns.BUCKET_ID: row[i] = picture.getParent().hashCode(); break;
                        case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: row[i] = picture.getParentFile().getName(); break;
                        case MediaStore.MediaColumns._ID: row[i] = id; break;
                        // Any column not listed above is returned as null.
                        default: row[i] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * onCreate reports success; the write operations and type lookup return null or zero.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }
}
