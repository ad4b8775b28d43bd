/*
 * Declares the twelve home-screen fields that HomeBinding fills from its binding array, with the
 * stars include held as its own RotatingStarsBinding. The constructor hands root and component to
 * ViewDataBinding, then copies each argument into its same-named field. The argument order here
 * must therefore match the order in which HomeBinding passes its cast slots.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the home screen's views. Each is assigned once in the constructor and never reassigned.
 */
public abstract class HomeBindingBase extends ViewDataBinding {

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivCreate;

    /**
     * Holds the binding object of an included layout rather than a view, so that include's
     * children are reached through this object.
     */
    @NonNull
    public final RotatingStarsBinding starGroup;

    @NonNull
    public final LinearLayout linearNotFound;

    @NonNull
    public final LinearLayout llCreate;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlCreate;

    @NonNull
    public final RecyclerView rvSuggest;

    @NonNull
    public final TextView tvSuggest;

    @NonNull
    public final TextView tvViewAll;

    /**
     * Fields are assigned only after the super call returns. Several parameters share a type, such
     * as the three LinearLayouts and the two TextViews, so an argument placed in the wrong
     * position compiles and fills the wrong field.
     */
    public HomeBindingBase(Object _bindingComponent, View _root, EditText edtSearch, ImageView ivClear, ImageView ivCreate, RotatingStarsBinding starGroup, LinearLayout linearNotFound, LinearLayout llCreate, LinearLayout llHeader, ProgressBar progressBar, RelativeLayout rlCreate, RecyclerView rvSuggest, TextView tvSuggest, TextView tvViewAll) {
        super(_root, 0, _bindingComponent);
        this.edtSearch = edtSearch;
        this.ivClear = ivClear;
        this.ivCreate = ivCreate;
        this.starGroup = starGroup;
        this.linearNotFound = linearNotFound;
        this.llCreate = llCreate;
        this.llHeader = llHeader;
        this.progressBar = progressBar;
        this.rlCreate = rlCreate;
        this.rvSuggest = rvSuggest;
        this.tvSuggest = tvSuggest;
        this.tvViewAll = tvViewAll;
    }

}
