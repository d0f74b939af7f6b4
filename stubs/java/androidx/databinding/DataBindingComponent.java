// Stand-in for androidx.databinding:databinding-runtime (not served by the registries): the
// component type that generated bindings pass around. This app binds no adapters through it.
package androidx.databinding;

public interface DataBindingComponent {
}
