/*
 * Holds a compile-time debug switch that turns on verbose output.
 */
package com.calrorio.freeview.player.pragma;

public class FVPragma
{
  public FVPragma() {
  }

  //debug
  public final static boolean ENABLE_VERBOSE = true;
}
