package app.fenriza

import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_package_fragment.CreatedPackageFragment

/**
 * ClearViewModelAction
 *
 * Calls refreshAdapterWithNewList() on the fragment's view model.
 *
 * Single field: fragment (CreatedPackageFragment).
 */
class ClearViewModelAction(
    private val fragment: CreatedPackageFragment
) : () -> Unit {
    /**
     * Handed to NewPackageBottomSheet as its callback, so the sheet decides when the package list
     * is refreshed.
     */
    override fun invoke() {
        fragment.viewModel.refreshAdapterWithNewList()
    }
}
