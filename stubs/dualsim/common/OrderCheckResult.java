// Stand-in for the carrier free-data card SDK's order check: whether the SIM holds the free-data card (jalmerex == 1).
package dualsim.common;

public class OrderCheckResult {
    public int jalmerex;

    @Override
    public String toString() {
        return "OrderCheckResult{jalmerex=" + jalmerex + "}";
    }
}
