/*
 * Holds two view references, a ConstraintLayout root and a FrameLayout, set once by the
 * constructor and exposed as public final fields.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class AdContainerBinding
  {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final FrameLayout adFrame;
  public AdContainerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame)
    {
    this.rootView = rootView;
    this.adFrame = adFrame;
    }
  }
