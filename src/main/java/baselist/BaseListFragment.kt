package baselist

import androidx.databinding.ViewDataBinding
import app.base.BaseFragment
import app.base.BaseViewModel
import app.whatsapp.StickerPackRegistry
import app.whatsapp.WhatsAppStickerPack
import stickerpack.showInvalidActionDialog

/**
 * A fragment listing sticker packs, which can hand a pack to WhatsApp.
 */
abstract class BaseListFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {

    /**
     * Tells the user the pack cannot be added, for example when it has fewer than 3 stickers.
     */
    fun showErrorDialog() = showInvalidActionDialog(requireActivity())

    /**
     * Asks WhatsApp to add the registered pack, for request code 200.
     */
    fun addToWhatsapp(pack: WhatsAppStickerPack) {
        startActivityForResult(StickerPackRegistry.enableIntent(requireActivity(), pack), 200)
    }
}
