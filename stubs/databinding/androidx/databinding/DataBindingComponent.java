// A small replacement of the data-binding runtime (androidx.databinding:databinding-runtime),
// written for this app because that runtime is not served by the registry.
package androidx.databinding;

/**
 * Holds binding adapters that need an instance. The app's layouts use none, so this interface has
 * no members; it is only passed along (usually as null).
 */
public interface DataBindingComponent {
}
