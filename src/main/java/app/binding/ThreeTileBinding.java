package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Plain holder for three tiles, each with an icon, a LinearLayout row, a RelativeLayout tile and a
 * label. Parameters map by number: i to icon, rl to row, t to tile, l to label, so i2 ends up in
 * icon2.
 */
public final class ThreeTileBinding {

	public ThreeTileBinding(@NonNull ImageView i1 ,
								@NonNull ImageView i2 ,
								@NonNull ImageView i3 ,
								@NonNull LinearLayout rl1 ,
								@NonNull LinearLayout rl2 ,
								@NonNull LinearLayout rl3 ,
								@NonNull RelativeLayout t1 ,
								@NonNull RelativeLayout t2 ,
								@NonNull RelativeLayout t3 ,
								@NonNull TextView l1 ,
								@NonNull TextView l2 ,
								@NonNull TextView l3
	) {
		super();
		this.icon1 = i1;
		this.icon2 = i2;
		this.icon3 = i3;
		this.row1 = rl1;
		this.row2 = rl2;
		this.row3 = rl3;
		this.tile1 = t1;
		this.tile2 = t2;
		this.tile3 = t3;
		this.label1 = l1;
		this.label2 = l2;
		this.label3 = l3;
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
