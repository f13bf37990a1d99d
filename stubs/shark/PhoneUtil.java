// Stand-in for the carrier free-data card SDK's phone number helper. The number check is the
// carrier's service, which is not part of this build: every number is answered as no King card.
package shark;

public final class PhoneUtil {
    /** Result handed to PhoneQueryCallback: the number holds no King card. */
    public static final int NOT_KING_CARD = 0;

    private PhoneUtil() {
    }

    public static String normalizePhone(String phone) {
        if (phone == null) {
            return null;
        }
        String digits = phone.replaceAll("[\\s-]", "");
        if (digits.startsWith("+86")) {
            digits = digits.substring(3);
        } else if (digits.startsWith("86") && digits.length() == 13) {
            digits = digits.substring(2);
        }
        return digits;
    }

    public static void queryPhone(String phone, PhoneQueryCallback callback) {
        callback.onResult(NOT_KING_CARD);
    }
}
