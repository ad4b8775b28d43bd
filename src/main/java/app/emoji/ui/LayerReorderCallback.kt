/*
 * Lets layer rows be dragged up or down and swiped sideways. A drag swaps the matching stickers in
 * the sticker view's list, refreshes and redraws that view, then moves the row in the adapter.
 */
package app.emoji.ui

import android.util.Log
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class LayerReorderCallback(private val adapter: LayerListAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val oldPos: Int = viewHolder.adapterPosition
        val newPos: Int = target.adapterPosition

        val myStickerView = adapter.getStickerView().stickers
        // Both positions must index the sticker list, or only the row moves; e.g. dragging row 0
        // onto row 1 with three stickers swaps stickers 0 and 1.
        if (myStickerView.size > oldPos && myStickerView.size > newPos) {
            Collections.swap(myStickerView, oldPos, newPos)
            adapter.getStickerView().refreshStickers()

            Log.d("showSwapLayer", "oldPos= $oldPos, newPos= $newPos")

            adapter.getStickerView().invalidate()
        }
        adapter.notifyItemMoved(oldPos, newPos)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        // A swipe removes nothing; the row is rebound in place.
        adapter.notifyItemChanged(viewHolder.adapterPosition)
    }


}
