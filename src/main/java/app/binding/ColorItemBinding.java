package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.zenneza.stickermaker.funnyemoji.R;

public final class ColorItemBinding extends ColorItemBindingBase {

    // Maps view ids to their slot in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_color, 1);
    }

    /**
     * This field has no initializer and so starts at 0. hasPendingBindings() therefore returns
     * false until something sets mDirtyFlags.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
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

    /**
     * The root and rlColor come from the caller, not from sViewsWithIds. Unlike the other bindings,
     * this constructor does not call setRootTag() or requestRebind().
     */
    public ColorItemBinding(Object bindingComponent, View root, RelativeLayout rlColor) {
        super(bindingComponent, root, rlColor);
    }
}
