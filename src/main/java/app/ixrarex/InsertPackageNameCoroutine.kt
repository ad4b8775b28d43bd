/*
 * A suspend lambda that inserts the package name as a new PackageModel through the sheet's DAO,
 * which it reads once into a local.
 */
package app.ixrarex

import app.sticker.model.PackageModel
import kotlinx.coroutines.CoroutineScope

class InsertPackageNameCoroutine(
    private val sheet: NewPackageBottomSheet,
    private val packageName: String
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val packageDao = sheet.packageDao
        if (packageDao != null) {
            val packageModel = PackageModel(packageName)
            packageDao.insertPackage(packageModel)
            return Unit
        }
        // Null tells the caller that no DAO was set and nothing was stored.
        return null
    }
}
