// Stand-in for the stats SDK's text helper (in-house SDK, not served): joins values with a separator.
package app.stats.sdk.core.util.text;

public final class StringUtils2 {
    private StringUtils2() {
    }

    public static String join(String[] values, String separator) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(values[i]);
        }
        return builder.toString();
    }
}
