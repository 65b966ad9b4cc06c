/*
 * A requested initial rect and a view's current rect both pass through one clamp that keeps the
 * result inside the parent's measured size. A parent that has not been measured yet reads as 0 by
 * 0, so the rect collapses to 0,0,0,0.
 */
package io.presage

import android.view.View
import android.view.ViewGroup

/**
 * Builds the rect of an [AdLayout], fitted inside the parent's measured size.
 */
class RectHelper {

    /**
     * The initial rect fitted into the parent, or null without an initial size.
     */
    fun fromInitialSize(parent: ViewGroup, initialSize: ResizeProps?): ResizeProps? =
        initialSize?.let { fitInto(parent, it) }

    /**
     * The rect where the view now sits, fitted into the parent.
     */
    fun fromViewPosition(view: View, parent: ViewGroup): ResizeProps =
        fitInto(parent, ResizeProps(view.x.toInt(), view.y.toInt(), view.width, view.height))

    // The size shrinks to the parent's, then the offset moves the rect back inside it.
    private fun fitInto(parent: ViewGroup, rect: ResizeProps): ResizeProps {
        // Clamping the size first keeps the coerceIn upper bounds below at zero or more, so
        // coerceIn cannot throw.
        val width = rect.width.coerceAtMost(parent.measuredWidth)
        val height = rect.height.coerceAtMost(parent.measuredHeight)
        // For example, 100,50 at 400x300 in a 300x200 parent becomes 0,0,300,200.
        return ResizeProps(
            rect.offsetX.coerceIn(0, parent.measuredWidth - width),
            rect.offsetY.coerceIn(0, parent.measuredHeight - height),
            width,
            height
        )
    }
}
