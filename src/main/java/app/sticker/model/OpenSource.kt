package app.sticker.model

/**
 * Where a sticker or a pack was opened from. The detail screen and the sticker dialog branch on
 * it, some of them by ordinal, so the order stays: a suggested pack, one of the user's own
 * packages, a sticker just created or edited.
 */
enum class OpenSource {
    SUGGEST,
    FROM_MY_PACKAGE,
    CREATE
}
