// Stand-in for the app protection shell (its native library can't be had): nothing to unpack or check.
package shellsuperv;

public final class vmppro {

    private static int sMode = -1;

    private vmppro() {
    }

    public static void init(int mode) {
        sMode = mode;
    }
}
