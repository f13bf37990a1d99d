package com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin;

import androidx.annotation.RestrictTo;

/**
 * 占位事件
 **/
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PlaceHolderEvent {
}
