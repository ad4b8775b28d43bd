/*
 * Builds the pager binding by mapping six view ids to slots 1 to 6 of a 7-slot array and casting
 * them into the base fields. The constructor sets one dirty bit and requests a rebind,
 * executeBindings only clears that bit, and setVariable accepts any argument.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.zenneza.stickermaker.funnyemoji.R;

import androidx.databinding.DataBindingComponent;

// IMPORTANT: DATA BINDING
public final class PagerBindingImpl extends PagerBindingBase
  {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
static
{
  sViewsWithIds.put(R.id.view, 1);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.viewpager, 2);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.tv_back, 3);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.tv_next, 4);
  sViewsWithIds.put(R.id.native_ad_view_container, 5);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.native_ad_view, 6);
}
  public long mDirtyFlags = -1L;
  public PagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
    this(bindingComponent, root, mapBindings(root, 7, sViewsWithIds));
    }
  private PagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
    // Slot 6, id native_ad_view, becomes adContainer, and slot 5, id native_ad_view_container,
    // becomes nativeAdContainer, following the base constructor's parameter order.
    super(bindingComponent, root, (FrameLayout)bindings[6], (FrameLayout)bindings[5], (TextView)bindings[3], (TextView)bindings[4], (View)bindings[1], (ViewPager2)bindings[2]);
    ((RelativeLayout)bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
        // This binding uses 0x1 where the editor and option bindings use 0x2; hasPendingBindings
        // treats any nonzero value the same way.
        this.mDirtyFlags = 0x1L;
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
    // Returns true for any argument, null included, and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }
  }
