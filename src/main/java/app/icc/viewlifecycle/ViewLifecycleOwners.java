/*
 * Resolves the LifecycleOwner for a view by reading a view tag, then walking up the parent chain
 * if the view's own tag holds no owner. An owner found on an ancestor is also written onto the
 * starting view, so the next lookup for that view ends at the first tag read. setOwner writes the
 * same tag, which is how an owner is attached to a view subtree in the first place.
 */
package app.icc.viewlifecycle;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.elvomex.icc.R;

/**
 * Utility for retrieving the {@link androidx.lifecycle.LifecycleOwner} associated with a view. 用于从 View 系统检索与之关联的 LifecycleOwner 的实用工具。
 */
public class ViewLifecycleOwners {

    public static final Integer lifecycleTagKey = R.id.icc_lifecycle;//保存 LifeCycleOwner 的 view 的 key

    public ViewLifecycleOwners() {
    }

    @Nullable
    public static LifecycleOwner findOwner(@Nullable View view) {
        if (view == null) {
            return null;
        }

        Object tag = view.getTag(lifecycleTagKey);
        return tag instanceof LifecycleOwner ? (LifecycleOwner) tag : findOwnerInParents(view);
    }

    /**
     * Only parents that are Views are checked; other ViewParents are passed over and the walk goes
     * on. The result is null when no ancestor carries an owner, and then nothing is cached.
     */
    public static LifecycleOwner findOwnerInParents(@NonNull View view) {
        LifecycleOwner lifecycleOwner = null;
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof View) {
                Object tag = ((View) parent).getTag(lifecycleTagKey);
                if (tag instanceof LifecycleOwner) {
                    lifecycleOwner = (LifecycleOwner) tag;
                    setOwner(view, lifecycleOwner);
                    break;
                }
            }

            parent = parent.getParent();
        }
        return lifecycleOwner;
    }

    public static void setOwner(@NonNull View view, @NonNull LifecycleOwner owner) {
        view.setTag(lifecycleTagKey, owner);
    }
}
