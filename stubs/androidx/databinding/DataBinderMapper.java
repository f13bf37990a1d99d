// Stand-in for AndroidX data binding's mapper base (databinding-runtime, not served): maps layout ids to bindings.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The other mappers whose layouts this one stands for as well. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
