package app.ixrarex

class SaveToPackageCoroutine(private val sheet: SaveToPackageBottomSheet, private val packageId: Int) {
    /**
     * Appends the saved sticker to the end of the package's list. Returns null if the package or
     * DAO is missing.
     */
    suspend operator fun invoke(): Unit? {
        val packageModel = sheet.packageDao?.getPackageById(packageId)
        if (packageModel != null) {
            val stickers = packageModel.stickers.toMutableList()
            stickers.add(sheet.saveData)
            val dao = sheet.packageDao ?: return null
            dao.updateStickers(packageId, stickers)
            return Unit
        }
        return null
    }
}
