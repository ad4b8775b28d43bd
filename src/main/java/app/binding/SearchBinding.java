/*
 * Binding for the search layout. mapBindings gathers 12 slots: eight go to SearchBindingBase's
 * constructor and two are only type-checked. The constructor then clears tags, passes an optional
 * native ad view to NativeAdViewBinder.bind, registers the binding on the root and requests a
 * rebind. executeBindings() and setVariable() bind nothing, so the object is a typed view holder
 * whose pending state lasts only until the first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.stickermaker.funnyemoji.R;

/**
 * Binding for the search screen. Slots 0 to 2 are read from bindings but are not keyed in
 * sViewsWithIds.
 */
public final class SearchBinding extends SearchBindingBase {

    // Maps view ids to their slot in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.ll_search, 5);
        sViewsWithIds.put(R.id.edt_search, 6);
        sViewsWithIds.put(R.id.iv_clear, 7);
        sViewsWithIds.put(R.id.rv_suggest, 8);
        // This id comes from a different package's R class than the other entries, yet shares the
        // same map; slot 9 becomes the ProgressBar argument.
        sViewsWithIds.put(com.welvora.mylibrary.R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.linear_not_found, 10);
        sViewsWithIds.put(R.id.native_ad_view_container, 11);
    }

    public long mDirtyFlags = -1L;

    public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 12, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent,
            View root_, Object[] bindings) {
        // Slot 1, absent from sViewsWithIds, is passed as a FrameLayout next to bindings[11], the
        // native ad container; the cast order must match the base constructor's parameters.
        super(bindingComponent, root_,
                (EditText)bindings[6],
                (ImageView)bindings[4],
                (ImageView)bindings[7],
                (LinearLayout)bindings[10],
                (FrameLayout)bindings[1],
                (FrameLayout)bindings[11],
                (ProgressBar)bindings[9],
                (RecyclerView)bindings[8]);
        // Views without a field are only type-checked
        LinearLayout llSearch = (LinearLayout) bindings[5];
        RelativeLayout rlToolbar = (RelativeLayout) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 2 stays null when the layout has no view there, so the binder is called only for a
        // present view.
        if (bindings[2] != null) {
            NativeAdViewBinder.bind((View) bindings[2]);
        }
        llNativeAd.setTag(null);
        setRootTag(root_);
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings() return true until executeBindings() clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Reads and writes of mDirtyFlags are all done while holding this object's lock.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(@Nullable Object variable) {
        return true;
    }
}
