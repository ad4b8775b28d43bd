package app.fenriza

import app.ixrarex.SharePackBottomSheet
import kotlin.jvm.internal.Ref

/**
 * DismissSheetAction — run by [SaveStickersToGalleryAction] once all stickers are saved.
 * Captures [sheetRef] only (set when [SharePackBottomSheet] is created).
 */
class DismissSheetAction(
    private val sheetRef: Ref.ObjectRef<SharePackBottomSheet>,
) : () -> Unit {
    override fun invoke() {
        // If the ref was never filled, this does nothing.
        sheetRef.element?.dismiss()
    }
}
