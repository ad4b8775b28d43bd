/*
 * Binds a layer list item. The constructor looks up seven views by id plus the root, checks each
 * one's type, tags the root with this binding and marks one dirty bit before asking for a rebind.
 * No view is stored or given data, so the later bind pass only clears the flags, and setVariable
 * reports success for any object.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneza.stickermaker.funnyemoji.R;

public final class LayerItemBinding extends LayoutBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_show_layer, 1);
        sViewsWithIds.put(R.id.rl_layer, 2);
        sViewsWithIds.put(R.id.iv_layer, 3);
        sViewsWithIds.put(R.id.tv_text, 4);
        sViewsWithIds.put(R.id.pb_loading, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.iv_swap, 7);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public LayerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is the root's slot 0 plus slots 1 to 7 from sViewsWithIds; an id mapped
        // to slot 8 would need 9.
        this(bindingComponent, root, mapBindings(root, 8, sViewsWithIds));
    }

    private LayerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        // views this binding does not keep are only type-checked
        ImageView layerImage = (ImageView) bindings[3];
        ImageView showLayerIcon = (ImageView) bindings[1];
        ImageView swapIcon = (ImageView) bindings[7];
        ProgressBar loadingBar = (ProgressBar) bindings[5];
        RelativeLayout layerLayout = (RelativeLayout) bindings[2];
        TextView nameText = (TextView) bindings[6];
        TextView layerText = (TextView) bindings[4];

        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // This write happens under the same lock that executeBindings and
                // hasPendingBindings take, so they see 0x1 once construction ends.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // nothing is bound here; only the dirty flags are cleared
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // true while any dirty flag is set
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
    public final boolean setVariable(@Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
