/*
 * Forwards root, local field count and binding component unchanged to ViewDataBinding; adds
 * nothing else.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class LayoutBindingBase extends ViewDataBinding {

    public LayoutBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

}
