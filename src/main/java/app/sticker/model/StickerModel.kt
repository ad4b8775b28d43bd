/*
 * Serializable description of one sticker image, with optional layer and preview data.
 */
package app.sticker.model

import java.io.Serializable

data class StickerModel(
    val url: String,
    val jsonUndoList: String? = null,
    val jsonSticker: String? = null,
    val numberOfLayers: Int = 0,
    val urlPreview: String? = null,
    val colorFilter: Int = -1
):Serializable
