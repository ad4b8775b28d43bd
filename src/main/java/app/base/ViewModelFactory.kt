/*
 * Builds view models for ViewModelProvider by matching the requested class against a fixed list.
 * It creates the match with a no-argument constructor and calls initData with the shared Schedule
 * before returning it. BaseFragment.onAttach gets its view model through this factory, so every
 * class a fragment names in createViewModel needs an entry here.
 */
package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.fenriza.CreatedPackageViewModel
import drafts.DraftViewModel
import app.emoji.ui.StickerSerializer
import app.emojiedit.EditEmojiViewModel
import app.intro.IntroScreenActivity
import app.language.LanguageStartViewModel
import app.rating.BaseRatingCallback
import app.review.RatingDialogFragment
import app.viewmodel.MainViewModel
import com.zenneza.stickermaker.funnyemoji.ui.home.HomeViewModel
import com.zenneza.stickermaker.funnyemoji.ui.splash.SplashViewModel
import stickerpack.StickerPackViewModel
import app.schedule.Schedule
import interests.CategoryLoader
import language.LanguageViewModel
import mycreate.MyCreateViewModel
import nointernet.NoInternetViewModel
import policy.PolicyModel
import app.content.ContentViewModel
import app.detail.DetailViewModel

/**
 * Holds the one Schedule handed to every instance this factory creates.
 */
class ViewModelFactory(val schedule: Schedule) : ViewModelProvider.NewInstanceFactory() {

    /**
     * isAssignableFrom matches when a listed class is the requested class or a subclass of it, and
     * branches are tried top to bottom. A request for a shared supertype therefore gets the first
     * listed class that extends it. For example, asking for BaseViewModel yields DefaultViewModel
     * unless an earlier entry also extends BaseViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class with no entry falls through to the else branch, which throws
        // IllegalArgumentException naming the class; a new view model that was never added here
        // fails this way.
        val baseViewModel =
            when {
                modelClass.isAssignableFrom(SplashViewModel::class.java) -> {
                    SplashViewModel()
                }
                modelClass.isAssignableFrom(MainViewModel::class.java) -> {
                    MainViewModel()
                }
                modelClass.isAssignableFrom(LanguageViewModel::class.java) -> {
                    LanguageViewModel()
                }

                modelClass.isAssignableFrom(LanguageStartViewModel::class.java) -> {
                    LanguageStartViewModel()
                }

                modelClass.isAssignableFrom(IntroScreenActivity::class.java) -> {
                    IntroScreenActivity()
                }
                modelClass.isAssignableFrom(HomeViewModel::class.java) -> {
                    HomeViewModel()
                }

                modelClass.isAssignableFrom(MyCreateViewModel::class.java) -> {
                    MyCreateViewModel()
                }

                modelClass.isAssignableFrom(app.review.RatingDialogFragment::class.java) -> {
                    RatingDialogFragment()
                }

                modelClass.isAssignableFrom(app.emoji.ui.StickerSerializer::class.java) -> {
                    StickerSerializer()
                }

                modelClass.isAssignableFrom(StickerPackViewModel::class.java) -> {
                    StickerPackViewModel()
                }
                modelClass.isAssignableFrom(BaseRatingCallback::class.java) -> {
                    BaseRatingCallback()
                }
                modelClass.isAssignableFrom(app.fenriza.CreatedPackageViewModel::class.java) -> {
                    CreatedPackageViewModel()
                }
                modelClass.isAssignableFrom(DraftViewModel::class.java) -> {
                    DraftViewModel()
                }
                modelClass.isAssignableFrom(app.emojiedit.EditEmojiViewModel::class.java) -> {
                    EditEmojiViewModel()
                }
                modelClass.isAssignableFrom(NoInternetViewModel::class.java) -> {
                    NoInternetViewModel()
                }
                modelClass.isAssignableFrom(PolicyModel::class.java) -> {
                    PolicyModel()
                }

                modelClass.isAssignableFrom(DefaultViewModel::class.java) -> {
                    DefaultViewModel()
                }
                modelClass.isAssignableFrom(ContentViewModel::class.java) -> {
                    ContentViewModel()
                }
                modelClass.isAssignableFrom(CategoryLoader::class.java) -> {
                    CategoryLoader()
                }
                modelClass.isAssignableFrom(DetailViewModel::class.java) -> {
                    DetailViewModel()
                }

                else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        // Every branch that returns passes through here, so an instance never reaches a fragment
        // without its Schedule.
        baseViewModel.initData(schedule)
        // The cast is unchecked, but it holds because the chosen class is assignable to the
        // requested one.
        return baseViewModel as T
    }
}
