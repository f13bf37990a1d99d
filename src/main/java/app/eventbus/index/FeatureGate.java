/*
 * Declares one yes-or-no check that implementers answer through isEnabled.
 */
package app.eventbus.index;

public interface FeatureGate {
    boolean isEnabled();
}
