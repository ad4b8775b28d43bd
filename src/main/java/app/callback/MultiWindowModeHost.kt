package app.callback

/**
 * Registers and unregisters listeners for multi-window mode changes.
 */
interface MultiWindowModeHost {
    /**
     * Adds a listener for multi-window mode changes.
     *
     * @param listener Consumer of the multi-window mode change info.
     */
    fun addOnMultiWindowModeChangedListener(listener: o0.b_2<e0.l_2>)

    /**
     * Removes a previously added change listener.
     *
     * @param listener Consumer that has been added.
     */
    fun removeOnMultiWindowModeChangedListener(listener: o0.b_2<e0.l_2>)
}
