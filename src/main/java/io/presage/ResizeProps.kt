package io.presage

/**
 * Rect of the ad container inside its parent, in pixels.
 */
data class ResizeProps(val offsetX: Int, val offsetY: Int, val width: Int, val height: Int)
