/*
 * Supplies view lookup by id and a context to callers.
 */
package n.z.h0.a.u.f.n.ninegrid;

import android.content.Context;
import android.view.View;

public interface ViewHost {

    View findViewById2(int viewId);

    Context getViewContext();
}
