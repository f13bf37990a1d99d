/*
 * Interface whose single method returns a String.
 */
package com.bun.miitmdid.a;

public interface ScreenCleaner {
    String a();
}
