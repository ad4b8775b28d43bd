package com.zenneza.stickermaker.funnyemoji.utils.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class BrushView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
