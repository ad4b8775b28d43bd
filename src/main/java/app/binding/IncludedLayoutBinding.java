package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holder for a layout included into a bound screen without a binding class of its own. Binding it
 * clears the "binding_N" tag that marked it for the screen's binding.
 */
public final class IncludedLayoutBinding {
    @NonNull
    public final View root;

    private IncludedLayoutBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View root) {
        root.setTag(null);
        return new IncludedLayoutBinding(root);
    }
}
