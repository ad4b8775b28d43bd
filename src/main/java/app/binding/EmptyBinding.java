package app.binding;

import android.view.View;

/**
 * Adds no fields. Unlike its siblings, it passes the int through instead of fixing it at 0.
 */
public abstract class EmptyBinding extends z0.d_2 {

	public EmptyBinding(View root,int i,Object bindingComponent
	) {
		super(root,i, bindingComponent);
	}


}
