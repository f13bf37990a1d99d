// Stand-in for the carrier free-data card SDK's log text transform applied before encoding.
package shark;

public final class TextUtil {
    private TextUtil() {
    }

    public static String transform(String text) {
        return text == null ? "" : text;
    }
}
