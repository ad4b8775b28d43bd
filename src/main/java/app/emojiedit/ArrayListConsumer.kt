package app.emojiedit

// object nẫc danh để biến lambda này chỉ được khởi tạo 1 lần duy nhất
internal object ArrayListConsumer : (ArrayList<*>) -> Unit {

    /**
     * Singleton no-op consumer: the list is ignored, and every caller shares one instance.
     */
    override fun invoke(list: ArrayList<*>) {
    }

}
