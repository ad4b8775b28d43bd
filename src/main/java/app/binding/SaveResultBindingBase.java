/*
 * Holds four views of the save result screen, two FrameLayouts, a RelativeLayout and a TextView,
 * in final fields set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class SaveResultBindingBase extends ViewDataBinding
  {
  @NonNull
  public final FrameLayout adContainer;
  @NonNull
  public final FrameLayout adContainer1;
  @NonNull
  public final RelativeLayout rlExploreMore;
  @NonNull
  public final TextView tvExploreMore;
  /**
   * SaveResultBindingImpl passes slot 1 as adContainer and slot 8, id native_ad_view_container, as
   * adContainer1.
   */
  public SaveResultBindingBase(Object ddObj, View root, FrameLayout adContainer, FrameLayout adContainer1, RelativeLayout rlExploreMore, TextView tvExploreMore)
    {
    super(root, 0, ddObj);
    this.adContainer = adContainer;
    this.adContainer1 = adContainer1;
    this.rlExploreMore = rlExploreMore;
    this.tvExploreMore = tvExploreMore;
    }
  }
