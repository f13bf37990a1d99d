/*
 * Holds string constants for reports in two nested groups, page keys and launch keys, each built
 * by appending a suffix to its group prefix, so PAGE_ACTIVITY is page_activity and LAUNCH_INFLATE
 * is launch_inflate.
 */
package app.report.keys;

public final class ReportKeys {
    public static class PageKeys {
        public static final String PAGE_PREFIX = "page_";
        public static final String PAGE_ACTIVITY = PAGE_PREFIX + "activity";

        public static final String PAGE_FRAGMENT = PAGE_PREFIX + "fragment";

        public PageKeys() {

        }
    }

    public static class LaunchKeys {
        public static final String LAUNCH_PREFIX = "launch_";

        public static final String LAUNCH_ACTIVITY = LAUNCH_PREFIX + "activity";

        public static final String LAUNCH_APPLICATION = LAUNCH_PREFIX + "application";

        public static final String LAUNCH_FRAGMENT = LAUNCH_PREFIX + "fragment";

        public static final String LAUNCH_INFLATE = LAUNCH_PREFIX + "inflate";

        public LaunchKeys() {

        }
    }

    public ReportKeys() {

    }
}
