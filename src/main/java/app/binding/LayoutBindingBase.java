package app.binding;

import android.view.View;

public abstract class LayoutBindingBase extends z0.d_2 {

    /**
     * Passes its arguments through unchanged and adds no fields of its own.
     */
    public LayoutBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

}
