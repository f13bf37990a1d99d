// Stand-in for the king-card SDK bridge's log printer callback; no members are called.
package kcbridge.api;

public interface LogPrinter {
}
