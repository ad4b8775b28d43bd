/*
 * Loads the package list for a save-to-package sheet: it reads packages off the main thread,
 * stores them on the sheet, copies them into the sheet's adapter and then resizes the sheet's
 * list.
 */
package app.ixrarex

import app.sticker.model.PackageAdapterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadPackagesLambda(private val sheet: SaveToPackageBottomSheet) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch {
            sheet.packages = withContext(Dispatchers.IO) {

                // In the create flow every package is listed, otherwise drafts are left out; with
                // no DAO the list is empty.
                val items: MutableList<PackageAdapterItem> = (if (!sheet.isCreateFlow) {
                    sheet.packageDao?.getAllPackagesWithoutDraft()?.map { PackageAdapterItem(it) }
                } else {
                    sheet.packageDao?.getAllPackages()?.map { PackageAdapterItem(it) }
                } ?: emptyList()).toMutableList()

                items

            }

            sheet.packageAdapter?.apply {
                items.clear()
                items.addAll(sheet.packages)
                notifyDataSetChanged()
            }

            sheet.updateRecyclerHeight()
        }
    }

}
