/*
 * Binds an onboarding pager screen rooted at a LinearLayout, using an eight-slot mapBindings
 * array: ids fill slots 3 to 7, and slots 0 to 2 are taken from tags. The private constructor
 * hands six views to OnboardingPagerBinding. It binds the included view when slot 2 is present,
 * clears the tags on the FrameLayout and the root, and flags the binding dirty before requesting a
 * rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import app.intro.IntroScreenActivity;

import com.zenneza.stickermaker.funnyemoji.R;

public final class OnboardingNextBinding extends OnboardingPagerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.rl_next_ads, 4);
        sViewsWithIds.put(R.id.tv_next, 5);
        sViewsWithIds.put(R.id.linear_dots, 6);
        sViewsWithIds.put(R.id.native_ad_view_container, 7);
    }

    // Looks the views up once and hands them to the constructor below.
    public OnboardingNextBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 8, sViewsWithIds));
    }

    private OnboardingNextBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Views are matched by position: linear_dots (slot 6) becomes container, the tagged
        // FrameLayout (slot 1) adLayout, native_ad_view_container (slot 7) adFrame, the root (slot
        // 0) dotsLayout, tv_next (slot 5) nextButton and viewpager (slot 3) viewPager.
        super(bindingComponent, root,
              (LinearLayout) bindings[6]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[7]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[5]
            , (ViewPager2) bindings[3]
        );
        final View view0 = (View) bindings[2];
        if (null != view0) {
            IncludedLayoutBinding.bind(view0);
        }
        final FrameLayout linearLayout = (FrameLayout) bindings[1];
        linearLayout.setTag(null);
        final LinearLayout linearLayout1 = (LinearLayout) bindings[0];
        linearLayout1.setTag(null);
        setRootTag(root);
        // Set to 2 rather than 1; hasPendingBindings() only tests for nonzero.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public final boolean setVariable(@Nullable final Object viewModel) {
        // A non-null argument of another type makes the cast throw ClassCastException; otherwise
        // true is returned.
        IntroScreenActivity vm = (IntroScreenActivity) viewModel;

        return true;
    }
}
