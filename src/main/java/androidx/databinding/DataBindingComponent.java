package androidx.databinding;

/**
 * Stand-in for the per-app interface that the data binding compiler generates. It declares one
 * getter per class holding instance binding adapters; the app's only adapter,
 * com.galbero.fgen.util.setText, is static, so the interface is empty.
 */
public interface DataBindingComponent {
}
