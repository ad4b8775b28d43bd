/*
 * Feeds every string from the activity's undo list flow into JsonStateCollector.
 */
package com.zenneza.stickermaker.funnyemoji.ui.emoji

class EmojiBindCollector(private val activity: EmojiActivity) {

    suspend fun bind() {
        activity.dataStore.undoListFlow.collect(JsonStateCollector(activity))
    }
}
