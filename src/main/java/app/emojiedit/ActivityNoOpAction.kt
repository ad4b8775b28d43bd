package app.emojiedit

import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity

// Đảm bảo lớp này chỉ có thể được truy cập từ trong cùng một module.
// Triển khai một lambda không có tham số và không trả về giá trị.
internal class ActivityNoOpAction(
    private val activity: EditEmojiActivity
) : () -> Unit {
    // Hàm này được gọi khi đối tượng của lớp được gọi như một hàm.
    // Nó không làm gì cả.
    override fun invoke() {
    }
}
