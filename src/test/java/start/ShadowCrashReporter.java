package start;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.crash2.CrashReporter;

/**
 * Test host only: the crash-report SDK that the app sets up installs its own uncaught-exception
 * handler, which ends the process; on the test JVM that would end every test still to run, so the
 * crash reporting is not set up there.
 */
@Implements(CrashReporter.class)
public class ShadowCrashReporter {

    @Implementation
    protected static void init() {
    }
}
