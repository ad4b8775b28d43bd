/*
 * Option page with selected and unselected images, names, type, icons, and mutable selection and
 * click count.
 */
package app.sticker.model

data class OptionsModel(
    val id: Int,
    val photoOptionsUnSelect: Int,
    val photoOptionsSelect: Int,
    val nameEvent: String,
    val nameOptions: String,
    val type: String,
    val listIcon: List<IconModel>,
    var isSelectPage: Boolean = false,
    var countClickAdsItem: Int = 0
)
