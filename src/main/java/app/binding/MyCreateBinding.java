/*
 * Binds the my-creations screen. mapBindings fills six slots, and the private constructor hands
 * three cast views to TabsBindingBase. It type-checks the fragment container at slot 5 and binds
 * the include at slot 2 if present. It then clears tags, registers the binding on the root and
 * flags a rebind. executeBindings only clears mDirtyFlags, and hasPendingBindings reports whether
 * the flags are nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.zenneza.stickermaker.funnyemoji.R;

import androidx.databinding.DataBindingComponent;
import mycreate.MyCreateViewModel;

@SuppressWarnings({"unchecked","deprecation"})
public final class MyCreateBinding extends TabsBindingBase {

    // Replaced by 2L in the constructor body right after the super call.
    public long mDirtyFlags = 0xffffffffffffffffL;

    public MyCreateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one more than the highest slot, 5. Slot 0 is the root, and slots 1 and 2 are not in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(root, 6, sViewsWithIds));
    }
    private MyCreateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // type check on a view that is not kept as a field
        FragmentContainerView navContainer = (FragmentContainerView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        // A missing include leaves slot 2 null and skips the bind; the result of bind is dropped.
        Object included = bindings[2];
        if (included != null) {
            IncludedLayoutBinding.bind((View) included);
        }
        // rlPackageTab is the slot-1 FrameLayout assigned by TabsBindingBase, so this must run
        // after super.
        this.rlPackageTab.setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 2L;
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
        // Rejects any non-null argument that is not a MyCreateViewModel with ClassCastException;
        // nothing is kept, and the result is true.
        MyCreateViewModel viewModel = (MyCreateViewModel) variable;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // Only slots 3 to 5 have ids; slots 1 and 2 are filled without an entry here.
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_package_tab, 3);
        sViewsWithIds.put(R.id.rl_draft_tab, 4);
        sViewsWithIds.put(R.id.nav_my_create, 5);
    }

}
