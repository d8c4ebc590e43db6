// Stand-in for the shape view library's builder: paints a view's background with a GradientDrawable.
package com.allen.library.shape

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeBuilder {
    private var solid = Color.TRANSPARENT
    private var stroke: Int? = null

    fun solidColor(c: Int): ShapeBuilder = apply { solid = c }

    fun setStrokeColor(c: Int): ShapeBuilder = apply { stroke = c }

    fun into(view: View) {
        val d = view.resources.displayMetrics.density
        view.background = GradientDrawable().apply {
            setColor(solid)
            cornerRadius = 6 * d
            stroke?.let { setStroke(d.toInt().coerceAtLeast(1), it) }
        }
    }
}
