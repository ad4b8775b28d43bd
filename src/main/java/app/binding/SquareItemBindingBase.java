package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the "new package" grid cell, a square with no views of its own to keep.
 */
public abstract class SquareItemBindingBase extends ViewDataBinding {
    public SquareItemBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
