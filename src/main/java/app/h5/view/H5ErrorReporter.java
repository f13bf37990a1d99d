/*
 * Builds a property set describing a failed page load: its URL, a false local-page flag and the
 * error code.
 */
package app.h5.view;

import java.util.Properties;

public class H5ErrorReporter {

    public static void reportLoadError(String pageURL, int errCode) {
        Properties properties = new Properties();
        properties.put("url", pageURL);
        properties.put("isLocalPage", "false");
        properties.put("errCode", errCode);
    }
}
