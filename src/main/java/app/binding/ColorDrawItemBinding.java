/*
 * Binds an item layout whose views are looked up and type-checked, but none is kept or given data;
 * the class only tracks a dirty-flag word. The constructor maps views by id, tags the root and
 * sets one dirty bit before asking for a rebind. executeBindings clears that bit, and
 * hasPendingBindings reports whether any bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneza.stickermaker.funnyemoji.R;

public final class ColorDrawItemBinding extends LayoutBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // sViewsWithIds maps each view id to its slot in the array mapBindings returns; slot 0 is
        // left for the root layout the constructor reads.
        sViewsWithIds.put(R.id.rl_bg, 1);
        sViewsWithIds.put(R.id.tv_color_draw, 2);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ColorDrawItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers slot 0 plus the id slots 1 and 2; an id given a higher slot
        // would need this count raised.
        this(bindingComponent, root, mapBindings(root, 3, sViewsWithIds));
    }

    private ColorDrawItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        // views this binding does not keep are only type-checked
        RelativeLayout background = (RelativeLayout) bindings[1];
        TextView colorDrawText = (TextView) bindings[2];

        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // nothing is bound here; only the dirty flags are cleared
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // true while any dirty flag is set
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
    public final boolean setVariable(@Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
