/*
 * Binds a list item whose root is a SquareFrame. mapBindings fills an eight-slot array using the
 * seven ids in sViewsWithIds. The private constructor casts five of those slots into
 * MovableItemBindingBase and type-checks two more. It then marks the binding dirty and requests a
 * rebind. executeBindings only zeroes mDirtyFlags, which hasPendingBindings reads; both work under
 * the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneza.stickermaker.funnyemoji.R;
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.SquareFrame;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings({"unchecked","deprecation"})
public final class CreatedPackageItemBinding extends MovableItemBindingBase {
    // Slots 1 to 7 each have an id here and slot 0 is the root, so all eight slots are accounted
    // for. The map is built once in the static initializer.
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_dots, 4);
        sViewsWithIds.put(R.id.iv_number_of_sticker, 6);
        sViewsWithIds.put(R.id.rl_icon, 1);
        sViewsWithIds.put(R.id.pb_icon, 3);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_number_of_sticker, 7);
        sViewsWithIds.put(R.id.tv_title, 5);
    }

    public CreatedPackageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 8, sViewsWithIds));
    }
    private CreatedPackageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.zenneza.stickermaker.funnyemoji.utils.custom_view.MovableText) bindings[5]
            );
        // type checks on views that are not kept as fields
        ImageView ivNumberOfSticker = (ImageView) bindings[6];
        // Slot 1 must be a RelativeLayout and slot 6 an ImageView, or construction throws
        // ClassCastException; a missing view leaves null, which passes the cast.
        RelativeLayout rlIcon = (RelativeLayout) bindings[1];
        ((SquareFrame) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // 1L marks a single pending bit, keeping hasPendingBindings true until
                // executeBindings clears it.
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
        // The argument is never cast or stored, so any object, null included, gets true.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
