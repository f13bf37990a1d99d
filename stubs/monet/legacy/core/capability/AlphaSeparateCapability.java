// Stand-in for the Monet SDK's legacy alpha-separate capability check; without the native engine no mode is supported.
package monet.legacy.core.capability;

public final class AlphaSeparateCapability {
    private AlphaSeparateCapability() {
    }

    public static boolean isSupported(int separateType) {
        return false;
    }
}
