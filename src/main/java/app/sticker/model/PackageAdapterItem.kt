/*
 * Pairs a PackageModel with a mutable isSelected flag, which defaults to false.
 */
package app.sticker.model

data class PackageAdapterItem(
    val packageModel: PackageModel,
    var isSelected: Boolean = false
){
}
