// Stand-in for the data binding runtime: the component handed to bindings (the app uses none).
package android.databinding;

public interface DataBindingComponent {
}
