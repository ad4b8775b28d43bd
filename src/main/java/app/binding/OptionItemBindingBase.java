/*
 * Holds the three views of one option item, an ImageView, a RelativeLayout and a TextView, in
 * final fields set once by the constructor; OptionItemBindingImpl supplies them from slots 2, 1
 * and 3.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class OptionItemBindingBase extends ViewDataBinding
  {
  @NonNull
  public final ImageView ivOption;
  @NonNull
  public final RelativeLayout rlItem;
  @NonNull
  public final TextView tvOption;
  public OptionItemBindingBase(Object ddObj, View root, ImageView ivOption, RelativeLayout rlItem, TextView tvOption)
    {
    super(root, 0, ddObj);
    this.ivOption = ivOption;
    this.rlItem = rlItem;
    this.tvOption = tvOption;
    }
  }
