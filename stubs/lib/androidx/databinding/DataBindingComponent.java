// Stand-in for the data-binding runtime (androidx.databinding, not served here): the binding-component type the
// generated classes pass around. The app sets no instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
