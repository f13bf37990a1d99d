/*
 * Lint-only annotation limiting annotated ints to 1, 2 or 3; source retention drops it at compile
 * time.
 */
package app.like.core;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        LikeStateDef.TYPE_FIRST,
        LikeStateDef.TYPE_SECOND,
        LikeStateDef.TYPE_THIRD,
})
@Retention(RetentionPolicy.SOURCE)
public @interface LikeStateDef {

    int TYPE_FIRST = 1;

    int TYPE_SECOND = 2;

    int TYPE_THIRD = 3;
}
