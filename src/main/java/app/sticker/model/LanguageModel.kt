package app.sticker.model

/**
 * photo follows the defaulted select, so callers that omit select must pass photo by name.
 */
data class LanguageModel(
    val name: String,
    val code: String,
    var select: Boolean = false,
    val photo: Int
)
