// Stand-in for the carrier free-data card SDK's server-push listener type.
package kcsdkint;

public interface ConchPushListener {
}
