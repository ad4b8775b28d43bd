/*
 * Binds an item layout on a ConstraintLayout root with sixteen id-mapped views: eleven go to
 * ItemIconBindingBase, while five more and the root are only type-checked. The constructor then
 * tags the root with this binding, leaves one dirty bit set and requests a rebind. executeBindings
 * clears that bit without writing to any view, and setVariable stores nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenneza.stickermaker.funnyemoji.R;
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.SquareFrame;

public final class StickerGridBinding extends ItemIconBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_icon, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.pb_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_number_of_sticker, 5);
        sViewsWithIds.put(R.id.tv_number_of_sticker, 6);
        sViewsWithIds.put(R.id.iv_dots, 7);
        // Slots 8 to 16 come in threes, each a SquareFrame, an image and a progress bar: 8-9-10,
        // 11-12-13, 14-15-16.
        sViewsWithIds.put(R.id.sf_1, 8);
        sViewsWithIds.put(R.id.iv_image_1, 9);
        sViewsWithIds.put(R.id.pb_1, 10);
        sViewsWithIds.put(R.id.sf_2, 11);
        sViewsWithIds.put(R.id.iv_image_2, 12);
        sViewsWithIds.put(R.id.pb_2, 13);
        sViewsWithIds.put(R.id.sf_3, 14);
        sViewsWithIds.put(R.id.iv_image_3, 15);
        sViewsWithIds.put(R.id.pb_3, 16);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public StickerGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: slot 0 for the root plus the sixteen ids numbered 1 to 16. A smaller count
        // would leave slot 16 outside the array, and reading bindings[16] would throw.
        this(bindingComponent, root, mapBindings(root, 17, sViewsWithIds));
    }

    private StickerGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base arguments are grouped by view type, not slot: images 7, 2, 9, 12, 15, then progress
        // bars 10, 13, 16, 3, then texts 6 and 4.
        super(bindingComponent, root
                , (ImageView) bindings[7], (ImageView) bindings[2]
                , (ImageView) bindings[9], (ImageView) bindings[12]
                , (ImageView) bindings[15], (ProgressBar) bindings[10]
                , (ProgressBar) bindings[13], (ProgressBar) bindings[16]
                , (ProgressBar) bindings[3], (TextView) bindings[6]
                , (TextView) bindings[4]
                );
        // views this binding does not keep are only type-checked
        ImageView numberOfStickerIcon = (ImageView) bindings[5];
        RelativeLayout iconLayout = (RelativeLayout) bindings[1];
        SquareFrame squareFrame1 = (SquareFrame) bindings[8];
        SquareFrame squareFrame2 = (SquareFrame) bindings[11];
        SquareFrame squareFrame3 = (SquareFrame) bindings[14];

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Only bit 0x1 stays set after construction, so hasPendingBindings() is true until the flags are
                // cleared.
                mDirtyFlags = 0x1L;
        }
        // requestRebind lets ViewDataBinding schedule the pass that runs executeBindings and
        // clears the flag set above.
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
        // Returns true for any argument, null included, without storing it.
        boolean variableSet = true;
        return variableSet;
    }
}
