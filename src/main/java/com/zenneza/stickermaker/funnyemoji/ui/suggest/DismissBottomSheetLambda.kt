/*
 * Function object that dismisses the held bottom sheet when invoked; a null sheet is ignored.
 */
package com.zenneza.stickermaker.funnyemoji.ui.suggest

import app.ixrarex.SharePackBottomSheet

class DismissBottomSheetLambda(
    private val bottomSheet: SharePackBottomSheet?
) : () -> Unit {
    override fun invoke() {
        bottomSheet?.dismiss()
    }
}
