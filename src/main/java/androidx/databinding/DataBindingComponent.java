package androidx.databinding;

/**
 * The data binding compiler's per-app component interface; the app's layouts need no binding
 * adapter instances, so it is empty.
 */
public interface DataBindingComponent {
}
