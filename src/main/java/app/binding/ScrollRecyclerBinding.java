package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Takes the RecyclerView directly rather than looking views up.
 */
public final class ScrollRecyclerBinding extends ScrollListBinding {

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
	/**
	 * Left at its default 0 and never set here, so hasPendingBindings() returns false until another
	 * caller writes this public field.
	 */
	public long mDirtyFlags;
	public ScrollRecyclerBinding (Object bindingComponent, View root, RecyclerView l){
		super(bindingComponent,root,l);
	}
}
