/*
 * Binds a layout that has a bottom tab bar. The public constructor has ViewDataBinding.mapBindings
 * collect views into an eight-slot array. The private constructor casts those slots and hands them
 * to BottomNavBindingBase, building the tab bar's own binding through bindTiles. It then clears
 * view tags, registers the binding on the root, marks bindings dirty and requests a rebind.
 * executeBindings only clears mDirtyFlags, and hasPendingBindings reports whether it is still
 * nonzero; the constructor and both methods touch the flags under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.zenneza.stickermaker.funnyemoji.R;

import app.viewmodel.MainViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings({"unchecked","deprecation"})
public final class BottomNavBinding extends BottomNavBindingBase {

    // Starts with all 64 bits set when the field initializer runs right after the super
    // constructor returns; the constructor body then replaces it with 2L.
    public long mDirtyFlags = 0xffffffffffffffffL;

    public BottomNavBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the highest slot, 7. Slot 0 is the root, and slot 1 is not in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(root, 8, sViewsWithIds));
    }
    // Slot numbers index the array mapBindings returned: 2 is the included tab bar, 4 the title, 5
    // the main container and 6 the banner row. A slot whose view is missing holds null, which
    // every cast lets through, while a view of the wrong type throws ClassCastException.
    private BottomNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , bindTiles(bindings[2])
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            );
        // type checks; container and bannerLayout are also kept as mainContainer and llBanner
        LinearLayout bannerLayout = (LinearLayout) bindings[6];
        // FragmentContainerView extends FrameLayout, so this cast and the FrameLayout cast of slot
        // 5 for mainContainer both succeed on the same view.
        FragmentContainerView container = (FragmentContainerView) bindings[5];
        RelativeLayout header = (RelativeLayout) bindings[3];
        // Reads the field the base constructor just assigned, so this must come after the super
        // call; a null slot 6 would throw NullPointerException here.
        this.llBanner.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view through ViewDataBinding.
        setRootTag(root);
        synchronized(this) {
                // 2L sets only bit 1, a nonzero value, so hasPendingBindings answers true until
                // executeBindings runs.
                mDirtyFlags = 2L;
        }
        // Asks ViewDataBinding to schedule a rebind, which ends in executeBindings zeroing the
        // flags.
        requestRebind();
    }

    // Reads the flags under the same lock their writers use; any nonzero value, such as 2L right
    // after construction, means a rebind is still due.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(@Nullable Object variable)  {
        // Casts the argument to MainViewModel, so an object of another type throws
        // ClassCastException while null passes. The cast value is not stored and no flag changes,
        // so every call that gets past the cast returns true.
        MainViewModel viewModel = (MainViewModel) variable;
        return true;
    }

    // Only resets mDirtyFlags to 0 under the lock and writes no view, so afterwards
    // hasPendingBindings returns false until a flag is set again.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // Maps view ids to slots in the array that mapBindings fills. It is filled once by the static
    // initializer, before any instance exists. Adding an id with slot 8 or higher would also
    // require raising the array size passed in the public constructor.
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_nav_main, 2);
        sViewsWithIds.put(R.id.rl_header, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.main_container, 5);
        sViewsWithIds.put(R.id.ll_banner, 6);
        sViewsWithIds.put(R.id.collapsible_banner_container_view, 7);
    }

    // Binds the included bottom tab layout; throws if one of its required views is missing.
    @Nullable
    private static  ThreeTileBinding bindTiles(@Nullable Object root) {
        // An absent include leaves the slot null; no tab binding is built, and null goes to the
        // base constructor.
        if (root == null) {
            return null;
        }
        View view = (View) root;
        // i always holds the id of the latest lookup, so when a lookup fails the throw below names
        // that id. For example, with iv_home and iv_my_creation found but iv_setting missing, i is
        // R.id.iv_setting and the message ends with its resource name.
        int i = R.id.iv_home;
        ImageView ivHome = ((ImageView) ViewBindings.findChildViewById(view, i));
        if (ivHome != null) {
            i = R.id.iv_my_creation;
            ImageView ivMyCreation = ((ImageView) ViewBindings.findChildViewById(view, i));
            if (ivMyCreation != null) {
                i = R.id.iv_setting;
                ImageView ivSetting = ((ImageView) ViewBindings.findChildViewById(view, i));
                if (ivSetting != null) {
                    i = R.id.linear_home;
                    LinearLayout linearHome = ((LinearLayout) ViewBindings.findChildViewById(view, i));
                    if (linearHome != null) {
                        i = R.id.linear_my_creation;
                        LinearLayout linearMyCreation = ((LinearLayout) ViewBindings.findChildViewById(view, i));
                        if (linearMyCreation != null) {
                            i = R.id.linear_setting;
                            LinearLayout linearSetting = ((LinearLayout) ViewBindings.findChildViewById(view, i));
                            if (linearSetting != null) {
                                i = R.id.relay_home;
                                RelativeLayout relayHome = ((RelativeLayout) ViewBindings.findChildViewById(view, i));
                                if (relayHome != null) {
                                    i = R.id.relay_my_creation;
                                    RelativeLayout relayMyCreation = ((RelativeLayout) ViewBindings.findChildViewById(view, i));
                                    if (relayMyCreation != null) {
                                        i = R.id.relay_setting;
                                        RelativeLayout relaySetting = ((RelativeLayout) ViewBindings.findChildViewById(view, i));
                                        if (relaySetting != null) {
                                            i = R.id.tv_home;
                                            TextView tvHome = ((TextView) ViewBindings.findChildViewById(view, i));
                                            if (tvHome != null) {
                                                i = R.id.tv_my_creation;
                                                TextView tvMyCreation = ((TextView) ViewBindings.findChildViewById(view, i));
                                                if (tvMyCreation != null) {
                                                    i = R.id.tv_setting;
                                                    TextView tvSetting = ((TextView) ViewBindings.findChildViewById(view, i));
                                                    if (tvSetting != null) {
                                                        // The include's root must be a LinearLayout, or this
                                                        // cast throws ClassCastException even after all
                                                        // twelve children were found.
                                                        LinearLayout b1 = ((LinearLayout) view);
                                                        return new ThreeTileBinding(ivHome, ivMyCreation, ivSetting, linearHome, linearMyCreation, linearSetting, relayHome, relayMyCreation, relaySetting, tvHome, tvMyCreation, tvSetting);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held in i into
        // its package:type/entry name for the message.
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
