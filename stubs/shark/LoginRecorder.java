// Stand-in for the carrier free-data card SDK's reporter of a page login: the report goes to the
// carrier's service, which is not part of this build, so it is only written to the log.
package shark;

public final class LoginRecorder {
    private LoginRecorder() {
    }

    public static void record(String params) {
        ErrorLogger.log("kc_login", "login saved");
    }
}
