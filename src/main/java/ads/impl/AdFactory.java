/*
 * Abstract controller factory that holds the settings its controllers are built from: an event
 * listener, a placement id and a timeout in milliseconds. The setters return this so calls can be
 * chained, and createDefault returns a DefaultAdFactory that reads these fields when each
 * controller is created.
 */
package ads.impl;

import app.ad.banner.AdControllerFactory;
import app.ad.banner.AdEventListener;

public abstract class AdFactory implements AdControllerFactory {
    public AdEventListener config;
    public String placementId;
    public long timeoutMs;

    // 默认工厂
    public static AdFactory createDefault() {
        return new DefaultAdFactory();
    }

    public AdFactory setConfig(AdEventListener config) {
        this.config = config;
        return this;
    }

    public void clearConfig() {
        this.config = null;
    }

    public AdFactory setPlacementId(String placementId) {
        this.placementId = placementId;
        return this;
    }

    public AdFactory setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }
}
