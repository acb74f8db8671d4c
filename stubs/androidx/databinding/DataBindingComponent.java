/* Stand-in for the androidx.databinding runtime: the app's bindings take one but use no members of it. */
package androidx.databinding;

public interface DataBindingComponent {
}
