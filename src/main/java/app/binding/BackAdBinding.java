/*
 * Binds a LinearLayout root with a come-back button and a native ad view. Both are found by id
 * through sViewsWithIds, while the root fills slot 0 from its tag. The slots go to
 * LinearPairBinding in a fixed order, the root tag is cleared, and the binding is flagged dirty
 * before a rebind is requested; executeBindings() only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneza.stickermaker.funnyemoji.R;

public final class BackAdBinding extends LinearPairBinding {

    /**
     * Maps view ids to slots in the mapBindings array; slot 0 is left for the tagged root, so the
     * ids start at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.btn_come_back, 1);
        sViewsWithIds.put(R.id.native_ad_view, 2);
    }

    // Looks the views up once and hands them to the constructor below.
    public BackAdBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 3, sViewsWithIds));
    }

    private BackAdBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Order matters: slot 1 (btn_come_back) becomes topPanel, slot 0 (the root) becomes
        // bottomPanel and slot 2 (native_ad_view) becomes frame.
        super(bindingComponent, root,
              (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (FrameLayout) bindings[2]
        );
        final LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * True while mDirtyFlags is nonzero; both 1 and the initial -1 count.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public final boolean setVariable(@Nullable final Object viewModel) {

        return true;
    }
}
