// Stand-in for the carrier free-data card SDK's string helper.
package shark;

public final class Strings {
    private Strings() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
