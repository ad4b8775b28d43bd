/*
 * Appends the sheet's pending sticker data to a stored package and writes the new list back,
 * returning Unit on success and null when the package or DAO is missing.
 */
package app.ixrarex

import kotlinx.coroutines.CoroutineScope

class SaveToPackageCoroutine(private val sheet: SaveToPackageBottomSheet, private val packageId: Int) :
    suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val packageModel = sheet.packageDao?.getPackageById(packageId)
        if (packageModel != null) {
            val stickers = packageModel.stickers.toMutableList()
            stickers.add(sheet.saveData)
            val dao = sheet.packageDao ?: return null
            dao.updateStickers(packageId, ArrayList(stickers))
            return Unit
        }
        return null
    }
}
