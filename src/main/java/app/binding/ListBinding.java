/*
 * Binds a layout whose root is itself the RecyclerView. mapBindings with one slot and no id map
 * yields just the tagged root, which goes straight to RecyclerBinding before the tag is cleared
 * and a rebind is requested.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding extends RecyclerBinding {

    public long mDirtyFlags = -1L;

    public ListBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        // The lookup runs inside the super call's argument list, which Java allows because
        // mapBindings is static.
        super(bindingComponent, root,
              (RecyclerView) mapBindings(root, 1, null)[0]
        );
        recyclerView.setTag(null);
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

        return true;
    }
}
