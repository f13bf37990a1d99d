// Stand-in for the carrier network SDK's source of the device identifiers (open id ticket, OAID).
package shark;

public interface IdentityCallback {
    String getOpenIdTicket();

    String getOaid();
}
