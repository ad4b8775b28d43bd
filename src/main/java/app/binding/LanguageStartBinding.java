/*
 * Binds the language screen. mapBindings gathers seven slots, and the private constructor casts
 * four of them into GalleryBinding and type-checks the header. It binds the included layout at
 * slot 2 when present, clears tags, registers the binding on the root and flags a rebind.
 * executeBindings only zeroes mDirtyFlags, which hasPendingBindings reads under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneza.stickermaker.funnyemoji.R;

import androidx.databinding.DataBindingComponent;
import language.LanguageViewModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageStartBinding extends GalleryBinding {
    // Slots 1 and 2 have no id entry here; together with slot 0 and ids for slots 3 to 6 they make
    // up the seven-slot array.
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_select, 4);
        sViewsWithIds.put(R.id.rl_header, 3);
        sViewsWithIds.put(R.id.rv_language, 5);
        sViewsWithIds.put(R.id.native_ad_view_container, 6);
    }

    public LanguageStartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 7, sViewsWithIds));
    }
    private LanguageStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // type check on a view that is not kept as a field
        RelativeLayout rlHeader = (RelativeLayout) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 2 is null when the include is absent, and then the bind call is skipped; the
        // binding it returns is not kept.
        Object included = bindings[2];
        if (included != null) {
            IncludedLayoutBinding.bind((View) included);
        }
        // frameOne is set by the super constructor, so this line must follow it.
        this.frameOne.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // 2L keeps hasPendingBindings true until executeBindings clears it.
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
        // Only a LanguageViewModel or null gets past this cast; nothing is stored.
        LanguageViewModel viewModel = (LanguageViewModel) variable;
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
