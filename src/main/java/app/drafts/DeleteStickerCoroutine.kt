/*
 * Removes a sticker from the first stored draft package. Drafts are read from draftDao on the IO
 * dispatcher, the sticker is dropped from the fragment's in-memory list, the package is saved with
 * that list on IO, and the adapter is then refreshed on the caller's thread.
 */
package app.drafts

import app.sticker.model.PackageModel
import app.sticker.model.StickerModel
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_draft_fragment.CreatedDraftFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteStickerFromDraft(
    fragment: CreatedDraftFragment,
    sticker: StickerModel
) {
    val draftPackages = withContext(
        Dispatchers.IO
    ) {
        loadDrafts(fragment)
    }
    // A missing DAO or a null result both come back as an empty list, so nothing is removed from
    // the list or the database.
    if (draftPackages.isEmpty()) return
    
    fragment.stickers.remove(sticker)
    
    val updatedPackage = draftPackages[0].copy(stickers = fragment.stickers)
    withContext(Dispatchers.IO) {
        deleteStickerStep(fragment, updatedPackage)
    }
    fragment.adapter.notifyDataSetChanged()
}

private suspend fun deleteStickerStep(
    fragment: CreatedDraftFragment,
    pkg: PackageModel
) {
    val dao = fragment.draftDao
    if (dao != null) {
        dao.updatePackage(pkg)
    }
}

private suspend fun loadDrafts(fragment: CreatedDraftFragment): List<PackageModel> {
    val dao = fragment.draftDao ?: return emptyList()
    return dao.getDraftPackages() ?: emptyList()
}
