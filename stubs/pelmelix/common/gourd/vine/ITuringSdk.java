// Stand-in for the Gourd plug-in host's view of the Turing risk SDK: the device's identifiers it supplies.
package pelmelix.common.gourd.vine;

public interface ITuringSdk {
    String getOpenIdTicket();

    String getOAID();
}
