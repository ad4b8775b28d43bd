/*
 * Holds eight views of a search screen, among them an EditText, a RecyclerView, a ProgressBar and
 * two FrameLayouts, in final fields set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBindingBase extends ViewDataBinding
  {
  @NonNull
  public final EditText editText;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ImageView imgSearch;
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final FrameLayout llNativeAd;
  @NonNull
  public final FrameLayout llProgress;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Arguments bind by position, and several share a type (two ImageViews, two FrameLayouts), so
   * swapped arguments would put the wrong view in a field without any compile error. Zero is
   * passed to the parent as the local field count.
   */
  public SearchBindingBase(Object ddObj, View root, EditText editText, ImageView imageView, ImageView imgSearch, LinearLayout linearLayout, FrameLayout llNativeAd, FrameLayout llProgress, ProgressBar progressBar, RecyclerView recyclerView)
    {
    super(root, 0, ddObj);
    this.editText = editText;
    this.imageView = imageView;
    this.imgSearch = imgSearch;
    this.linearLayout = linearLayout;
    this.llNativeAd = llNativeAd;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    }
  }
