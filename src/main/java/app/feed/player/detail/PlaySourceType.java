/*
 * Annotation carrying the int codes 0, 1 and 2 for play-source level; SOURCE retention drops it
 * after compilation.
 */
package app.feed.player.detail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)

public @interface PlaySourceType {

    /** 无来源 */
    int NONE = 0;

    /** 一级来源 */
    int PRIMARY = 1;

    /** 二级来源 */
    int SECONDARY = 2;

}
