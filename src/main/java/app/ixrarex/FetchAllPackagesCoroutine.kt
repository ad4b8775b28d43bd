package app.ixrarex

import app.sticker.model.PackageAdapterItem
import kotlinx.coroutines.CoroutineScope

/**
 * The packages the sheet offers: every package in the create flow, otherwise all but the draft.
 */
class FetchAllPackagesCoroutine(private val sheet: SaveToPackageBottomSheet) :
    suspend (CoroutineScope) -> List<PackageAdapterItem> {
    override suspend fun invoke(scope: CoroutineScope): List<PackageAdapterItem> {
        val packages = if (sheet.isCreateFlow) sheet.packageDao?.getAllPackages() else sheet.packageDao?.getAllPackagesWithoutDraft()
        return packages.orEmpty().map { PackageAdapterItem(it) }
    }
}
