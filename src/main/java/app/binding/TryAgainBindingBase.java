/*
 * Holds the retry RelativeLayout as one final field, set once in the constructor after
 * ViewDataBinding is initialized.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class TryAgainBindingBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlTryAgain;

    public TryAgainBindingBase(Object _bindingComponent, View _root, RelativeLayout rlTryAgain) {
        super(_root, 0, _bindingComponent);
        this.rlTryAgain = rlTryAgain;
    }

}
