/*
 * Application class that, at process start, builds the shared scheduler, database and view-model
 * factory, stores a one-time random identifier, and then on a background coroutine loads the icon
 * sets for every sticker category and clears stale category emojis once the calendar day has
 * advanced. The category list from addListOption supplies the type names that key the database
 * searches in that cleanup. Activities receive the factory and scheduler through requestInject,
 * which relies on onCreate having run first. The isStartApp flag, set at the end of the setup in
 * onCreate, makes onActivityCreated send a fresh process to SplashActivity before any other
 * screen.
 */
package com.zenneza.stickermaker.funnyemoji

import ads.AdsApplication
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.braterel.getDataIcon
import app.base.BaseActivity
import app.base.ViewModelFactory
import com.welvora.library.ads.admob.Admob
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import com.zenneza.stickermaker.funnyemoji.ui.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.sticker.model.OptionsModel
import app.schedule.Schedule
import schedulers.DefaultScheduler
import app.datastore.PlacementSlots
import app.datastore.putPreference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

class App : AdsApplication() {
    /**
     * True from start-up until the first activity that passes the splash check is created; read
     * only in onActivityCreated.
     */
    var isStartApp = false

    private var appDatabase: AppDatabase? = null
    private lateinit var factory: ViewModelFactory
    private lateinit var scheduler: Schedule

    /**
     * Builds the fourteen sticker categories with ids 0 through 13, each pairing normal and
     * selected icons, a display label from resources, a type string and its PlacementSlots list.
     * The type string is what the cleanup in onCreate passes to searchEmojis, so renaming one
     * changes which stored emojis that category matches; the three seasonal entries reuse the brow
     * icons.
     */
    private fun addListOption(): MutableList<OptionsModel> {
        val defaultList: MutableList<OptionsModel> = ArrayList()

        defaultList.add(
            OptionsModel(
                0, R.drawable.ic_brow,
                R.drawable.ic_brow_select,
                "christmas", getString(R.string.christmas), "christmas", PlacementSlots.christmasItems
            )
        )
        defaultList.add(
            OptionsModel(
                1, R.drawable.ic_brow,
                R.drawable.ic_brow_select,
                "newyear", getString(R.string.new_year), "newyear", PlacementSlots.newYearItems
            )
        )
        defaultList.add(
            OptionsModel(
                2, R.drawable.ic_brow,
                R.drawable.ic_brow_select,
                "valentine", getString(R.string.valentine), "valentine", PlacementSlots.valentineItems
            )
        )
        defaultList.add(
            OptionsModel(
                3, R.drawable.ic_face,
                R.drawable.ic_face_select,
                "face", getString(R.string.face), "face", PlacementSlots.faceItems
            )
        )

        defaultList.add(
            OptionsModel(
                4, R.drawable.ic_eyes,
                R.drawable.ic_eyes_select,
                "eyes", getString(R.string.eyes), "eyes", PlacementSlots.eyesItems
            )
        )
        defaultList.add(
            OptionsModel(
                5, R.drawable.ic_brow,
                R.drawable.ic_brow_select,
                "brow", getString(R.string.brow), "brow", PlacementSlots.browItems
            )
        )

        defaultList.add(
            OptionsModel(
                6, R.drawable.ic_mouth,
                R.drawable.ic_mouth_select,
                "mouth", getString(R.string.mouth), "mouth", PlacementSlots.mouthItems
            )
        )
        defaultList.add(
            OptionsModel(
                7, R.drawable.ic_hand,
                R.drawable.ic_hand_select,
                "hand", getString(R.string.hand), "hand", PlacementSlots.handItems
            )
        )
        defaultList.add(
            OptionsModel(
                8, R.drawable.ic_nose,
                R.drawable.ic_nose_select,
                "nose", getString(R.string.nose), "nose", PlacementSlots.noseItems
            )
        )
        defaultList.add(
            OptionsModel(
                9, R.drawable.ic_beard,
                R.drawable.ic_beard_select,
                "beard", getString(R.string.beard), "beard", PlacementSlots.beardItems
            )
        )
        defaultList.add(
            OptionsModel(
                10, R.drawable.ic_hat,
                R.drawable.ic_hat_select,
                "hat", getString(R.string.hat), "hat", PlacementSlots.hatItems
            )
        )
        defaultList.add(
            OptionsModel(
                11, R.drawable.ic_glass,
                R.drawable.ic_glass_select,
                "glass", getString(R.string.glass), "glass", PlacementSlots.glassItems
            )
        )
        defaultList.add(
            OptionsModel(
                12, R.drawable.ic_accessory,
                R.drawable.ic_accessory_select,
                "accessories", getString(R.string.accessory), "accessories", PlacementSlots.accessoryItems
            )
        )
        defaultList.add(
            OptionsModel(
                13, R.drawable.ic_hair,
                R.drawable.ic_hair_select,
                "hair", getString(R.string.hair), "hair", PlacementSlots.hairItems
            )
        )


        return defaultList
    }

