/*
 * Holds one drawing color entry by id, plus a mutable selection flag.
 */
package app.sticker.model

data class DrawColorModel (
    val id: Int,
    val idColor: Int,
    var isSelect: Boolean = false
)
