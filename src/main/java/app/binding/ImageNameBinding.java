package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.sticker.model.LanguageModel;

import com.zenneza.stickermaker.funnyemoji.R;

/**
 * Binding whose only view is handed in directly by the caller.
 */
public final class ImageNameBinding extends LayoutBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_photo, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
  }

  /**
   * No initializer, so it starts at Java's default 0 and hasPendingBindings() returns false until a
   * bit is set.
   */
  public long mDirtyFlags;

  // nothing is bound here; only the dirty flags are cleared
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  // true while any dirty flag is set
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // the variable has to be a LanguageModel
  @Override
  public final boolean setVariable(@Nullable Object variable)  {
    LanguageModel languageModel = (LanguageModel) variable;
    return true;
  }

  /**
   * The RelativeLayout is passed through unchecked, so a null reaches the base field as is.
   */
  public ImageNameBinding(Object bindingComponent, View root, RelativeLayout relativeLayout) {
    super(bindingComponent, root, relativeLayout);
  }
}
