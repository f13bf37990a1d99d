// Stand-in for the carrier free-data card SDK's server-call callback type.
package kcsdkint;

public interface SharkCallback {
}
