package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.model.IconModel;

import com.zenneza.stickermaker.funnyemoji.R;

/**
 * Binding whose only keyed view is the icon list in slot 1. Slot 0 is the root.
 */
public final class IconListBinding extends LayoutBindingBase {

    // Maps view ids to their slot in the bindings array
    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.ViewIds.rv_icon, 1);
    }

    public long dirtyFlags = -1L;

    public IconListBinding(@Nullable z0.b_2 bindingComponent, @NonNull View root) {
        // 2 is one more than the highest slot read (1).
        this(bindingComponent, root, z0.d_2.n(root, 2, viewIndexMap));
    }

    private IconListBinding(z0.b_2 bindingComponent,
            View root_, Object[] bindings) {
        super(root_, 0, bindingComponent);
        // Views without a field are only type-checked
        RecyclerView rvIcon = (RecyclerView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        p(root_);
        synchronized(this) {
            // Nonzero, so l() returns true until k() resets it to 0.
            dirtyFlags = 2L;
        }
        o();
    }

    @Override
    public final void k() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean q(@Nullable Object variable) {
        // A non-null value that is not an IconModel throws ClassCastException here. Null passes
        // the cast.
        IconModel icon = (IconModel) variable;
        return true;
    }
}
