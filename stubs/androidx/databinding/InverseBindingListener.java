/* Stand-in for the androidx.databinding runtime: told when a two-way bound view changes. */
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
