package app.emojiedit

import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity

// Đảm bảo lớp này chỉ có thể được truy cập từ trong cùng một module.
internal class RefreshActivityAction(private val activity: EditEmojiActivity) : () -> Unit {
    // operator fun invoke được gọi khi đối tượng của lớp được gọi như một hàm.
    override fun invoke() {
        // Delegates to the activity's helper, so invoking this only hides the lock layout.
        activity.hideLockLayout(activity)
    }
}
