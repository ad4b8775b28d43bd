/*
 * Binds a layout whose only bound view is its SquareFrame root. mapBindings gets a one-slot array
 * and no id table. The root tag is cleared, the binding is registered, and one dirty bit is set
 * before a rebind is requested. executeBindings just clears that bit.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneza.stickermaker.funnyemoji.utils.custom_view.SquareFrame;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings({"unchecked","deprecation"})
public final class SquareItemBinding extends SquareItemBindingBase {

    public long mDirtyFlags = 0xffffffffffffffffL;

    public SquareItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1 with a null table collects only slot 0, the root.
        this(bindingComponent, root, mapBindings(root, 1, (android.util.SparseIntArray) null));
    }
    private SquareItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((SquareFrame) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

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
        // Ignores its argument and returns true for any value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
