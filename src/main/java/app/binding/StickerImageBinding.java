/*
 * Binds a sticker layout whose root is a SquareFrame. The image at slot 1 and the progress bar at
 * slot 2 go to StickerProgressBaseBinding. The constructor then tags the root, sets one dirty bit
 * and requests a rebind; executeBindings only clears the bits, so no data reaches the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneza.stickermaker.funnyemoji.R;
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.SquareFrame;

public final class StickerImageBinding extends StickerProgressBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_sticker, 1);
        // The progress bar id comes from a different R class than the image id, but both share
        // this table.
        sViewsWithIds.put(com.welvora.mylibrary.R.id.progress_bar, 2);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public StickerImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the SquareFrame root at 0, then slots 1 and 2.
        this(bindingComponent, root, mapBindings(root, 3, sViewsWithIds));
    }

    private StickerImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[1], (ProgressBar) bindings[2]
                );

        ((SquareFrame) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Only bit 0x1 stays set after construction, so hasPendingBindings() is true until the flags are
                // cleared.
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
        // Accepts any argument, null included, and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
