package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public abstract class ColorItemBindingBase extends z0.d_2 {

    @NonNull
    public final RelativeLayout rlColor;


    public ColorItemBindingBase(Object _bindingComponent, View _root, RelativeLayout rlColor) {
        // The root comes first and the component last, the reverse of this constructor's
        // parameters.
        super(_root, 0, _bindingComponent);
        this.rlColor = rlColor;
    }

}
