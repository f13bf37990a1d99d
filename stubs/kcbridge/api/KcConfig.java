// Stand-in for the king-card SDK bridge's configuration object; no members are called.
package kcbridge.api;

public class KcConfig {
}
