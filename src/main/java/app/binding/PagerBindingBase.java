/*
 * Holds six views of a pager screen, two FrameLayouts, two TextViews, a plain View and a
 * ViewPager2, in final fields set once by the constructor from PagerBindingImpl's slots.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;

public abstract class PagerBindingBase extends ViewDataBinding
  {
  public static final int index = 0;
  @NonNull
  public final FrameLayout adContainer;
  @NonNull
  public final FrameLayout nativeAdContainer;
  @NonNull
  public final TextView tvBack;
  @NonNull
  public final TextView tvNext;
  @NonNull
  public final View view;
  @NonNull
  public final ViewPager2 viewpager;
  /**
   * The parameter order decides which FrameLayout lands in adContainer and which in
   * nativeAdContainer, since both share a type.
   */
  public PagerBindingBase(Object ddObj, View root, FrameLayout adContainer, FrameLayout nativeAdContainer, TextView tvBack, TextView tvNext, View view, ViewPager2 viewpager)
    {
    super(root, 0, ddObj);
    this.adContainer = adContainer;
    this.nativeAdContainer = nativeAdContainer;
    this.tvBack = tvBack;
    this.tvNext = tvNext;
    this.view = view;
    this.viewpager = viewpager;
    }
  }
