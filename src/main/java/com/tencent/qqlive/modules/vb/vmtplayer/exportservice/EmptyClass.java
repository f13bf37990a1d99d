/*
 * Declares a class with no members in the exportservice package.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.exportservice;

public class EmptyClass {
}
