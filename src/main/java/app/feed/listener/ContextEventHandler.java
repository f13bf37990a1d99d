/*
 * Declares a single callback that receives an Android Context and an untyped input object.
 */
package app.feed.listener;

import android.content.Context;

public interface ContextEventHandler {

    void dispatch(Context context, Object in);

}
