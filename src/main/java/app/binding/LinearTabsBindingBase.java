/*
 * Holds five views of a tab strip as final fields: three tab rows, their container and a title.
 * Each is assigned once after ViewDataBinding is constructed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTabsBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout llHome;

    @NonNull
    public final LinearLayout llMyCreation;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final LinearLayout llTabs;

    @NonNull
    public final TextView tvTitle;

    /**
     * The first four view parameters are all LinearLayouts, so a caller that swaps them still
     * compiles but fills the wrong fields.
     */
    public LinearTabsBindingBase(Object _bindingComponent, View _root, LinearLayout llHome, LinearLayout llMyCreation, LinearLayout llSetting, LinearLayout llTabs, TextView tvTitle) {
        super(_root, 0, _bindingComponent);
        this.llHome = llHome;
        this.llMyCreation = llMyCreation;
        this.llSetting = llSetting;
        this.llTabs = llTabs;
        this.tvTitle = tvTitle;
    }

}
