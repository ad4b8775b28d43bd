/*
 * Twelve final view fields, each assigned from the same-named constructor argument and never
 * reassigned; nothing is inflated or looked up here, so the caller must find the views.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Plain holder for three tiles, each with an icon, a LinearLayout row, a RelativeLayout tile and a
 * label.
 */
public final class ThreeTileBinding {

	/**
	 * Parameters are grouped by type (icons, rows, tiles, labels) while the fields are declared
	 * tiles first, so callers must follow this parameter order rather than the field order; no
	 * argument is checked for null.
	 */
	public ThreeTileBinding(@NonNull ImageView icon1 ,
								@NonNull ImageView icon2 ,
								@NonNull ImageView icon3 ,
								@NonNull LinearLayout row1 ,
								@NonNull LinearLayout row2 ,
								@NonNull LinearLayout row3 ,
								@NonNull RelativeLayout tile1 ,
								@NonNull RelativeLayout tile2 ,
								@NonNull RelativeLayout tile3 ,
								@NonNull TextView label1 ,
								@NonNull TextView label2 ,
								@NonNull TextView label3
	) {
		super();
		this.icon1 = icon1;
		this.icon2 = icon2;
		this.icon3 = icon3;
		this.row1 = row1;
		this.row2 = row2;
		this.row3 = row3;
		this.tile1 = tile1;
		this.tile2 = tile2;
		this.tile3 = tile3;
		this.label1 = label1;
		this.label2 = label2;
		this.label3 = label3;
	}


	@NonNull
	public final RelativeLayout tile1;
	@NonNull
	public final RelativeLayout tile2;
	@NonNull
	public final RelativeLayout tile3;
	@NonNull
	public final LinearLayout row1;
	@NonNull
	public final LinearLayout row2;
	@NonNull
	public final LinearLayout row3;
	@NonNull
	public final TextView label1;
	@NonNull
	public final TextView label2;
	@NonNull
	public final TextView label3;
	@NonNull
	public final ImageView icon1;
	@NonNull
	public final ImageView icon2;
	@NonNull
	public final ImageView icon3;

}
