/*
 * Declares an annotation without members that is dropped after compilation.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.SOURCE)
public @interface Alignment {
}
