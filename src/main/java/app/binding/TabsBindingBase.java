/*
 * Holds three views, one FrameLayout and two RelativeLayouts, as final fields. MyCreateBinding
 * supplies them in parameter order, and each is set once after ViewDataBinding is constructed.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class TabsBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout rlPackageTab;

    @NonNull
    public final RelativeLayout rlDraftTab;

    @NonNull
    public final RelativeLayout navMyCreate;

    public TabsBindingBase(Object _bindingComponent, View _root, FrameLayout rlPackageTab, RelativeLayout rlDraftTab, RelativeLayout navMyCreate) {
        super(_root, 0, _bindingComponent);
        this.rlPackageTab = rlPackageTab;
        this.rlDraftTab = rlDraftTab;
        this.navMyCreate = navMyCreate;
    }

}
