/*
 * Runs as a suspending function given a coroutine scope: it reads the draft package's stickers off
 * the main thread and then shows them in a grid of three columns. The stickers list is stored on
 * the fragment and the same list is handed to DraftAdapter, so the adapter and the fragment share
 * one list.
 */
package drafts

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import app.drafts.DraftAdapter
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_draft_fragment.CreatedDraftFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the stickers of the draft package into the fragment and shows them in a grid.
 */
class LoadDraftsFromDatabase(
    private val fragment: CreatedDraftFragment,
    private val lifecycleOwner: CreatedDraftFragment,
    private val activity: Activity,
    private val onEditClick: () -> Unit,
    private val onDeleteClick: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The database read runs on the IO dispatcher; withContext then returns to the caller's
        // context, so the view lines below run there.
        fragment.stickers = withContext(Dispatchers.IO) {
            // A null DAO, a null draft package or null stickers each give an empty list instead of
            // failing.
            fragment.draftDao?.getDraftPackage()?.stickers.orEmpty().toMutableList()
        }
        // The adapter is built after the read, so it gets the freshly loaded list.
        fragment.adapter = DraftAdapter(lifecycleOwner, activity, fragment, fragment.stickers, onEditClick, onDeleteClick)
        fragment.dataBinding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        fragment.dataBinding.recyclerView.adapter = fragment.adapter
    }
}
