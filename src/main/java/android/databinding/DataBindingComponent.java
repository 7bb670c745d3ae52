package android.databinding;

/**
 * The component that data-binding library 1.3.1 leaves to the app. The app's binding adapters are all
 * static, so the component has nothing to supply.
 */
public interface DataBindingComponent {
}
