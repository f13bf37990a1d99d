/*
 * Holds one shared integer constant whose value is zero.
 */
package app.buildinfo2;

public class Defaults {
  public static final int DEFAULT_VALUE = 0;
}
