// Stand-in for androidx.databinding's runtime (not served by any registry): the binding component.
package androidx.databinding;

public interface DataBindingComponent {
}
