/*
 * Holds the three marker objects that ResumeState compares its state against.
 */
package app.coroutine2

import ec.c0_2

internal object ResumeStates {
    @JvmField
    val stateReg = c0_2("STATE_REG")

    @JvmField
    val stateCompleted = c0_2("STATE_COMPLETED")

    @JvmField
    val stateCancelled = c0_2("STATE_CANCELLED")
}
