/*
 * Groups five RotateAndZoomAnimationView instances into one holder with final public fields.
 * Unlike the data-binding classes here, it does not extend ViewDataBinding and looks up no views,
 * so callers must supply all five.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.zenneza.stickermaker.funnyemoji.utils.star_view.RotateAndZoomAnimationView;

public final class RotatingStarsBinding {
  @NonNull
  public final RotateAndZoomAnimationView star1;

  @NonNull
  public final RotateAndZoomAnimationView star2;

  @NonNull
  public final RotateAndZoomAnimationView star3;

  @NonNull
  public final RotateAndZoomAnimationView star4;

  @NonNull
  public final RotateAndZoomAnimationView star5;

  public RotatingStarsBinding(@NonNull RotateAndZoomAnimationView star1,
      @NonNull RotateAndZoomAnimationView star2, @NonNull RotateAndZoomAnimationView star3,
      @NonNull RotateAndZoomAnimationView star4, @NonNull RotateAndZoomAnimationView star5) {
    // Each argument is stored as given, in the caller's order from star1 to star5.
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }
}
