/*
 * Turns a layout resource id and its inflated root view into the data-binding object for that
 * layout. The static layoutIds table turns each layout id into a case number, and getDataBinder()
 * switches on that number. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. Most cases only call the binding's
 * two-argument constructor. Cases 19, 25, 29 and 30 build their binding from mapBindings(), attach
 * it to the root under R.id.dataBinding and schedule its first rebind. The multi-root overload
 * never builds a binding; it only returns null or throws.
 */
package com.zenneza.stickermaker.funnyemoji;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.StickerPackDetailBinding;
import app.binding.AdFrameBinding;
import app.binding.AdsIconBinding;
import app.binding.BackAdBinding;
import app.binding.BottomNavBinding;
import app.binding.BrushSettingsBinding;
import app.binding.ColorDrawItemBinding;
import app.binding.ColorItemBinding;
import app.binding.EmojiCreateBinding;
import app.binding.EmojiEditorBindingImpl;
import app.binding.FontBinding;
import app.binding.HomeBinding;
import app.binding.IconListBinding;
import app.binding.ImageNameBinding;
import app.binding.InterestBinding;
import app.binding.LanguageBinding;
import app.binding.LanguageStartBinding;
import app.binding.LayerItemBinding;
import app.binding.ListBinding;
import app.binding.LoadingPagerBinding;
import app.binding.MyCreateBinding;
import app.binding.OnboardingNextBinding;
import app.binding.OptionItemBindingImpl;
import app.binding.PagerBindingImpl;
import app.binding.PermissionScreenBinding;
import app.binding.PolicyScreenBinding;
import app.binding.SaveResultBindingImpl;
import app.binding.ScrollRecyclerBinding;
import app.binding.SearchBinding;
import app.binding.SettingsMenuBinding;
import app.binding.SplashBinding;
import app.binding.SquareItemBinding;
import app.binding.StickerGridBinding;
import app.binding.StickerImageBinding;
import app.binding.StickerItemBinding;
import app.binding.CreatedPackageItemBinding;
import app.binding.PackageItemBinding;
import app.binding.TryAgainBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * All state is the static layoutIds table, filled once when the class loads and only read
 * afterwards, so the methods keep nothing between calls beyond their locals.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each layout id maps to a case number in getDataBinder(). The numbers must be positive and unique,
     * because SparseIntArray.get returns 0 for a missing key and getDataBinder() treats 0 or less as "not in
     * this table". The capacity of 38 matches the entry count, and the array still grows if more
     * are added.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(38);

    static {
        // Keep this table and the switch in getDataBinder() in step. An entry here with no matching case makes
        // getDataBinder() return null for that layout, and a case with no entry here is never reached.
        layoutIds.put(R.layout.activity_edit_emoji, 1);
        // Worked example: R.layout.activity_emoji maps to 2, so getDataBinder() enters case 2 and,
        // if the root is tagged "layout/activity_emoji_0", returns a new EmojiCreateBinding.
        layoutIds.put(R.layout.activity_emoji, 2);
        layoutIds.put(R.layout.activity_interest, 3);
        layoutIds.put(R.layout.activity_intro, 4);
        layoutIds.put(R.layout.activity_intro_new, 5);
        layoutIds.put(R.layout.activity_language, 6);
        layoutIds.put(R.layout.activity_language_start, 7);
        layoutIds.put(R.layout.activity_main, 8);
        layoutIds.put(R.layout.activity_no_internet, 9);
        layoutIds.put(R.layout.activity_permission, 10);
        layoutIds.put(R.layout.activity_policy, 11);
        layoutIds.put(R.layout.activity_splash, 12);
        layoutIds.put(R.layout.activity_sticker_pack_detail, 13);
        layoutIds.put(R.layout.activity_successfully_save, 14);
        layoutIds.put(R.layout.activity_suggest, 15);
        // The binding class names do not follow the layout names (activity_test leads to
        // BrushSettingsBinding in case 16), so this table and the switch are the only link between
        // a layout and its binding class.
        layoutIds.put(R.layout.activity_test, 16);
        layoutIds.put(R.layout.activity_welcome_back, 17);
        layoutIds.put(R.layout.fragment_created_draft, 18);
        layoutIds.put(R.layout.fragment_created_package, 19);
        layoutIds.put(R.layout.fragment_home, 20);
        layoutIds.put(R.layout.fragment_my_creation, 21);
        layoutIds.put(R.layout.fragment_settings, 22);
        layoutIds.put(R.layout.item_color_draw, 23);
        layoutIds.put(R.layout.item_icon, 24);
        layoutIds.put(R.layout.item_language_start, 25);
        layoutIds.put(R.layout.item_layer, 26);
        layoutIds.put(R.layout.item_options, 27);
        layoutIds.put(R.layout.item_pager_icon, 28);
        layoutIds.put(R.layout.item_select_text_color, 29);
        layoutIds.put(R.layout.item_select_text_font, 30);
        layoutIds.put(R.layout.layout_item_created_draft, 31);
        layoutIds.put(R.layout.layout_native_ads_small_home, 32);
        layoutIds.put(R.layout.layout_new_package_item_created_package, 33);
        layoutIds.put(R.layout.layout_normal_item_created_package, 34);
        layoutIds.put(R.layout.layout_package_item, 35);
        layoutIds.put(R.layout.layout_sticker_item, 36);
        layoutIds.put(R.layout.layout_suggestion_item, 37);
        // Each number from 1 to 38 appears exactly once, and each has its own case in
        // getDataBinder().
        layoutIds.put(R.layout.tutorial_bottom_sheet, 38);
    }

    /**
     * Returns a new one-element list on every call; layouts that belong to the base adapters
     * library are resolved by that library's mapper, not by this table.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        // A fresh mapper instance is created each time; nothing is cached here.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    /**
     * Result rules: null for a layout id not in layoutIds; RuntimeException when the layout is
     * known but the root has no tag; IllegalArgumentException when the tag does not match that
     * layout's expected string; otherwise a new binding for the view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.fragment_home gives 20, while an id this table never stored gives
        // 0 and skips straight to the final return null.
        int index = layoutIds.get(layoutId);
        if (index > 0) {
            // The tag is read once, before the switch, so a known layout with a null tag fails
            // here with the generic message rather than the layout-specific one below.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares with equals() on a string literal, so a tag that is not a String,
            // or a String with any other text, falls through to that case's throw. For example,
            // "layout/activity_main_1" in case 8 throws an IllegalArgumentException that names
            // activity_main and shows the received tag through its toString().
            switch (index) {
                case 1: {
                    if ("layout/activity_edit_emoji_0".equals(tag)) {
                        // In the plain cases the binding's own constructor does all setup from the
                        // component and view, and this method adds nothing after it.
                        return new EmojiEditorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_emoji is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_emoji_0".equals(tag)) {
                        return new EmojiCreateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_emoji is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_interest_0".equals(tag)) {
                        return new InterestBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_interest is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_intro_0".equals(tag)) {
                        return new OnboardingNextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_intro_new_0".equals(tag)) {
                        return new LoadingPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_intro_new is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_language_0".equals(tag)) {
                        return new LanguageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/activity_language_start_0".equals(tag)) {
                        return new LanguageStartBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_language_start is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/activity_main_0".equals(tag)) {
                        // The exception text names the layout, not the binding class, so a failure
                        // here reports activity_main even though the object would be a
                        // BottomNavBinding.
                        return new BottomNavBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/activity_no_internet_0".equals(tag)) {
                        return new TryAgainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_no_internet is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/activity_permission_0".equals(tag)) {
                        return new PermissionScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/activity_policy_0".equals(tag)) {
                        return new PolicyScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/activity_sticker_pack_detail_0".equals(tag)) {
                        return new StickerPackDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sticker_pack_detail is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/activity_successfully_save_0".equals(tag)) {
                        return new SaveResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_successfully_save is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/activity_suggest_0".equals(tag)) {
                        return new SearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_suggest is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/activity_test_0".equals(tag)) {
                        return new BrushSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/activity_welcome_back_0".equals(tag)) {
                        return new BackAdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome_back is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/fragment_created_draft_0".equals(tag)) {
                        // fragment_created_draft is bound by ListBinding; the similar
                        // fragment_created_package in case 19 uses a different, hand-built path.
                        return new ListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_created_draft is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/fragment_created_package_0".equals(tag)) {
                        // With a slot count of 1 and no id table, only slot 0 is filled. Slot 0 is
                        // cast to RecyclerView on the next line, so a different view type there
                        // throws ClassCastException before any binding exists.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 1, null);
                        // The constructor receives only the view and the RecyclerView; the later
                        // steps reach that RecyclerView through the binding's recyclerView field.
                        ScrollRecyclerBinding packageBinding = new ScrollRecyclerBinding(component, view, (RecyclerView) bindings[0]);
                        // This -1 is overwritten with 1 under the lock before requestRebind() is called, so
                        // requestRebind() is reached only after the value has become 1.
                        packageBinding.mDirtyFlags = -1L;
                        // mapBindings() has already run, so the RecyclerView's tag is no longer
                        // needed for lookup and is cleared before the binding is handed out.
                        packageBinding.recyclerView.setTag(null);
                        // The binding is attached to the root before requestRebind() is called, so anything
                        // that reads the keyed tag from here on finds this binding.
                        view.setTag(R.id.dataBinding, packageBinding);
                        // mark everything dirty and schedule the first rebind
                        synchronized (packageBinding) {
                            packageBinding.mDirtyFlags = 1L;
                        }
                        // requestRebind() schedules the rebind, so the binding returned next may
                        // not have run its bindings yet; a caller that needs the views updated at
                        // once can call executePendingBindings().
                        packageBinding.requestRebind();
                        return packageBinding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_created_package is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/fragment_my_creation_0".equals(tag)) {
                        return new MyCreateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_creation is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/item_color_draw_0".equals(tag)) {
                        return new ColorDrawItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_color_draw is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/item_icon_0".equals(tag)) {
                        return new AdsIconBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_icon is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/item_language_start_0".equals(tag)) {
                        // Three slots are read: 0 is the RelativeLayout root passed to the
                        // constructor, 1 an ImageView and 2 a TextView. These casts depend on the
                        // slot order that goes with ImageNameBinding.sViewsWithIds.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, ImageNameBinding.sViewsWithIds);
                        ImageView icon = (ImageView) bindings[1];
                        RelativeLayout layout = (RelativeLayout) bindings[0];
                        TextView name = (TextView) bindings[2];
                        // Only the RelativeLayout from slot 0 is passed to the constructor, and
                        // the binding reaches it later through its relativeLayout field.
                        ImageNameBinding languageBinding = new ImageNameBinding(component, view, layout);
                        languageBinding.mDirtyFlags = -1L;
                        // As in case 19, the root's tag is cleared after mapBindings() has read
                        // it, and the binding is attached under R.id.dataBinding before the lock
                        // block.
                        languageBinding.relativeLayout.setTag(null);
                        view.setTag(R.id.dataBinding, languageBinding);
                        synchronized (languageBinding) {
                            // Unlike the other hand-built cases, the starting value here is 2. As
                            // in case 19, it is set under the lock before requestRebind() is called.
                            languageBinding.mDirtyFlags = 2L;
                        }
                        // The rebind is requested after the lock is released, so it runs with
                        // mDirtyFlags already at 2.
                        languageBinding.requestRebind();
                        return languageBinding;
                    }
                    throw new IllegalArgumentException("The tag for item_language_start is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/item_layer_0".equals(tag)) {
                        return new LayerItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_layer is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout/item_options_0".equals(tag)) {
                        return new OptionItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_options is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout/item_pager_icon_0".equals(tag)) {
                        return new IconListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pager_icon is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/item_select_text_color_0".equals(tag)) {
                        // Two slots are read: 0 is the RelativeLayout root passed to the
                        // constructor and 1 a TextView. Both casts throw ClassCastException if the
                        // slot order for ColorItemBinding.sViewsWithIds changes.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 2, ColorItemBinding.sViewsWithIds);
                        RelativeLayout layout = (RelativeLayout) bindings[0];
                        TextView label = (TextView) bindings[1];
                        // The constructor takes the slot 0 RelativeLayout, which the binding then
                        // holds as rlColor.
                        ColorItemBinding colorBinding = new ColorItemBinding(component, view, layout);
                        colorBinding.mDirtyFlags = -1L;
                        // The tag on rlColor is cleared after mapping, then the binding is
                        // registered on the root before its dirty flags are set.
                        colorBinding.rlColor.setTag(null);
                        view.setTag(R.id.dataBinding, colorBinding);
                        synchronized (colorBinding) {
                            colorBinding.mDirtyFlags = 1L;
                        }
                        // Same order as case 19: flags are set to 1 under the lock, then the
                        // rebind is scheduled and the binding returned.
                        colorBinding.requestRebind();
                        return colorBinding;
                    }
                    throw new IllegalArgumentException("The tag for item_select_text_color is invalid. Received: " + tag);
                }
                case 30: {
                    if ("layout/item_select_text_font_0".equals(tag)) {
                        // Same two-slot layout as the colour item: 0 is the RelativeLayout root
                        // and 1 a TextView. The casts depend on the slot order for
                        // FontBinding.sViewsWithIds.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 2, FontBinding.sViewsWithIds);
                        RelativeLayout layout = (RelativeLayout) bindings[0];
                        TextView label = (TextView) bindings[1];
                        // The slot 0 RelativeLayout becomes the binding's contentLayout, whose tag
                        // is cleared next.
                        FontBinding fontBinding = new FontBinding(component, view, layout);
                        fontBinding.mDirtyFlags = -1L;
                        fontBinding.contentLayout.setTag(null);
                        view.setTag(R.id.dataBinding, fontBinding);
                        synchronized (fontBinding) {
                            // This starts at 1, like cases 19 and 29, not at 2 like case 25.
                            fontBinding.mDirtyFlags = 1L;
                        }
                        fontBinding.requestRebind();
                        return fontBinding;
                    }
                    throw new IllegalArgumentException("The tag for item_select_text_font is invalid. Received: " + tag);
                }
                case 31: {
                    if ("layout/layout_item_created_draft_0".equals(tag)) {
                        // layout_item_created_draft is bound by StickerItemBinding, while
                        // layout_sticker_item in case 36 uses StickerImageBinding; the numbers in
                        // layoutIds decide which is built.
                        return new StickerItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_created_draft is invalid. Received: " + tag);
                }
                case 32: {
                    if ("layout/layout_native_ads_small_home_0".equals(tag)) {
                        return new AdFrameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_native_ads_small_home is invalid. Received: " + tag);
                }
                case 33: {
                    if ("layout/layout_new_package_item_created_package_0".equals(tag)) {
                        return new SquareItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_new_package_item_created_package is invalid. Received: " + tag);
                }
                case 34: {
                    if ("layout/layout_normal_item_created_package_0".equals(tag)) {
                        return new CreatedPackageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_normal_item_created_package is invalid. Received: " + tag);
                }
                case 35: {
                    if ("layout/layout_package_item_0".equals(tag)) {
                        return new PackageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_package_item is invalid. Received: " + tag);
                }
                case 36: {
                    if ("layout/layout_sticker_item_0".equals(tag)) {
                        return new StickerImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sticker_item is invalid. Received: " + tag);
                }
                case 37: {
                    if ("layout/layout_suggestion_item_0".equals(tag)) {
                        return new StickerGridBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_suggestion_item is invalid. Received: " + tag);
                }
                case 38: {
                    if ("layout/tutorial_bottom_sheet_0".equals(tag)) {
                        // Last case: tutorial_bottom_sheet is number 38, the highest number in
                        // layoutIds.
                        return new PagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_bottom_sheet is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when index is 0 or less, since every number the table holds, 1 through 38,
        // has a case that either returns or throws.
        return null;
    }

    /**
     * Multi-root counterpart of the single-view getDataBinder(). Only the first view's tag is ever looked at.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length check comes first, so views[0] below always exists, and an unknown layout
        // returns null whatever the views hold.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        // When the first view has any tag at all, whether or not it matches the layout, null is
        // returned and no binding is built. For example, a known layout whose first view is tagged
        // "x" gives null.
        if (views[0].getTag() != null) {
            return null;
        }
        // Reached only for a known layout, a non-empty array and a first view with no tag; the
        // tags of views after the first are never read.
        throw new RuntimeException("view must have a tag");
    }
}
