// Stand-in for the Gourd plug-in host's bridge to the Turing risk SDK (what shark.TuringSdkBridge implements).
package pelmelix.common.gourd.vine;

public interface ITuringSdkProxy {
    void setImpl(ITuringSdk sdk);

    void notifyData();
}
