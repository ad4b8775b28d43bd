/*
 * Suspend function that only calls the given activity's setupAdapter and never suspends itself.
 */
package com.zenneza.stickermaker.funnyemoji.ui.suggest

internal suspend fun OnCompleteRefreshCoroutine(activity: SuggestActivity) {
    activity.setupAdapter()
}
