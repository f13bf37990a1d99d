// Stand-in for the CyberGarage UPnP library's debug switch (the code's obfuscated x.c.f.b_2).
package org.cybergarage.util;

public class Debug {
    public static boolean enabled;

    /** Turns the library's debug output on or off. */
    public static void d(boolean on) {
        enabled = on;
    }
}
