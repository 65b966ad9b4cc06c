/*
 * AdLayoutTest's Child implements it and records onDragEnded after a long-press drag's release.
 */
package io.presage

/**
 * A child of [AdLayout] that is told when a drag of the container ends.
 */
interface ResizableView {
    fun onDragEnded()
}
