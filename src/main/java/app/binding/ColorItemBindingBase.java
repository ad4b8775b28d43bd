/*
 * Holds the single rlColor view for color-item bindings, passing root and binding component to
 * ViewDataBinding with zero local fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;

public abstract class ColorItemBindingBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlColor;


    public ColorItemBindingBase(Object _bindingComponent, View _root, RelativeLayout rlColor) {
        super(_root, 0, _bindingComponent);
        this.rlColor = rlColor;
    }

}
