/*
 * Binds a sticker grid item rooted at a SquareFrame: four ids fill slots 1 to 4 of a five-slot
 * mapBindings array, and the root fills slot 0. The private constructor hands the four views to
 * ProgressImagesBinding, clears the root tag and flags the binding dirty before requesting a
 * rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvora.mylibrary.R.id;
import com.zenneza.stickermaker.funnyemoji.R;
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.SquareFrame;

public final class StickerItemBinding extends ProgressImagesBinding {

	// Looks the views up once and hands them to the constructor below.
	public StickerItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, mapBindings(root, 5, sViewsWithIds));
	}

	private StickerItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, Object[] bindings) {
		// Slot 4 (imgDelete) becomes image1, slot 3 (imgEdit) image2, slot 1 (imgSticker) image3
		// and slot 2 the progress bar.
		super(bindingComponent, root,
				(ImageView) bindings[4]
				, (ImageView) bindings[3]
				, (ImageView) bindings[1]
				, (ProgressBar) bindings[2]
		);
		final SquareFrame squareFrame = (SquareFrame) bindings[0];
		squareFrame.setTag(null);
		setRootTag(root);
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.imgSticker, 1);
		sViewsWithIds.put(id.progress_bar, 2);
		sViewsWithIds.put(R.id.imgEdit, 3);
		sViewsWithIds.put(R.id.imgDelete, 4);
	}
	/**
	 * Java runs this -1 initializer right after super() returns, so the constructor's later write
	 * of 1 wins even though the field is declared below it.
	 */
	public long mDirtyFlags = -1L;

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
