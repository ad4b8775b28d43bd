/*
 * Binds a package list item built on a ConstraintLayout root. Five of its seven id-mapped views go
 * to the ItemBindingBase constructor, and the other two and the root are only cast. After tagging
 * the root, the constructor sets one dirty bit and requests a rebind, whose executeBindings call
 * just clears the flags; no variable is ever stored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenneza.stickermaker.funnyemoji.R;
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.MovableText;
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.SquareFrame;

public final class PackageItemBinding extends ItemBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.square_frame, 1);
        sViewsWithIds.put(R.id.iv_sticker, 2);
        // This id comes from a different R class than the app's own ids; its slot, 3, is the
        // ProgressBar handed to the base class.
        sViewsWithIds.put(com.welvora.mylibrary.R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_number_of_sticker, 5);
        sViewsWithIds.put(R.id.tv_number_of_sticker, 6);
        sViewsWithIds.put(R.id.iv_checked, 7);
    }

    /**
     * Starts with every bit set. The constructor narrows it to 0x1, and hasPendingBindings()
     * reports true until the flags are cleared, as executeBindings() does.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public PackageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 and the ids at 1 to 7.
        this(bindingComponent, root, mapBindings(root, 8, sViewsWithIds));
    }

    private PackageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ItemBindingBase's parameter order, not slot order (7, 2, 3, 6, 4), so
        // the iv_checked view comes first.
        super(bindingComponent, root
                , (ImageView) bindings[7], (ImageView) bindings[2]
                , (ProgressBar) bindings[3], (TextView) bindings[6]
                , (MovableText) bindings[4]
                );
        // views this binding does not keep are only type-checked
        ImageView numberOfStickerIcon = (ImageView) bindings[5];
        SquareFrame squareFrame = (SquareFrame) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The lock is the one executeBindings and hasPendingBindings hold, so this write
                // and their later reads and clears do not interleave.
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
        // Reports success for every argument, null included, without storing or reading it.
        boolean variableSet = true;
        return variableSet;
    }
}
