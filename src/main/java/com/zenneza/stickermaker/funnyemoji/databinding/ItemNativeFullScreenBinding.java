/*
 * Holds the root and the fr_ads container of one inflated page. inflate creates the views and
 * hands them to bind, which looks up the container and builds the binding through the private
 * constructor.
 */
package com.zenneza.stickermaker.funnyemoji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneza.stickermaker.funnyemoji.R;

/**
 * View binding of item_native_full_screen, the intro page that holds the full-screen native ad.
 */
public final class ItemNativeFullScreenBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frAds;

    private ItemNativeFullScreenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frAds) {
        this.rootView = rootView;
        this.frAds = frAds;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNativeFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added by hand, so root is the layout's own view and
        // not the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_native_full_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNativeFullScreenBinding bind(@NonNull View rootView) {
        FrameLayout frAds = ViewBindings.findChildViewById(rootView, R.id.fr_ads);
        if (frAds == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.fr_ads)));
        }
        // The cast requires the layout's root to be a FrameLayout.
        return new ItemNativeFullScreenBinding((FrameLayout) rootView, frAds);
    }
}
