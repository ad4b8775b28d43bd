package app.sticker.model

/**
 * select comes last and defaults to false, so callers pass name, code and photo in order.
 */
data class LanguageModel(
    val name: String,
    val code: String,
    val photo: Int,
    var select: Boolean = false
)
