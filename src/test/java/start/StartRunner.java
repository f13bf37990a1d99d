/*
 * Makes a Robolectric test class fail as a whole, instead of running, while any class of the start
 * chain is absent; run looks each name up first and hands over to the normal Robolectric run only
 * when all of them load.
 */
package start;

import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Runs the start under Robolectric only when every class of the start chain is in the build. */
public class StartRunner extends RobolectricTestRunner {

    static final String[] START_CHAIN = {
            "com.tencent.videolite.android.application.VideoLiteApplication",
            "com.tencent.videolite.android.application.VideoLiteApplicationLike",
            "com.tencent.videolite.android.application.UIProcApplication",
            "com.tencent.videolite.android.ui.SplashActivity",
            "com.tencent.videolite.android.ui.HomeActivity",
    };

    public StartRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    public void run(RunNotifier notifier) {
        List<String> missing = new ArrayList<>();
        for (String name : START_CHAIN) {
            try {
                // Passing false leaves static initializers unrun, so the check runs no app code; a
                // LinkageError also counts as absent, for a class that is found but whose
                // dependencies can't be linked.
                Class.forName(name, false, getClass().getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                missing.add(name);
            }
        }
        if (!missing.isEmpty()) {
            String message = "The start is not in the build yet; still out: " + String.join(", ", missing);
            System.out.println(message);
            // The single failure goes on the class's description, and returning before super.run
            // means none of its tests start.
            notifier.fireTestFailure(new Failure(getDescription(), new AssertionError(message)));
            return;
        }
        super.run(notifier);
    }
}
