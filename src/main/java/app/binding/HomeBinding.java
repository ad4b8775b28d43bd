/*
 * Binds the home screen layout. The public constructor has mapBindings collect fourteen slots. The
 * private constructor casts them into HomeBindingBase and builds the stars include's binding
 * through bindStars. It then clears tags, registers the binding on the root, sets a dirty flag and
 * requests a rebind. Rebinding only zeroes mDirtyFlags, which hasPendingBindings and
 * executeBindings share under the instance lock; setVariable accepts a HomeViewModel without
 * keeping it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenneza.stickermaker.funnyemoji.R;
import com.zenneza.stickermaker.funnyemoji.ui.home.HomeViewModel;
import com.zenneza.stickermaker.funnyemoji.utils.star_view.RotateAndZoomAnimationView;
import com.zenneza.stickermaker.funnyemoji.utils.star_view.ZoomAnimationView;

import androidx.databinding.DataBindingComponent;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings({"unchecked","deprecation"})
public final class HomeBinding extends HomeBindingBase {

    // All bits are set at field initialization, then replaced by 2L in the constructor body once
    // the views are wired.
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot, 13. Slot 0 is the root, and slot 1, the header, is
        // not in sViewsWithIds.
        this(bindingComponent, root, mapBindings(root, 14, sViewsWithIds));
    }
    // Every slot from 1 to 13 is cast. A missing view yields null, which the cast lets through,
    // while a view of another type throws ClassCastException. Slot 7 is checked but not handed to
    // the base class.
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , bindStars(bindings[2])
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // type check on a view that is not kept as a field
        RelativeLayout rlPhotoCreate = (RelativeLayout) bindings[7];
        // llHeader is the slot-1 view assigned by the base constructor, so this line must run
        // after super; a missing header would throw NullPointerException here.
        this.llHeader.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view through ViewDataBinding.
        setRootTag(root);
        synchronized(this) {
                // Bit 1 set means a rebind is pending until executeBindings runs.
                mDirtyFlags = 2L;
        }
        // Schedules that rebind through ViewDataBinding.
        requestRebind();
    }

    // True exactly while mDirtyFlags is nonzero, read under the lock its writers use.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(@Nullable Object variable)  {
        // Casts the argument to HomeViewModel, so another type throws ClassCastException and null
        // passes. Nothing is stored, and every call that survives the cast returns true.
        HomeViewModel viewModel = (HomeViewModel) variable;
        return true;
    }

    // Clears every flag and writes no view, so hasPendingBindings turns false.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // Id-to-slot table for mapBindings, built once by the static initializer. Slot 1 has no entry.
    // Slot 12 uses an id from a different R class than the rest, so that id must exist in the
    // other resource package.
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_create_animation, 2);
        sViewsWithIds.put(R.id.edt_search, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.rl_create, 5);
        sViewsWithIds.put(R.id.ll_create, 6);
        sViewsWithIds.put(R.id.rl_photo_create, 7);
        sViewsWithIds.put(R.id.iv_create, 8);
        sViewsWithIds.put(R.id.tv_suggest, 9);
        sViewsWithIds.put(R.id.tv_view_all, 10);
        sViewsWithIds.put(R.id.rv_suggest, 11);
        sViewsWithIds.put(com.welvora.mylibrary.R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.linear_not_found, 13);
    }

    // Binds the included stars layout; throws if one of its required views is missing.
    @Nullable
    private static  RotatingStarsBinding bindStars(@Nullable Object root) {
        // A null slot 2, from a missing include, yields a null stars binding that is passed on to
        // the base.
        if (root == null) {
            return null;
        }
        View view = (View) root;
        // i tracks the id just searched. If star4 is the first one absent, i equals R.id.star4 and
        // the thrown message names that resource.
        int i = R.id.g1;
        Guideline g1 = ((Guideline) ViewBindings.findChildViewById(view, i));
        if (g1 != null) {
            i = R.id.g2;
            Guideline g2 = ((Guideline) ViewBindings.findChildViewById(view, i));
            if (g2 != null) {
                i = R.id.g3;
                Guideline g3 = ((Guideline) ViewBindings.findChildViewById(view, i));
                if (g3 != null) {
                    i = R.id.g4;
                    Guideline g4 = ((Guideline) ViewBindings.findChildViewById(view, i));
                    if (g4 != null) {
                        i = R.id.g5;
                        Guideline g5 = ((Guideline) ViewBindings.findChildViewById(view, i));
                        if (g5 != null) {
                            i = R.id.g6;
                            Guideline g6 = ((Guideline) ViewBindings.findChildViewById(view, i));
                            if (g6 != null) {
                                i = R.id.star1;
                                ZoomAnimationView star1 = ((ZoomAnimationView) ViewBindings.findChildViewById(view, i));
                                if (star1 != null) {
                                    i = R.id.star2;
                                    RotateAndZoomAnimationView star2 = ((RotateAndZoomAnimationView) ViewBindings.findChildViewById(view, i));
                                    if (star2 != null) {
                                        i = R.id.star3;
                                        RotateAndZoomAnimationView star3 = ((RotateAndZoomAnimationView) ViewBindings.findChildViewById(view, i));
                                        if (star3 != null) {
                                            i = R.id.star4;
                                            RotateAndZoomAnimationView star4 = ((RotateAndZoomAnimationView) ViewBindings.findChildViewById(view, i));
                                            if (star4 != null) {
                                                i = R.id.star5;
                                                RotateAndZoomAnimationView star5 = ((RotateAndZoomAnimationView) ViewBindings.findChildViewById(view, i));
                                                if (star5 != null) {
                                                    i = R.id.star6;
                                                    RotateAndZoomAnimationView star6 = ((RotateAndZoomAnimationView) ViewBindings.findChildViewById(view, i));
                                                    if (star6 != null) {
                                                        // All six guidelines and star1 must exist to reach
                                                        // this point, yet only star2 to star6 go to
                                                        // RotatingStarsBinding. The include's root must also
                                                        // be a ConstraintLayout, or this cast throws
                                                        // ClassCastException.
                                                        ConstraintLayout b1 = ((ConstraintLayout) view);
                                                            return new RotatingStarsBinding(star2, star3, star4, star5, star6);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, naming the missing view by its full resource name.
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
