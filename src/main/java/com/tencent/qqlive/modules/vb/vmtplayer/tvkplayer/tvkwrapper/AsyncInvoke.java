package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.tvkwrapper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 扩展 TVKPlayer 异步标注
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AsyncInvoke {
}
