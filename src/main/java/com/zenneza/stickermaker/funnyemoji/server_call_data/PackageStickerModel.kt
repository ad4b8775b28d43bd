/*
 * Mutable holder for a package's title, URLs and author.
 */
package com.zenneza.stickermaker.funnyemoji.server_call_data

data class PackageStickerModel(
    var title: String,
    var icon_url: String,
    var sticker_url: String,
    var author_name: String
)
