/*
 * Holds a layout's tab-bar binding, main container, banner row and title as public final fields,
 * each assigned once in the constructor from arguments that the subclass cast out of its binding
 * array.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class BottomNavBindingBase extends ViewDataBinding {

    @NonNull
    public final ThreeTileBinding bottomNav;

    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    public final LinearLayout llBanner;

    @NonNull
    public final TextView tvTitle;

    /**
     * Root and component go to ViewDataBinding first, so the fields are set only after the
     * superclass constructor returns.
     */
    public BottomNavBindingBase(Object _bindingComponent, View _root, ThreeTileBinding bottomNav, FrameLayout mainContainer, LinearLayout llBanner, TextView tvTitle) {
        super(_root, 0, _bindingComponent);
        this.bottomNav = bottomNav;
        this.mainContainer = mainContainer;
        this.llBanner = llBanner;
        this.tvTitle = tvTitle;
    }

}
