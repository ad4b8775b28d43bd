package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.zenneza.stickermaker.funnyemoji.R;

public final class FontBinding extends SingleRelativeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Left at its default 0 and never set in this class, so hasPendingBindings() returns false from
     * the start.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tv_font, 1);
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
	/**
	 * Takes the RelativeLayout directly; this constructor does not use sViewsWithIds.
	 */
	public FontBinding(Object bindingComponent, View root, RelativeLayout l){
		super(bindingComponent,root,l);
	}
}
