// Stand-in for the unserved data-binding runtime (androidx.databinding:databinding-runtime): the
// interface that the data-binding compiler fills with the binding adapters' instances. This app's
// adapters are all static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
