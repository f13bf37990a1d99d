package start;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.crash2.CrashHandler;

/**
 * Test host only: the app's crash handler ends the process on a second uncaught exception
 * (System.exit), which on the test JVM would end every test still to run. It is not installed
 * here, so a background thread's exception is only printed.
 */
@Implements(CrashHandler.class)
public class ShadowCrashHandler {

    @Implementation
    protected void install() {
    }
}