    override fun onCreate() {
        super.onCreate()
        Admob.getInstance().setTokenEventAdjust("YOUR_ADJUST_EVENT_TOKEN")
        scheduler = DefaultScheduler()
        appDatabase = AppDatabase.AppDatabaseProvider.getDatabase(this)
        factory = ViewModelFactory(scheduler)
        // The identifier is generated only when the key is absent from this preferences file, so
        // later launches keep the first value; a value of any type stored under that key counts as
        // present.
        val spRandomIdentifier = getSharedPreferences("APP_BUNDLE_NAME", MODE_PRIVATE)
        val idRandomIdentifierForWSticker = spRandomIdentifier.all["RANDOM_IDENTIFIER_FOR_WHATSAPP_STICKER"]
        if (idRandomIdentifierForWSticker == null) {
            val id = UUID.randomUUID().toString()
            putPreference(this, "RANDOM_IDENTIFIER_FOR_WHATSAPP_STICKER", id)
        }
        isStartApp = true
        // Runs off the main thread so icon loading and database queries do not block start-up;
        // onCreate returns before this work finishes, so screens may open before the cleanup is
        // done.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                getDataIcon(
                    this@App,
                    PlacementSlots.christmasItems,
                    PlacementSlots.newYearItems,
                    PlacementSlots.valentineItems,
                    PlacementSlots.faceItems,
                    PlacementSlots.eyesItems,
                    PlacementSlots.browItems,
                    PlacementSlots.mouthItems,
                    PlacementSlots.handItems,
                    PlacementSlots.noseItems,
                    PlacementSlots.beardItems,
                    PlacementSlots.hatItems,
                    PlacementSlots.glassItems,
                    PlacementSlots.accessoryItems,
                    PlacementSlots.hairItems
                )
            }

            var dayOfMonth: Int
            var month: Int
            var year: Int
            // When no reward date has been stored, today's date in the same pattern is used, which
            // parses back to today and so makes isNextDay false on that launch.
            val memberDate =
                getSharedPreferences("MY_PRE", MODE_PRIVATE).getString(
                    "date_use_reward",
                    SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                        Calendar.getInstance().time
                    )
                )

            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

            // A stored string that does not match the dd/MM/yyyy pattern makes parse throw
            // ParseException, ending this coroutine before the cleanup loop.
            val usingDay: Date? = dateFormat.parse(memberDate)
            val nowDay = Calendar.getInstance().time

            val calendarUsedDay = Calendar.getInstance()
            if (usingDay != null) {
                calendarUsedDay.time = usingDay
                // Extract year, month, and day from the stored reward date
                dayOfMonth = calendarUsedDay.get(Calendar.DAY_OF_MONTH)
                month = calendarUsedDay.get(Calendar.MONTH)
                year = calendarUsedDay.get(Calendar.YEAR)
            } else {
                dayOfMonth = 27
                month = 8
                year = 2024
            }

            calendarUsedDay.time = nowDay
            val nDay = calendarUsedDay.get(Calendar.DAY_OF_MONTH)
            val nMonth = calendarUsedDay.get(Calendar.MONTH)
            val nYear = calendarUsedDay.get(Calendar.YEAR)
            // Compares year, then month, then day, so any later calendar date counts; for example
            // a stored day 5 and today day 6 in the same month and year gives true, while a later
            // time on the same day gives false.
            val isNextDay = when {
                nYear > year -> true
                (nYear == year && nMonth > month) -> true
                (nYear == year && nMonth == month && nDay > dayOfMonth) -> true
                else -> false
            }

            val listOption = addListOption()
            for (item in listOption) {
                val nameFolder = item.type
                val tagDao2 = AppDatabase.AppDatabaseProvider.getDatabase(this@App)?.getTagDao()
                var listObject = tagDao2?.searchEmojis(nameFolder)

                // Counts stored emojis whose iShowAds is false; deletion runs only when that count
                // equals the list size. An empty result also satisfies 0 == 0, but then there is
                // nothing to delete.
                var countCheckShowAds = 0

                if (listObject != null) {
                    for (i in listObject) {
                        if (!i.iShowAds) {
                            countCheckShowAds++
                        }
                    }
                    // Once a new day has started, drop the stored emojis of a category none of which is ad-locked
                    if (countCheckShowAds == listObject.size && isNextDay) {
                        for (i in listObject) {
                            AppDatabase.AppDatabaseProvider.getDatabase(this@App)?.getTagDao()?.deleteByName(i.path)
                        }
                    }
                }
            }

        }
    }


    /**
     * Hands the shared factory and scheduler to an activity; both are lateinit, so calling this
     * before onCreate has assigned them throws UninitializedPropertyAccessException.
     */
    fun requestInject(activity: BaseActivity<*, *>) {
        activity.inject(factory, scheduler)
    }

    /**
     * For a fresh process whose first created activity is not SplashActivity, starts the splash,
     * finishes every activity in the task and returns without clearing the flag, so the splash's
     * own creation then clears it. Once the flag is cleared, later activities open normally.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (isStartApp && activity.javaClass.name != SplashActivity::class.java.name) {
            activity.startActivity(Intent(activity, SplashActivity::class.java))
            activity.finishAffinity()
            return
        }
        isStartApp = false
    }

    override fun getFacebookID(): String {
        return ""
    }

    /**
     * The Adjust token is read from string resources.
     */
    override fun getAppTokenAdjust(): String {
        return getString(R.string.token_adjust)
    }
}
