/*
 * Media format lookups by name, returning string or integer values.
 */
package com.calrorio.freeview.player.misc;

public interface IFVMediaFormat {
    String getString(String name);

    int getInteger(String name);
}
