/*
 * Empty final class with no members, so it holds no state or behavior.
 */
package app.garlaria.core;

public final class GarlaRiaHolder {
}
