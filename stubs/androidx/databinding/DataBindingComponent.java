// Stand-in for AndroidX data binding's component type (databinding-runtime, not served): the holder of binding adapters handed to a mapper.
package androidx.databinding;

public interface DataBindingComponent {
}
