/*
 * Binds a language-picker screen rooted at a LinearLayout: six ids fill slots 1 to 6 and the root
 * fills slot 0 from its tag. The private constructor passes the banner container, the back and
 * select images and the language list to ListHeaderBinding. It then clears the root tag and flags
 * the binding dirty before requesting a rebind; executeBindings() only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.language.LanguageStartViewModel;

import com.zenneza.stickermaker.funnyemoji.R;

public final class LanguageBinding extends ListHeaderBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
        sViewsWithIds.put(R.id.rv_language, 4);
        sViewsWithIds.put(R.id.ll_banner, 5);
        sViewsWithIds.put(R.id.banner_container_view, 6);
    }

    // Looks the views up once and hands them to the constructor below.
    public LanguageBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 7, sViewsWithIds));
    }

    private LanguageBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 6 (banner_container_view) becomes container, slot 2 (iv_back) backButton, slot 3
        // (iv_select) selectButton and slot 4 (rv_language) languageList.
        super(bindingComponent, root,
              (FrameLayout) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
        );
        final LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 2 rather than 1; hasPendingBindings() only tests for nonzero.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public final boolean setVariable(@Nullable final Object viewModel) {
        // The cast throws ClassCastException for any non-null object that is not a
        // LanguageStartViewModel; null passes, and true is returned either way.
        LanguageStartViewModel vm = (LanguageStartViewModel) viewModel;

        return true;
    }
}
