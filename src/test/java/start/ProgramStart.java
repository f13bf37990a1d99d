package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start under Robolectric (the README's start command): the Application that the
 * manifest names, then the launcher activity and the screen it opens; prints the view tree of the
 * screen that shows and saves a PNG of it under target/.
 */
@RunWith(StartRunner.class)
@Config(shadows = ShadowMMKV.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    /** The backend stand-in answers on this machine before the first screen asks it. */
    @Rule
    public final WithBackend backend = new WithBackend();

    @Test
    public void start() throws Exception {
        // Each screen is created; one that finishes in onCreate hands on to the screen it started,
        // as the system would, and the first that stays is taken through to visible.
        Class<? extends Activity> screen = activityClass(StartRunner.START_CHAIN[3]);
        Intent intent = null;
        Activity shown = null;
        for (int hop = 0; hop < 5 && shown == null; hop++) {
            ActivityController<? extends Activity> controller = intent == null
                    ? Robolectric.buildActivity(screen) : Robolectric.buildActivity(screen, intent);
            Activity activity = controller.create().get();
            System.out.println("Created: " + activity.getClass().getName());
            if (!activity.isFinishing()) {
                controller.start().postCreate(null).resume().visible();
                shown = activity;
            } else {
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null) {
                    throw new AssertionError(activity.getClass().getName() + " finished and opened nothing");
                }
                screen = activityClass(intent.getComponent().getClassName());
            }
        }
        ShadowLooper.idleMainLooper();
        // A dialog that the screen shows at once (the privacy agreement on a first start) is
        // what the user sees: its window is printed and drawn instead of the screen's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getName()
                + (root == shown.getWindow().getDecorView() ? "" : " with " + dialog.getClass().getName()));
        print(root, "");
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name);
    }

    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + safeName(view);
        System.out.println(indent + view.getClass().getName() + id
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(view.getId());
        }
    }
}
