/*
 * Content of one intro step: step image, photo, title and text.
 */
package app.sticker.model

data class IntroModel(
    val imgStep: Int,
    val photo: Int,
    val title: String,
    val content: String
)
