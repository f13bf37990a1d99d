// Stand-in for the UTDID SDK's string helper: null or empty.
package com.ta.utdid2.a.a;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
