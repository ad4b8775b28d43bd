/*
 * Fills fourteen caller-supplied icon lists, one for each asset folder, by walking each folder
 * through ImageUtils.loadFolderIcons and turning each reported file into an IconModel. Each block
 * pairs a folder name with its own PlacementSlots set, its own target list, and a fixed integer
 * from 0 to 13 that follows the order of the blocks. The boolean argument of each IconModel is
 * decided per folder id: false when the id is in that folder's slot set, true otherwise. The lists
 * are only appended to, so the caller owns clearing them.
 */
package app.braterel

import android.content.Context
import app.datastore.PlacementSlots
import app.sticker.model.IconModel

/**
 * The lists are changed in place and never cleared here, so calling this twice with the same lists
 * appends every icon a second time. Nothing is returned, so callers read the lists once the call
 * finishes.
 */
suspend fun getDataIcon(
    context: Context,
    christmasIcons: MutableList<IconModel>,
    newyearIcons: MutableList<IconModel>,
    valentineIcons: MutableList<IconModel>,
    faceIcons: MutableList<IconModel>,
    eyesIcons: MutableList<IconModel>,
    browIcons: MutableList<IconModel>,
    mouthIcons: MutableList<IconModel>,
    handIcons: MutableList<IconModel>,
    noseIcons: MutableList<IconModel>,
    beardIcons: MutableList<IconModel>,
    hatIcons: MutableList<IconModel>,
    glassIcons: MutableList<IconModel>,
    accessoriesIcons: MutableList<IconModel>,
    hairIcons: MutableList<IconModel>,
) {
    ImageUtils.loadFolderIcons(context, "christmas") { folderId, folderName, nameIcon ->
        if (PlacementSlots.christmasSlots.contains(folderId)) {
            // The id is in christmasSlots, so the flag is false. The trailing 0 tags every icon
            // from this folder.
            christmasIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", false, 0
                )
            )
        } else {
            // Any id outside the slot set gets true, so an empty christmasSlots would mark every
            // christmas icon true.
            christmasIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", true, 0
                )
            )
        }
    }

    // Same pattern as above. Between blocks only the folder name, the slot set, the target list
    // and the tag change; here the tag is 1.
    ImageUtils.loadFolderIcons(context, "newyear") { folderId, folderName, nameIcon ->
        if (PlacementSlots.newyearSlots.contains(folderId)) {
            newyearIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", false, 1
                )
            )
        } else {
            // Ids missing from newyearSlots get true, as in the christmas block.
            newyearIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", true, 1
                )
            )
        }
    }

    // Valentine icons carry tag 2, the last of the three seasonal folders.
    ImageUtils.loadFolderIcons(context, "valentine") { folderId, folderName, nameIcon ->
        if (PlacementSlots.valentineSlots.contains(folderId)) {
            valentineIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", false, 2
                )
            )
        } else {
            // Flag true because the id is absent from valentineSlots.
            valentineIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", true, 2
                )
            )
        }
    }

    // faces
    ImageUtils.loadFolderIcons(context, "face") { folderId, folderName, nameIcon ->
        if (PlacementSlots.faceSlots.contains(folderId)) {
            // The face icons start the part tags: face 3, eyes 4, brow 5, mouth 6, hand 7, nose 8,
            // beard 9, hat 10, glass 11, accessories 12, hair 13.
            faceIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", false, 3
                )
            )
        } else {
            faceIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", true, 3
                )
            )
        }
    }

    // eyes
    ImageUtils.loadFolderIcons(context, "eyes") { folderId, folderName, nameIcon ->
        if (PlacementSlots.eyesSlots.contains(folderId)) {
            // Tag 4 and eyesSlots decide every eyes entry.
            eyesIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", false, 4
                )
            )
        } else {
            eyesIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", true, 4
                )
            )
        }
    }

    // brow
    ImageUtils.loadFolderIcons(context, "brow") { folderId, folderName, nameIcon ->
        if (PlacementSlots.browSlots.contains(folderId)) {
            // Brow entries are checked against browSlots, not against any other folder's set.
            browIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", false, 5
                )
            )
        } else {
            browIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", true, 5
                )
            )
        }
    }

    // mouth
    ImageUtils.loadFolderIcons(context, "mouth") { folderId, folderName, nameIcon ->
        if (PlacementSlots.mouthSlots.contains(folderId)) {
            // Tag 6. The URI still comes from the folderName passed to the callback, not from the
            // literal "mouth".
            mouthIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", false, 6
                )
            )
        } else {
            mouthIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", true, 6
                )
            )
        }
    }

    // hand
    ImageUtils.loadFolderIcons(context, "hand") { folderId, folderName, nameIcon ->
        if (PlacementSlots.handSlots.contains(folderId)) {
            // Hand ids found in handSlots get false.
            handIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", false, 7
                )
            )
        } else {
            handIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", true, 7
                )
            )
        }
    }

    /// nose
    ImageUtils.loadFolderIcons(context, "nose") { folderId, folderName, nameIcon ->
        if (PlacementSlots.noseSlots.contains(folderId)) {
            // Tag 8 marks nose icons.
            noseIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", false, 8
                )
            )
        } else {
            noseIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", true, 8
                )
            )
        }
    }

    // beard
    ImageUtils.loadFolderIcons(context, "beard") { folderId, folderName, nameIcon ->
        if (PlacementSlots.beardSlots.contains(folderId)) {
            // Beard entries use tag 9.
            beardIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", false, 9
                )
            )
        } else {
            beardIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", true, 9
                )
            )
        }
    }

    // hat
    ImageUtils.loadFolderIcons(context, "hat") { folderId, folderName, nameIcon ->
        if (PlacementSlots.hatSlots.contains(folderId)) {
            // Hat ids in hatSlots get false and tag 10.
            hatIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", false, 10
                )
            )
        } else {
            hatIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", true, 10
                )
            )
        }
    }

    // Glass icons use glassSlots and tag 11. Each tag appears in exactly one block, so the tag
    // alone tells which list an icon was put in.
    ImageUtils.loadFolderIcons(context, "glass") { folderId, folderName, nameIcon ->
        if (PlacementSlots.glassSlots.contains(folderId)) {
            glassIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", false, 11
                )
            )
        } else {
            glassIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", true, 11
                )
            )
        }
    }

    ImageUtils.loadFolderIcons(context, "accessories") { folderId, folderName, nameIcon ->
        if (PlacementSlots.accessoriesSlots.contains(folderId)) {
            // Accessories get tag 12.
            accessoriesIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", false, 12
                )
            )
        } else {
            accessoriesIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", true, 12
                )
            )
        }
    }

    // Hair is the last block and uses tag 13, the highest tag here.
    ImageUtils.loadFolderIcons(context, "hair") { folderId, folderName, nameIcon ->
        if (PlacementSlots.hairSlots.contains(folderId)) {
            hairIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", false, 13
                )
            )
        } else {
            // Ids outside hairSlots get true, matching every other block.
            hairIcons.add(
                IconModel(
                    folderId, "file:///android_asset/${folderName}/${nameIcon}", true, 13
                )
            )
        }
    }
}
