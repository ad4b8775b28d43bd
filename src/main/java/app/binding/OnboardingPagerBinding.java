/*
 * Abstract ViewDataBinding base for a pager screen that keeps six views as final fields, assigned
 * once in parameter order; the frame parameter is stored as adFrame. The subclass decides which
 * view fills each field, so OnboardingNextBinding, for example, passes its root layout as
 * dotsLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public abstract class OnboardingPagerBinding extends ViewDataBinding {

	public OnboardingPagerBinding(Object bindingComponent,
									 View root,
									 LinearLayout container ,
									 FrameLayout adLayout ,
									 FrameLayout frame ,
									 LinearLayout dotsLayout ,
									 TextView nextButton ,
									 ViewPager2 viewPager
	) {
		super(root, 0, bindingComponent);
		this.container = container;
		this.adLayout = adLayout;
		this.adFrame = frame;
		this.dotsLayout = dotsLayout;
		this.nextButton = nextButton;
		this.viewPager = viewPager;
	}

	@NonNull
	public final LinearLayout container;
	@NonNull
	public final FrameLayout adLayout;
	@NonNull
	public final FrameLayout adFrame;
	@NonNull
	public final LinearLayout dotsLayout;
	@NonNull
	public final TextView nextButton;
	@NonNull
	public final ViewPager2 viewPager;


}
