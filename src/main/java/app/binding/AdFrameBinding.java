/*
 * Binds a layout whose root is a RelativeLayout with a FrameLayout and an optional included view.
 * No id map is passed, so all three are found by binding tag. The public constructor maps the
 * views, and the private one passes the FrameLayout up as frame, clears the tags and flags the
 * binding dirty before requesting a rebind; executeBindings() then only resets mDirtyFlags to
 * zero.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdFrameBinding extends FrameBinding {

    /**
     * Guarded by this object's lock; any nonzero value makes hasPendingBindings() return true.
     */
    public long mDirtyFlags = -1L;

    // Looks the views up once and hands them to the constructor below.
    public AdFrameBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 3, null));
    }

    private AdFrameBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root,
              (FrameLayout) bindings[1]
        );
        final RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        final View view0 = (View) bindings[2];
        // Slot 2 is filled only when the layout tags a view for it, so a null skips the bind call.
        if (null != view0) {
            IncludedLayoutBinding.bind(view0);
        }
        final FrameLayout linearLayout = (FrameLayout) bindings[1];
        linearLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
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

        // Accepts any argument, null included, and returns true without storing it.
        return true;
    }
}
