/*
 * Builds styled text with a small DSL: span collects appended pieces into one
 * SpannableStringBuilder, and buildSpan returns that text.
 */
package unnamed

import android.text.SpannableString
import android.text.SpannableStringBuilder

class SpanBuilder {
    val text = SpannableStringBuilder()
    fun build(): SpannableStringBuilder = text
}

fun span(block: SpanBuilder.() -> Unit) = SpanBuilder().apply(block)

fun buildSpan(block: SpanBuilder.() -> Unit): SpannableStringBuilder = span(block).build()

/** Appends [s]; [style] may set spans on the appended piece. */
fun SpanBuilder.append(s: CharSequence, style: SpannableString.() -> Unit = {}) {
    // style runs on a SpannableString of only this piece, so its spans cover just these
    // characters.
    text.append(SpannableString(s).apply(style))
}
