/*
 * Case-sensitive order by String.compareTo; a null argument throws.
 */
package app.device;

import java.util.Comparator;

public class FontNameComparator implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        return a.compareTo(b);
    }
}
