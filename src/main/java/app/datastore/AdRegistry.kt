/*
 * Holds a shared, replaceable list of sticker packs. findByName returns the first pack whose title
 * equals name, or null if none matches.
 */
package app.datastore

import app.sticker.model.StickerPackInfo

object AdRegistry {
    var registry = mutableListOf<StickerPackInfo>()

    fun findByName(name: String?): StickerPackInfo? {
        return registry.find { it.title == name }
    }
}
