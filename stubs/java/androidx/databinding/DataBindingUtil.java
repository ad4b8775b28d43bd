// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, not served here).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library, a null component is always passed, attaching binds only the first added
 * child, and bind gets the layout id from getIdentifier.
 */
public class DataBindingUtil {
    private static DataBinderMapper sMapper;

    private static DataBinderMapper mapper() {
        if (sMapper == null) {
            sMapper = new DataBinderMapperImpl();
        }
        return sMapper;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        if (attachToParent) {
            int start = parent.getChildCount();
            inflater.inflate(layoutId, parent, true);
            return (T) mapper().getDataBinder(null, parent.getChildAt(start), layoutId);
        }
        return (T) mapper().getDataBinder(null, inflater.inflate(layoutId, parent, false), layoutId);
    }

    /** The binding of a view inflated from a bound layout, made the first time it is asked for. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding != null) {
            return (T) binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        String name = ((String) tag).substring("layout/".length(), ((String) tag).lastIndexOf('_'));
        int layoutId = root.getResources().getIdentifier(name, "layout", root.getContext().getPackageName());
        return (T) mapper().getDataBinder(null, root, layoutId);
    }
}
