/*
 * Resolves the dimension to whole pixels once, in the constructor, and applies it to all four
 * sides of every item. Two neighbouring items therefore end up two offsets apart.
 */
package com.aeps.sdk.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the given dimension of space on every side of each item.
 */
class SpacingDecoration(context: Context, @DimenRes offsetRes: Int) : RecyclerView.ItemDecoration() {
    private val offset = context.resources.getDimensionPixelSize(offsetRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The same offset is set regardless of position, so the first and last items also get it
        // at the list's edges.
        outRect.set(offset, offset, offset, offset)
    }
}
