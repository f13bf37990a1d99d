// Stand-in for the Monet SDK's legacy TVM super-resolution capability check; without the native engine no type is supported.
package monet.legacy.core.capability;

public final class TVMSuperResolutionCapability {
    private TVMSuperResolutionCapability() {
    }

    public static boolean isSupported(String path, int type) {
        return false;
    }
}
