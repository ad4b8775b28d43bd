/*
 * Binds a layout holding a single RecyclerView. mapBindings fills two slots: the root
 * RelativeLayout at 0 and the list at 1, which is only type-checked. The constructor marks the
 * binding dirty and schedules a rebind, whose executeBindings() just clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.model.IconModel;

import com.zenneza.stickermaker.funnyemoji.R;

public final class IconListBinding extends LayoutBindingBase {

    // Maps view ids to their slot in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_icon, 1);
    }

    /**
     * Initialized to -1, then set to 2 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public IconListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, since the only keyed id, rv_icon, sits at index 1.
        this(bindingComponent, root, mapBindings(root, 2, sViewsWithIds));
    }

    private IconListBinding(DataBindingComponent bindingComponent,
            View root_, Object[] bindings) {
        super(root_, 0, bindingComponent);
        // Views without a field are only type-checked
        RecyclerView rvIcon = (RecyclerView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root_);
        synchronized(this) {
            // Nonzero, so hasPendingBindings() returns true until executeBindings() resets it to 0.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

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
        // Casting to IconModel throws ClassCastException for a non-null value of another type;
        // null or an IconModel returns true, with nothing kept.
        IconModel icon = (IconModel) variable;
        return true;
    }
}
