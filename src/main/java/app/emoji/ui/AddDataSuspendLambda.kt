/*
 * Fills the shared lists on an EmojiActivity that its screen reads: the category options, text
 * colors, fonts and background colors. Options come from one of two sources. With the remote flag
 * on, they point at the PlacementSlots item lists. Otherwise rows from the activity's emojiDao are
 * sorted into the activity's own icon lists, and the options point at those. Every list is
 * appended to and none is cleared first, so a second run would hold each entry twice. Once the
 * lists are filled, the first option is marked as selected and the adapter is told to redraw.
 */
package app.emoji.ui

import app.datastore.PlacementSlots
import app.sticker.model.DrawColorModel
import app.sticker.model.IconModel
import app.sticker.model.OptionsModel
import app.sticker.model.TextColorModel
import app.sticker.model.TextFontModel
import com.welvora.library.Utils.RemoteConfigHelper
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the activity and is itself a suspend function taking a CoroutineScope, so an instance can
 * be handed to code expecting such a function instead of a written lambda. The scope argument is
 * never read; all the work goes through the activity's fields.
 */
internal class AddDataSuspendLambda internal constructor(private val activity: EmojiActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Makes no return value and throws nothing of its own; any exception from the config lookup or
     * the DAO query passes out of withContext to the caller.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // All list building runs on the main thread, so the attached adapters never read a list
        // while it grows. The selection and adapter refresh below run once withContext returns.
        withContext(Dispatchers.Main) {
            // With the remote flag on, the built-in icon lists are shown instead of the stored emojis
            if(RemoteConfigHelper.getInstance().get_config(activity,"action_show_rewarded")) {
                // Builds fourteen options whose first number runs from 0 to 13 in list order, with
                // the three seasonal categories first. Each option carries a PlacementSlots list,
                // so the activity's own icon lists are left untouched on this path.
                activity.options.add(OptionsModel(0, R.drawable.ic_brow, R.drawable.ic_brow_select, "christmas", activity.getString(R.string.christmas), "christmas", PlacementSlots.christmasItems))
                activity.options.add(OptionsModel(1,R.drawable.ic_brow,R.drawable.ic_brow_select, "newyear", activity.getString(R.string.new_year), "newyear", PlacementSlots.newYearItems))
                activity.options.add(OptionsModel(2, R.drawable.ic_brow, R.drawable.ic_brow_select, "valentine", activity.getString(R.string.valentine), "valentine", PlacementSlots.valentineItems))
                activity.options.add(OptionsModel(3, R.drawable.ic_face, R.drawable.ic_face_select, "face", activity.getString(R.string.face), "face", PlacementSlots.faceItems))
                activity.options.add(OptionsModel(4,R.drawable.ic_eyes,R.drawable.ic_eyes_select, "eyes", activity.getString(R.string.eyes), "eyes", PlacementSlots.eyesItems))
                activity.options.add(OptionsModel(5,R.drawable.ic_brow,R.drawable.ic_brow_select, "brow", activity.getString(R.string.brow), "brow", PlacementSlots.browItems))
                activity.options.add(OptionsModel(6,R.drawable.ic_mouth,R.drawable.ic_mouth_select, "mouth", activity.getString(R.string.mouth), "mouth", PlacementSlots.mouthItems))
                activity.options.add(OptionsModel(7,R.drawable.ic_hand,R.drawable.ic_hand_select, "hand", activity.getString(R.string.hand), "hand", PlacementSlots.handItems))
                activity.options.add(OptionsModel(8,R.drawable.ic_nose,R.drawable.ic_nose_select, "nose", activity.getString(R.string.nose), "nose", PlacementSlots.noseItems))
                activity.options.add(OptionsModel(9,R.drawable.ic_beard,R.drawable.ic_beard_select, "beard", activity.getString(R.string.beard), "beard", PlacementSlots.beardItems))
                activity.options.add(OptionsModel(10, R.drawable.ic_hat, R.drawable.ic_hat_select, "hat", activity.getString(R.string.hat), "hat", PlacementSlots.hatItems))
                activity.options.add(OptionsModel(11, R.drawable.ic_glass, R.drawable.ic_glass_select, "glass", activity.getString(R.string.glass), "glass", PlacementSlots.glassItems))
                activity.options.add(OptionsModel(12, R.drawable.ic_accessory, R.drawable.ic_accessory_select, "accessories", activity.getString(R.string.accessory), "accessories", PlacementSlots.accessoryItems))
                activity.options.add(OptionsModel(13, R.drawable.ic_hair, R.drawable.ic_hair_select, "hair", activity.getString(R.string.hair), "hair", PlacementSlots.hairItems))
            }
            else {
                // The DAO may be missing; the else branch below then builds the same eleven
                // options over the activity's icon lists as they already stand.
                val emojiDao = activity.emojiDao

                if (emojiDao != null) {
                    // A null result skips the sorting loop, but the options below are still added,
                    // each over its current icon list.
                    val emojis = emojiDao.getAllEmojis()
                    if (emojis != null) {
                        // Rows are appended in the order the query returns them, and the position
                        // field is only stored, not used for ordering here. The folder name must
                        // match exactly. For example, a row with folderName "hat" becomes
                        // IconModel(position, path, iShowAds, id) at the end of hatIcons, while a
                        // row named "Hat" or "hats" matches no branch and is silently dropped.
                        for (data in emojis) {
                            when (data.folderName) {
                                "christmas" -> activity.christmasIcons.add(IconModel(data.position,data.path,data.iShowAds,data.id))
                                "newyear" -> activity.newYearIcons.add(IconModel(data.position,data.path,data.iShowAds,data.id))
                                "valentine" -> activity.valentineIcons.add(IconModel(data.position,data.path,data.iShowAds,data.id))
                                "face" -> activity.faceIcons.add(IconModel(data.position,data.path,data.iShowAds,data.id))
                                "eyes" -> activity.eyesIcons.add(IconModel(data.position,data.path,data.iShowAds,data.id))
                                "brow" -> activity.browIcons.add(IconModel(data.position,data.path,data.iShowAds,data.id))
                                "mouth" -> activity.mouthIcons.add(IconModel(data.position,data.path,data.iShowAds,data.id))
                                "hand" -> activity.handIcons.add(IconModel(data.position,data.path,data.iShowAds,data.id))
                                "nose" -> activity.noseIcons.add(IconModel(data.position,data.path,data.iShowAds,data.id))
                                "beard" -> activity.beardIcons.add(IconModel(data.position,data.path,data.iShowAds,data.id))
                                "hat" -> activity.hatIcons.add(IconModel(data.position,data.path,data.iShowAds,data.id))
                                "glass" -> activity.glassIcons.add(IconModel(data.position,data.path,data.iShowAds,data.id))
                                "accessories" -> activity.accessoryIcons.add(IconModel(data.position,data.path,data.iShowAds,data.id))
                                "hair" -> activity.hairIcons.add(IconModel(data.position,data.path,data.iShowAds,data.id))
                            }
                        }
                    }

                    // This path builds eleven options numbered 0 to 10 with no seasonal
                    // categories, so a category's number depends on the flag. "face" is 0 here but
                    // 3 in the remote branch, and code that finds an option by number instead of
                    // by its key string will get a different category depending on the flag.
                    activity.options.add(OptionsModel(0, R.drawable.ic_face, R.drawable.ic_face_select, "face", activity.getString(R.string.face), "face", activity.faceIcons))
                    activity.options.add(OptionsModel(1,R.drawable.ic_eyes,R.drawable.ic_eyes_select, "eyes", activity.getString(R.string.eyes), "eyes", activity.eyesIcons))
                    activity.options.add(OptionsModel(2,R.drawable.ic_brow,R.drawable.ic_brow_select, "brow", activity.getString(R.string.brow), "brow", activity.browIcons))
                    activity.options.add(OptionsModel(3,R.drawable.ic_mouth,R.drawable.ic_mouth_select, "mouth", activity.getString(R.string.mouth), "mouth", activity.mouthIcons))
                    activity.options.add(OptionsModel(4,R.drawable.ic_hand,R.drawable.ic_hand_select, "hand", activity.getString(R.string.hand), "hand", activity.handIcons))
                    activity.options.add(OptionsModel(5,R.drawable.ic_nose,R.drawable.ic_nose_select, "nose", activity.getString(R.string.nose), "nose", activity.noseIcons))
                    activity.options.add(OptionsModel(6,R.drawable.ic_beard,R.drawable.ic_beard_select, "beard", activity.getString(R.string.beard), "beard", activity.beardIcons))
                    activity.options.add(OptionsModel(7, R.drawable.ic_hat, R.drawable.ic_hat_select, "hat", activity.getString(R.string.hat), "hat", activity.hatIcons))
                    activity.options.add(OptionsModel(8, R.drawable.ic_glass, R.drawable.ic_glass_select, "glass", activity.getString(R.string.glass), "glass", activity.glassIcons))
                    activity.options.add(OptionsModel(9, R.drawable.ic_accessory, R.drawable.ic_accessory_select, "accessories", activity.getString(R.string.accessory), "accessories", activity.accessoryIcons))
                    activity.options.add(OptionsModel(10, R.drawable.ic_hair, R.drawable.ic_hair_select, "hair", activity.getString(R.string.hair), "hair", activity.hairIcons))
                } else {
                    // Matches the eleven options built in the DAO branch, number for number, so
                    // the tab layout is the same whether or not the DAO exists. Only the contents
                    // of the icon lists can differ.
                    activity.options.add(OptionsModel(0, R.drawable.ic_face, R.drawable.ic_face_select, "face", activity.getString(R.string.face), "face", activity.faceIcons))
                    activity.options.add(OptionsModel(1,R.drawable.ic_eyes,R.drawable.ic_eyes_select, "eyes", activity.getString(R.string.eyes), "eyes", activity.eyesIcons))
                    activity.options.add(OptionsModel(2,R.drawable.ic_brow,R.drawable.ic_brow_select, "brow", activity.getString(R.string.brow), "brow", activity.browIcons))
                    activity.options.add(OptionsModel(3,R.drawable.ic_mouth,R.drawable.ic_mouth_select, "mouth", activity.getString(R.string.mouth), "mouth", activity.mouthIcons))
                    activity.options.add(OptionsModel(4,R.drawable.ic_hand,R.drawable.ic_hand_select, "hand", activity.getString(R.string.hand), "hand", activity.handIcons))
                    activity.options.add(OptionsModel(5,R.drawable.ic_nose,R.drawable.ic_nose_select, "nose", activity.getString(R.string.nose), "nose", activity.noseIcons))
                    activity.options.add(OptionsModel(6,R.drawable.ic_beard,R.drawable.ic_beard_select, "beard", activity.getString(R.string.beard), "beard", activity.beardIcons))
                    activity.options.add(OptionsModel(7, R.drawable.ic_hat, R.drawable.ic_hat_select, "hat", activity.getString(R.string.hat), "hat", activity.hatIcons))
                    activity.options.add(OptionsModel(8, R.drawable.ic_glass, R.drawable.ic_glass_select, "glass", activity.getString(R.string.glass), "glass", activity.glassIcons))
                    activity.options.add(OptionsModel(9, R.drawable.ic_accessory, R.drawable.ic_accessory_select, "accessories", activity.getString(R.string.accessory), "accessories", activity.accessoryIcons))
                    activity.options.add(OptionsModel(10, R.drawable.ic_hair, R.drawable.ic_hair_select, "hair", activity.getString(R.string.hair), "hair", activity.hairIcons))
                }
            }

            // Seven entries numbered 0 to 6, each pairing two color resources. The first color of
            // each pair is the same as the background color at the same index in colorBackgrounds
            // below, for example index 2 uses color_155EEF in both lists. Keep the two lists in
            // the same order when adding or removing a color.
            activity.textColors.add(TextColorModel(0,com.welvora.mylibrary.R.color.white,R.color.color_101828))
            activity.textColors.add(TextColorModel(1,R.color.color_0C111D,R.color.color_D0D5DD))
            activity.textColors.add(TextColorModel(2,R.color.color_155EEF,R.color.color_B2CCFF))
            activity.textColors.add(TextColorModel(3,R.color.color_DC6803,R.color.color_FEDF89))
            activity.textColors.add(TextColorModel(4,R.color.color_D92D20,R.color.color_FECDCA))
            activity.textColors.add(TextColorModel(5,R.color.color_039855,R.color.color_A6F4C5))
            activity.textColors.add(TextColorModel(6,R.color.color_6938EF,R.color.color_D9D6FE))

            // Seven fonts numbered 0 to 6; each number equals the entry's index in textFonts, so a
            // font can be found either by its number or by its position.
            activity.textFonts.add(TextFontModel(0,R.font.gilroy_semibold))
            activity.textFonts.add(TextFontModel(1,R.font.gfs_didot_regular))
            activity.textFonts.add(TextFontModel(2,R.font.gwendolyn_regular))
            activity.textFonts.add(TextFontModel(3,R.font.impact_regular))
            activity.textFonts.add(TextFontModel(4,R.font.hanalei_fill_regular))
            activity.textFonts.add(TextFontModel(5,R.font.irishgrover_regular))
            activity.textFonts.add(TextFontModel(6,R.font.philosopher_bold))

            // Same seven colors, in the same order, as the first color of each textColors entry,
            // starting with white from the library's resources.
            activity.colorBackgrounds.add(DrawColorModel(0,com.welvora.mylibrary.R.color.white))
            activity.colorBackgrounds.add(DrawColorModel(1,R.color.color_0C111D))
            activity.colorBackgrounds.add(DrawColorModel(2,R.color.color_155EEF))
            activity.colorBackgrounds.add(DrawColorModel(3,R.color.color_DC6803))
            activity.colorBackgrounds.add(DrawColorModel(4,R.color.color_D92D20))
            activity.colorBackgrounds.add(DrawColorModel(5,R.color.color_039855))
            activity.colorBackgrounds.add(DrawColorModel(6,R.color.color_6938EF))
        }
        // Index 0 always exists here because either branch adds at least eleven options. Which
        // category opens first depends on the flag: "christmas" when it is on, "face" when it is
        // off. Only this option's flag is set; no other option's isSelectPage is cleared here.
        activity.options[0].isSelectPage = true
        // With no adapter attached yet, nothing is redrawn, but the lists stay filled for whatever
        // adapter is attached later. notifyDataSetChanged rebinds every item, because the whole
        // options list was just built.
        activity.adapter?.notifyDataSetChanged()
    }
}
