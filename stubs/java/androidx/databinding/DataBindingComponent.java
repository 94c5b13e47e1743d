// Stand-in for androidx.databinding:databinding-runtime (not served by any registry): the
// component type the generated bindings pass around (this app defines no binding adapters).
package androidx.databinding;

public interface DataBindingComponent {
}
