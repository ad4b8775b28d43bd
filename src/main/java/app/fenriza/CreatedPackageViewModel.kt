/*
 * Holds the package list and adapter shared with the created-package screen, plus sticker URIs and
 * bitmaps that other code collects. Refreshing empties the list at once, reloads non-draft
 * packages off the main thread, then notifies the adapter on the main thread.
 */
package app.fenriza

import android.graphics.Bitmap
import android.net.Uri
import app.base.BaseViewModel
import app.emoji.PackageDao
import app.sticker.model.PackageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreatedPackageViewModel : BaseViewModel() {

    var repository: PackageDao? = null
    lateinit var packages: MutableList<PackageModel>
    lateinit var adapter: PackageAdapter
    val stickers = ArrayList<Uri>()
    val bitmaps = ArrayList<Bitmap>()

    fun refreshAdapterWithNewList() {

        packages.clear()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            // A null repository leaves the list empty instead of failing.
            packages.addAll(withContext(Dispatchers.IO) {
                repository?.getAllPackagesWithoutDraft()?.toMutableList() ?: mutableListOf()
            })
            adapter.notifyDataSetChanged()
        }
    }
}
