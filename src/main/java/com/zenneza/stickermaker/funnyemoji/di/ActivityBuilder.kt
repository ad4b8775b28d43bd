/*
 * Declares an abstract binding that returns a MainActivity.
 */
package com.zenneza.stickermaker.funnyemoji.di

import com.zenneza.stickermaker.funnyemoji.ui.main.MainActivity

abstract class ActivityBuilder {

    abstract fun bindMainActivity(): MainActivity

}
