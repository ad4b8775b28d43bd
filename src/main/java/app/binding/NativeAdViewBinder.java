/*
 * Checks, in a fixed order, that a native ad view holds every child it needs, and throws on the
 * first one that is absent. It keeps no references and returns nothing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.zenneza.stickermaker.funnyemoji.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import androidx.viewbinding.ViewBindings;

// IMPORTANT: DATA BINDING
public final class NativeAdViewBinder
  {
  @NonNull
  public static void bind(@NonNull View root)
    {
      int id = R.id.ad_advertiser;
      if((TextView)(ViewBindings.findChildViewById(root, id))!=null)
        {
        id = R.id.ad_app_icon;
        if((ImageView)(ViewBindings.findChildViewById(root, id))!=null)
          {
          id = R.id.ad_body;
          if((TextView)(ViewBindings.findChildViewById(root, id))!=null)
            {
            id = R.id.ad_call_to_action;
            if((AppCompatButton)(ViewBindings.findChildViewById(root, id))!=null)
              {
              id = R.id.ad_headline;
              if((TextView)(ViewBindings.findChildViewById(root, id))!=null)
                {
                id = R.id.ad_media;
                if((MediaView)(ViewBindings.findChildViewById(root, id))!=null)
                  {
                  id = com.welvora.mylibrary.R.id.ad_unit_content;
                  if((RelativeLayout)(ViewBindings.findChildViewById(root, id))!=null)
                    {
                    // Reached only when all seven children exist; root itself must be a
                    // ShimmerFrameLayout, or this cast throws.
                    final ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout)root;
                    return;
                    }
                  }
                }
              }
            }
          }
        }
      final String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
