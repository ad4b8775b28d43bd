/*
 * Stores the new intro's views for a subclass binding that finds them in the layout and passes
 * them in, one final field each, without setting any content.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the new intro: the pager and its dots, the next row, the progress card, the
 * animation shown on the ad page and the ad frames.
 */
public abstract class PagerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lottie;
    @NonNull
    public final CardView indicator;
    @NonNull
    public final LinearLayout dotsContainer;
    @NonNull
    public final FrameLayout shimmerAd;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout btnNext;
    @NonNull
    public final TextView tvNext;
    /**
     * skipLayout, btnGetStarted, progressTrack and divider are typed as plain View, so any view
     * type fits; code that needs a type's own methods must cast.
     */
    @NonNull
    public final View skipLayout;
    @NonNull
    public final View btnGetStarted;
    @NonNull
    public final View progressTrack;
    @NonNull
    public final View divider;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Thirteen views follow root in field order; the two LinearLayouts, two FrameLayouts and four
     * plain Views are told apart only by position.
     */
    public PagerLayoutBinding(Object bindingComponent, View root, LottieAnimationView lottie, CardView indicator,
            LinearLayout dotsContainer, FrameLayout shimmerAd, FrameLayout adContainer, LinearLayout rootLayout,
            RelativeLayout btnNext, TextView tvNext, View skipLayout, View btnGetStarted, View progressTrack,
            View divider, ViewPager2 viewPager) {
        // Zero tells ViewDataBinding that there are no observable fields to track.
        super(root, 0, bindingComponent);
        // Arguments are stored unchecked, so a null from the subclass lands in a @NonNull field.
        this.lottie = lottie;
        this.indicator = indicator;
        this.dotsContainer = dotsContainer;
        this.shimmerAd = shimmerAd;
        this.adContainer = adContainer;
        this.rootLayout = rootLayout;
        this.btnNext = btnNext;
        this.tvNext = tvNext;
        this.skipLayout = skipLayout;
        this.btnGetStarted = btnGetStarted;
        this.progressTrack = progressTrack;
        this.divider = divider;
        this.viewPager = viewPager;
    }
}
