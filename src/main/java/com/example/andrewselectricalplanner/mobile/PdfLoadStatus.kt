package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Captures one state and forwards a single argument, cast to String, to the target function.
 */
class PdfLoadStatus(mutableState: MutableState<*>) : Function1<Any?, Any?> {
    @JvmField
    val `f$0`: MutableState<*> = mutableState

    /**
     * A null or non-String argument throws a cast exception before the target runs.
     */
    override fun invoke(obj: Any?): Any? {
        return MainActivityKt.handlePdfLoadStatus(this.`f$0`, obj as String)
    }

    companion object {
        @JvmStatic
        fun create(mutableState: MutableState<*>): PdfLoadStatus {
            return PdfLoadStatus(mutableState)
        }
    }
}
