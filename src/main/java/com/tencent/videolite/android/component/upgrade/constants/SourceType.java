/*
 * Enumerates three source values that carry no fields or behaviour beyond their names.
 */
package com.tencent.videolite.android.component.upgrade.constants;

public enum SourceType{
   
    LIFTCYCLE,
    ABOUT,
    HOME;
}
