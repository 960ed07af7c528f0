package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

// Single-string callback that forwards its captured states to the Greeting handler.
class ReportDetailChange(
    @JvmField val state: MutableState<*>,
    @JvmField val state1: MutableState<*>
) : Function1<Any?, Any?> {

    /**
     * A null or non-String argument fails the cast with ClassCastException instead of reaching the
     * handler.
     */
    override fun invoke(o: Any?): Any? {
        return MainActivityKt.onReportDetailChange(state, state1, o as String)
    }

    companion object {
        /**
         * Plain factory that keeps both states in the order the handler expects.
         */
        @JvmStatic
        fun create(state: MutableState<*>, state1: MutableState<*>): ReportDetailChange {
            // Each call builds a new holder. state comes first and state1 second, matching the
            // first two parameters the handler receives in invoke.
            return ReportDetailChange(state, state1)
        }
    }
}
