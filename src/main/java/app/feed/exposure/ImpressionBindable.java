/*
 * Declares an impression getter and a hook that adds item views to a view-to-string map.
 */
package app.feed.exposure;

import android.view.View;

import java.util.HashMap;

public interface ImpressionBindable {

    Object getImpression();

    void bindElement(View itemView, HashMap<View, String> targetMap);
}
