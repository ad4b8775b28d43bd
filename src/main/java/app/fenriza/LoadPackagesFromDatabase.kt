/*
 * Builds the created-package grid when invoked as a suspend function with a scope. It loads
 * non-draft packages on the IO dispatcher into the view model, then sets up a two-column grid with
 * spacing and a PackageAdapter over that same list. Because the list and adapter are stored in the
 * view model, refreshAdapterWithNewList can later refill and notify them in place.
 */
package app.fenriza

import androidx.recyclerview.widget.GridLayoutManager
import app.decoration.GridSpacingItemDecoration
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_package_fragment.CreatedPackageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPackagesFromDatabase(
    private val viewModel: CreatedPackageViewModel,
    private val fragment: CreatedPackageFragment,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onTertiaryAction: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.packages = withContext(Dispatchers.IO) {
            viewModel.repository?.getAllPackagesWithoutDraft()?.toMutableList() ?: mutableListOf()
        }
        // getDimension already returns pixels, and toInt drops the fraction, so 17.6 becomes 17.
        val spacingDp = fragment.resources.getDimension(R.dimen._13sdp)
        val itemSpacingPx = spacingDp.toInt()

        fragment.dataBinding.recyclerView.layoutManager =
            GridLayoutManager(fragment.requireActivity(), 2)

        fragment.dataBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(2, itemSpacingPx)
        )

        // The adapter gets the same list object that the view model later clears and refills.
        viewModel.adapter = PackageAdapter(
            viewModel.packages,
            fragment,
            onPrimaryAction,
            onSecondaryAction,
            onTertiaryAction
        )
        fragment.dataBinding.recyclerView.adapter = viewModel.adapter
    }
}
