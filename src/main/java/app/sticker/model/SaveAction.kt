package app.sticker.model

/**
 * What saving a sticker does: add it to packages, replace the draft being edited, or keep a new
 * creation. Passed between screens in a Bundle.
 */
enum class SaveAction {
    SAVE_TO_PACKAGE,
    EDIT_DRAFT,
    CREATE
}
