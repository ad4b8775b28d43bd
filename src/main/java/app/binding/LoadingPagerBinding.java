/*
 * Binds a paged loading screen rooted at a LinearLayout, with a ViewPager2, an animation view, a
 * progress card, four plain views, a dots row, a next button and ad frames. The public constructor
 * sizes the mapBindings array at 14: ids fill slots 3 to 13, and slots 0 to 2 come from tags. The
 * private constructor passes thirteen views up to PagerLayoutBinding. It then binds the included
 * view when present, clears the tags and flags the binding dirty before requesting a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import app.intro.IntroScreenActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.zenneza.stickermaker.funnyemoji.R;

public final class LoadingPagerBinding extends PagerLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.animation_view, 4);
        sViewsWithIds.put(R.id.rl_next_ads, 5);
        sViewsWithIds.put(R.id.tv_next, 6);
        sViewsWithIds.put(R.id.linear_dots, 7);
        sViewsWithIds.put(R.id.native_ad_view_container, 8);
        sViewsWithIds.put(R.id.card_view_progress, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.view3, 12);
        sViewsWithIds.put(R.id.view4, 13);
    }

    // Looks the views up once and hands them to the constructor below.
    public LoadingPagerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 14, sViewsWithIds));
    }

    private LoadingPagerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The order must match PagerLayoutBinding's parameters. For example, card_view_progress
        // sits at slot 9 and is the second argument, while the root at slot 0 is the sixth.
        super(bindingComponent, root,
              (LottieAnimationView) bindings[4]
            , (CardView) bindings[9]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (ViewPager2) bindings[3]
        );
        final View view0 = (View) bindings[2];
        // Slot 2 is filled by tag and may be null, in which case the bind call is skipped.
        if (null != view0) {
            IncludedLayoutBinding.bind(view0);
        }
        final FrameLayout frameLayout = (FrameLayout) bindings[1];
        frameLayout.setTag(null);
        final LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        setRootTag(root);
        // 2 rather than 1; hasPendingBindings() only tests for nonzero.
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
        // Throws ClassCastException for a non-null argument that is not an IntroScreenActivity;
        // null passes, and true is returned in both cases.
        IntroScreenActivity vm = (IntroScreenActivity) viewModel;

        return true;
    }
}
