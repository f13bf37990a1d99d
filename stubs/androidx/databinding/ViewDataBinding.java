// Stand-in for AndroidX data binding's base binding (databinding-runtime, not served): holds the bound layout's root view.
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {

    @Nullable
    protected final DataBindingComponent mBindingComponent;

    private final View mRoot;

    protected ViewDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }
}
