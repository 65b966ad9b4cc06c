/*
 * Process-wide flag that outside code can change only through setOverlayAttached.
 */
package io.presage

/**
 * Whether an overlay ad is attached to a window.
 */
object OverlayState {
    var overlayAttached: Boolean = false
        private set

    fun setOverlayAttached(attached: Boolean) {
        overlayAttached = attached
    }
}
