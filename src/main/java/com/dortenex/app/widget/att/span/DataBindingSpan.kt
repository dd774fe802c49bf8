/*
 * Contract for a span carrying bound data plus its displayed text.
 */
package com.dortenex.app.widget.att.span

interface DataBindingSpan<T> {
    fun bindingData(): T
    fun spannedText(): CharSequence
}
