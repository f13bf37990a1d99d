// Stand-in for the in-house build-time weaver's target scope (not served): which classes a hook target covers.
package com.tencent.roc.weaver.base;

public enum Scope {
    /** The named class alone. */
    SELF,
    /** Every class below the named one, not the class itself. */
    ALL,
    /** The named class and every class below it. */
    ALL_SELF,
    /** Only classes below the named one that nothing extends further. */
    LEAF
}
