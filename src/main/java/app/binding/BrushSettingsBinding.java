/*
 * Binds the brush-settings layout without exposing any view as a field. The public constructor
 * collects 27 views into an array with mapBindings, and the private one casts each slot to its
 * expected widget type, clears tags, marks the binding dirty and requests a rebind. The scheduled
 * rebind ends in executeBindings(), which only zeroes mDirtyFlags, so hasPendingBindings() goes
 * from true to false with no data applied. setVariable() accepts a sticker object but stores
 * nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Guideline;

import com.zenneza.stickermaker.funnyemoji.R;
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.BrushDrawingView;
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.BrushView;
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.DrawingView;

import app.emoji.ui.StickerSerializer;

public final class BrushSettingsBinding extends LayoutBindingBase {

    // Maps view ids to their slot in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 26 are keyed by view id here; slots 0 and 1 are not listed and hold the root
        // RelativeLayout and a LinearLayout, both cast below. For example, R.id.pen maps to 12, so
        // the pen RadioButton is read from bindings[12].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brush_colors_container, 2);
        sViewsWithIds.put(R.id.bg_colors_container, 3);
        sViewsWithIds.put(R.id.bv_brush, 4);
        sViewsWithIds.put(R.id.drawing_view, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.brushes, 7);
        sViewsWithIds.put(R.id.pencil, 8);
        sViewsWithIds.put(R.id.eraser, 9);
        sViewsWithIds.put(R.id.air_brush, 10);
        sViewsWithIds.put(R.id.calligraphy, 11);
        sViewsWithIds.put(R.id.pen, 12);
        sViewsWithIds.put(R.id.settings_scrollview, 13);
        sViewsWithIds.put(R.id.brush_view, 14);
        sViewsWithIds.put(R.id.size_seek_bar, 15);
        sViewsWithIds.put(R.id.undo, 16);
        sViewsWithIds.put(R.id.redo, 17);
        sViewsWithIds.put(R.id.clear, 18);
        sViewsWithIds.put(R.id.reset_zoom, 19);
        sViewsWithIds.put(R.id.zoom_mode_button, 20);
        sViewsWithIds.put(R.id.set_background, 21);
        sViewsWithIds.put(R.id.export, 22);
        sViewsWithIds.put(R.id.export_without_bg, 23);
        sViewsWithIds.put(R.id.et_test, 24);
        sViewsWithIds.put(R.id.tv_ok, 25);
        sViewsWithIds.put(R.id.tv_test, 26);
    }

    /**
     * The -1 initializer runs first and is then replaced by 2 in the constructor body; both values
     * are nonzero, so a binding is pending from creation until executeBindings().
     */
    public long mDirtyFlags = -1L;

    public BrushSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array length: one slot past the highest index, 26, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(root, 27, sViewsWithIds));
    }

    private BrushSettingsBinding(DataBindingComponent bindingComponent,
            View root_, Object[] bindings) {
        super(root_, 0, bindingComponent);
        // Views without a field are only type-checked
        RadioButton airBrush = (RadioButton) bindings[10];
        // Slots 3 and 2 may be null when the inflated layout lacks those containers, so they are
        // cast only when present; in Java a cast of null also succeeds in the unguarded lines.
        if (bindings[3] != null) {
            LinearLayout bgColorsContainer = (LinearLayout) (View) bindings[3];
        }
        if (bindings[2] != null) {
            LinearLayout brushColorsContainer = (LinearLayout) (View) bindings[2];
        }
        BrushView brushView = (BrushView) bindings[14];
        RadioGroup brushes = (RadioGroup) bindings[7];
        BrushDrawingView bvBrush = (BrushDrawingView) bindings[4];
        RadioButton calligraphy = (RadioButton) bindings[11];
        Button clear = (Button) bindings[18];
        DrawingView drawingView = (DrawingView) bindings[5];
        RadioButton eraser = (RadioButton) bindings[9];
        EditText etTest = (EditText) bindings[24];
        Button export = (Button) bindings[22];
        Button exportWithoutBg = (Button) bindings[23];
        Guideline guideline = (Guideline) bindings[6];
        RadioButton pen = (RadioButton) bindings[12];
        RadioButton pencil = (RadioButton) bindings[8];
        Button redo = (Button) bindings[17];
        Button resetZoom = (Button) bindings[19];
        Button setBackground = (Button) bindings[21];
        ScrollView settingsScrollview = (ScrollView) bindings[13];
        AppCompatSeekBar sizeSeekBar = (AppCompatSeekBar) bindings[15];
        TextView tvOk = (TextView) bindings[25];
        TextView tvTest = (TextView) bindings[26];
        Button undo = (Button) bindings[16];
        Button zoomModeButton = (Button) bindings[20];
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root_);
        synchronized(this) {
            // Nonzero, so hasPendingBindings() returns true until executeBindings() sets it back to 0.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(@Nullable Object variable) {
        // A non-null argument that is not a StickerSerializer throws ClassCastException; any other
        // value, including null, returns true with nothing stored.
        StickerSerializer sticker = (StickerSerializer) variable;
        return true;
    }
}
