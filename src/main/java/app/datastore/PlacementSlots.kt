package app.datastore

/**
 * Each slots array is a separate mutable array that starts as 0, 1, 2. The item lists below start
 * empty and live for the whole process.
 */
object PlacementSlots {
    val slotsA = intArrayOf(0, 1, 2)
    val slotsB = intArrayOf(0, 1, 2)
    val slotsC = intArrayOf(0, 1, 2)
    val slotsD = intArrayOf(0, 1, 2)
    val slotsE = intArrayOf(0, 1, 2)
    val slotsF = intArrayOf(0, 1, 2)
    val slotsG = intArrayOf(0, 1, 2)
    val slotsH = intArrayOf(0, 1, 2)
    val slotsI = intArrayOf(0, 1, 2)
    val slotsJ = intArrayOf(0, 1, 2)
    val slotsK = intArrayOf(0, 1, 2)
    val slotsL = intArrayOf(0, 1, 2)
    val slotsM = intArrayOf(0, 1, 2)
    val slotsN = intArrayOf(0, 1, 2)

    val itemsO = arrayListOf<Any?>()
    val itemsP = arrayListOf<Any?>()
    val itemsQ = arrayListOf<Any?>()
    val itemsR = arrayListOf<Any?>()
    val itemsS = arrayListOf<Any?>()
    val itemsT = arrayListOf<Any?>()
    val itemsU = arrayListOf<Any?>()
    val itemsV = arrayListOf<Any?>()
    val itemsW = arrayListOf<Any?>()
    val itemsX = arrayListOf<Any?>()
    val itemsY = arrayListOf<Any?>()
    val itemsZ = arrayListOf<Any?>()
    val itemsUpperA = arrayListOf<Any?>()
    val itemsUpperB = arrayListOf<Any?>()
}
