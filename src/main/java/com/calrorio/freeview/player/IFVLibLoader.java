/*
 * Declares one hook that loads a native library by name.
 */
package com.calrorio.freeview.player;

public interface IFVLibLoader {
  void loadLibrary(String libraryName) throws UnsatisfiedLinkError, SecurityException;
}
