package androidx.databinding;

/**
 * The component that binding classes take: the app's layouts use no instance binding adapters,
 * so it declares no getters.
 */
public interface DataBindingComponent {
}
