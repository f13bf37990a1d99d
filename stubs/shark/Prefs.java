// Stand-in for the carrier free-data card SDK's preference key names.
package shark;

public final class Prefs {
    private Prefs() {
    }

    public static final class Keys {
        public static final String PHONE = "kc_phone";

        private Keys() {
        }
    }
}
