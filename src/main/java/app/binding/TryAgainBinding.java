/*
 * Binds a retry layout. mapBindings fills two slots using the single id in sViewsWithIds, and slot
 * 1 becomes rlTryAgain in TryAgainBindingBase. The root tag is cleared, the binding is registered
 * on the root, and one dirty bit is set before a rebind request. executeBindings only clears the
 * flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneza.stickermaker.funnyemoji.R;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings({"unchecked","deprecation"})
public final class TryAgainBinding extends TryAgainBindingBase {

    public long mDirtyFlags = 0xffffffffffffffffL;

    public TryAgainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: 0 is the root LinearLayout, and 1 is the retry view found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(root, 2, sViewsWithIds));
    }
    private TryAgainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // 1L leaves hasPendingBindings true until executeBindings zeroes it.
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
        // Any argument, null included, is accepted without a cast, and true is returned.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // Built once in the static initializer; rl_try_again maps to slot 1, which is why the array
    // has two slots.
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_try_again, 1);
    }

}
