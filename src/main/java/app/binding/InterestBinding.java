/*
 * Binds a ConstraintLayout screen with a done image, seven interest tiles that each hold an image,
 * and an ad container. The public constructor sizes the mapBindings array at 28: ids from
 * sViewsWithIds fill slots 3 to 27, and slots 0 to 2 are taken from layout tags. The private
 * constructor passes seventeen of those views up to LayoutBinding. It then clears the tags on the
 * root and the FrameLayout, binds the included view if present, and flags the binding dirty before
 * requesting a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenneza.stickermaker.funnyemoji.R;

public final class InterestBinding extends LayoutBinding {

    /**
     * Slots 3 to 27 are taken by ids, and slots 0, 1 and 2 stay free for views found by tag; the
     * array size 28 is the highest slot plus one.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.img_done, 5);
        sViewsWithIds.put(R.id.circle1, 6);
        sViewsWithIds.put(R.id.circle2, 7);
        sViewsWithIds.put(R.id.circle3, 8);
        sViewsWithIds.put(R.id.circle4, 9);
        sViewsWithIds.put(R.id.circle5, 10);
        sViewsWithIds.put(R.id.circle6, 11);
        sViewsWithIds.put(R.id.circle7, 12);
        sViewsWithIds.put(R.id.rl_interest1, 13);
        sViewsWithIds.put(R.id.img_interest1, 14);
        sViewsWithIds.put(R.id.rl_interest2, 15);
        sViewsWithIds.put(R.id.img_interest2, 16);
        sViewsWithIds.put(R.id.rl_interest3, 17);
        sViewsWithIds.put(R.id.img_interest3, 18);
        sViewsWithIds.put(R.id.rl_interest4, 19);
        sViewsWithIds.put(R.id.img_interest4, 20);
        sViewsWithIds.put(R.id.rl_interest5, 21);
        sViewsWithIds.put(R.id.img_interest5, 22);
        sViewsWithIds.put(R.id.rl_interest6, 23);
        sViewsWithIds.put(R.id.img_interest6, 24);
        sViewsWithIds.put(R.id.rl_interest7, 25);
        sViewsWithIds.put(R.id.img_interest7, 26);
        sViewsWithIds.put(R.id.native_ad_view_container, 27);
    }

    // Looks the views up once and hands them to the constructor below.
    public InterestBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 28, sViewsWithIds));
    }

    private InterestBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The order must match LayoutBinding's parameters. The done image (slot 5) comes first,
        // then the seven interest images at even slots 14 to 26, the two FrameLayouts at slots 1
        // and 27, and the seven interest tiles at odd slots 13 to 25.
        super(bindingComponent, root,
              (ImageView) bindings[5]
            , (ImageView) bindings[14]
            , (ImageView) bindings[16]
            , (ImageView) bindings[18]
            , (ImageView) bindings[20]
            , (ImageView) bindings[22]
            , (ImageView) bindings[24]
            , (ImageView) bindings[26]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[27]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[25]
        );
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        final View view0 = (View) bindings[2];
        // Slot 2 is filled only when the layout tags a view for it, so a null means no bind call.
        if (null != view0) {
            IncludedLayoutBinding.bind(view0);
        }
        final FrameLayout frameLayout = (FrameLayout) bindings[1];
        frameLayout.setTag(null);
        setRootTag(root);
        // Locked like executeBindings() and hasPendingBindings(), since a plain long write is not guaranteed atomic across
        // threads.
        synchronized (this) {
            mDirtyFlags = 1L;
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

        return true;
    }
}
