/*
 * Builds a full-width rating dialog from a layout, starts its star bar at five, and attaches click
 * handlers to the send and cancel rows. Each handler is given the dialog itself. The rating bar,
 * image views and listener field are public, so code holding the dialog can read or set them. The
 * three callbacks of RatingDialogListener cover send, cancel and later.
 */
package app.rating2;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.zenneza.stickermaker.funnyemoji.R;

import app.datastore.AdUtils;

public final class RatingDialog extends Dialog {
    public final Context context;
    public final RatingBar ratingBar;
    public final ImageView iconView;
    public final ImageView bannerView;
    public RatingDialogListener listener;

    public RatingDialog(FragmentActivity activity) {
        super(activity, R.style.CustomAlertDialog);
        AdUtils.applyToContext(activity);
        context = activity;
        setContentView(R.layout.dialog_rating_app);
        // Stretches the dialog to the full window width while its height follows the content. The
        // changed attributes only take effect once they are written back with setAttributes.
        WindowManager.LayoutParams layoutParams = this.getWindow()
                .getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow()
                .setAttributes(layoutParams);
        this.getWindow()
                .setSoftInputMode(16);
        ratingBar = this.findViewById(R.id.rtb);
        iconView = this.findViewById(R.id.imgIcon);
        bannerView = this.findViewById(R.id.imageView);
        RelativeLayout rlSend = this.findViewById(R.id.rlSend);
        RelativeLayout rlCancel = this.findViewById(R.id.rlCancel);
        // The bar shows 5.0 until the user changes it.
        ratingBar.setRating(5.0f);
        // Both handlers receive this dialog, so they can reach its views and listener.
        rlSend.setOnClickListener(new SubmitRateListener(this));
        rlCancel.setOnClickListener(new NotNowRateListener(this));
    }

    /**
     * The listener field starts null and is not assigned in this class.
     */
    public interface RatingDialogListener {
        void onSend();

        void onCancel();

        void onLater();
    }
}
