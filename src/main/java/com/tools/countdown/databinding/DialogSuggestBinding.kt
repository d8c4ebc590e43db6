/*
 * Container cl and three ShapeTextView options of dialog_suggest. The options are separate
 * properties rather than a list, so code that picks one of them must name each option explicitly.
 */
package com.tools.countdown.databinding

import android.view.LayoutInflater
import android.view.View
import com.allen.library.shape.ShapeTextView
import com.monitorfy.video.R

class DialogSuggestBinding(val root: View) {
    val cl: View = root.findViewById(R.id.cl)
    val optionOne: ShapeTextView = root.findViewById(R.id.option_one)
    val optionTwo: ShapeTextView = root.findViewById(R.id.option_two)
    val optionThree: ShapeTextView = root.findViewById(R.id.option_three)
    companion object { @JvmStatic fun inflate(inflater: LayoutInflater) =
        DialogSuggestBinding(inflater.inflate(R.layout.dialog_suggest, null, false)) }
}
