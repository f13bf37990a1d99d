// Stand-in for the carrier free-data card SDK's activation page address source. The address comes
// from the carrier's service, which is not part of this build: the card is not activated and there
// is no activation page.
package shark;

public final class UrlProvider {
    private UrlProvider() {
    }

    public static String getActivationUrl(boolean forViewer) {
        return null;
    }
}
