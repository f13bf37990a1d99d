// Stand-in for AndroidX view binding's interface (androidx.databinding:viewbinding, not served): a binding exposes its layout's root view.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    @NonNull
    View getRoot();
}
