/*
 * Holds app-wide category data in one singleton: fourteen slot index arrays, each starting as 0,
 * 1, 2, and fourteen IconModel lists that start empty.
 */
package app.datastore

import app.sticker.model.IconModel

object PlacementSlots {
    /**
     * Each val fixes the array reference, but callers can still overwrite its elements, and every
     * caller shares the change.
     */
    val christmasSlots = intArrayOf(0, 1, 2)
    val newyearSlots = intArrayOf(0, 1, 2)
    val valentineSlots = intArrayOf(0, 1, 2)
    val faceSlots = intArrayOf(0, 1, 2)
    val eyesSlots = intArrayOf(0, 1, 2)
    val browSlots = intArrayOf(0, 1, 2)
    val mouthSlots = intArrayOf(0, 1, 2)
    val handSlots = intArrayOf(0, 1, 2)
    val noseSlots = intArrayOf(0, 1, 2)
    val beardSlots = intArrayOf(0, 1, 2)
    val hatSlots = intArrayOf(0, 1, 2)
    val glassSlots = intArrayOf(0, 1, 2)
    val accessoriesSlots = intArrayOf(0, 1, 2)
    val hairSlots = intArrayOf(0, 1, 2)

    /**
     * The lists start empty. Because they live in an object, anything added stays for the life of
     * the process and is seen by every caller.
     */
    val christmasItems = arrayListOf<IconModel>()
    val newYearItems = arrayListOf<IconModel>()
    val valentineItems = arrayListOf<IconModel>()
    val faceItems = arrayListOf<IconModel>()
    val eyesItems = arrayListOf<IconModel>()
    val browItems = arrayListOf<IconModel>()
    val mouthItems = arrayListOf<IconModel>()
    val handItems = arrayListOf<IconModel>()
    val noseItems = arrayListOf<IconModel>()
    val beardItems = arrayListOf<IconModel>()
    val hatItems = arrayListOf<IconModel>()
    val glassItems = arrayListOf<IconModel>()
    val accessoryItems = arrayListOf<IconModel>()
    val hairItems = arrayListOf<IconModel>()
}
