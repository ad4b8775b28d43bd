/*
 * Builds the option item binding. mapBindings places the views with ids rl_item, iv_option and
 * tv_option in slots 1 to 3 of a 4-slot array, and the private constructor casts them into the
 * base fields. mDirtyFlags follows the same cycle as the other bindings: set by the constructor,
 * reported by hasPendingBindings and cleared by executeBindings, all under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneza.stickermaker.funnyemoji.R;

import androidx.databinding.DataBindingComponent;
import app.sticker.model.OptionsModel;

// IMPORTANT: DATA BINDING
public final class OptionItemBindingImpl extends OptionItemBindingBase
  {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
static
{
  sViewsWithIds.put(R.id.rl_item, 1);
  sViewsWithIds.put(R.id.iv_option, 2);
  sViewsWithIds.put(R.id.tv_option, 3);
}
  public long mDirtyFlags = -1L;
  public OptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
    this(bindingComponent, root, mapBindings(root, 4, sViewsWithIds));
    }
  private OptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
    super(bindingComponent, root, (ImageView)bindings[2], (RelativeLayout)bindings[1], (TextView)bindings[3]);
    ((RelativeLayout)bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
        this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings()
    {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }
  @Override
  public final void executeBindings()
    {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }
  @Override
  public final boolean setVariable(@Nullable Object variable)
    {
    // A non-null argument other than an OptionsModel throws ClassCastException; the model is
    // discarded, and true is returned either way.
    final OptionsModel model = (OptionsModel)variable;
    return true;
  }
  }
