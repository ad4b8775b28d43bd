package com.zenneza.stickermaker.funnyemoji.utils.custom_sticker

import android.content.Context
import android.util.AttributeSet
import android.view.View

class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
