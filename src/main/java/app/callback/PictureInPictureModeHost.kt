package app.callback

/**
 * Registers and unregisters listeners for Picture in Picture (PiP) mode changes.
 */
interface PictureInPictureModeHost {
    /**
     * Adds a listener for Picture in Picture (PiP) mode changes.
     *
     * @param listener Consumer of the Picture in Picture (PiP) mode change info.
     */
    fun addOnPictureInPictureModeChangedListener(listener: o0.b_2<e0.r_2>)

    /**
     * Removes a previously added change listener.
     *
     * @param listener Consumer that has been added.
     */
    fun removeOnPictureInPictureModeChangedListener(listener: o0.b_2<e0.r_2>)
}
