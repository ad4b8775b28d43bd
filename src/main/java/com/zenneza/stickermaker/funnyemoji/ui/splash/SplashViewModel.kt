/*
 * Empty view model that SplashActivity supplies through createViewModel.
 */
package com.zenneza.stickermaker.funnyemoji.ui.splash

import app.base.BaseViewModel

class SplashViewModel : BaseViewModel() {
}
