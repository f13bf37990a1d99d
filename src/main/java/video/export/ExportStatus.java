/*
 * Source-only annotation listing three int states, 1 to 3; it is not kept in compiled classes.
 */
package video.export;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ExportStatus {
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;
}
