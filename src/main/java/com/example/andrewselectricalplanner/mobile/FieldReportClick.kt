package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

// No-argument callback that forwards the captured state to the Greeting handler.
class FieldReportClick(
    @JvmField val state: MutableState<*>
) : Function0<Any?> {

    /**
     * The captured state is passed through as is, and the handler's return value becomes this
     * callback's result.
     */
    override fun invoke(): Any? {
        return MainActivityKt.onFieldReportClick(state)
    }

    companion object {
        /**
         * Static factory that wraps the state for use as a no-argument callback.
         */
        @JvmStatic
        fun create(state: MutableState<*>): FieldReportClick {
            // Each create call wraps the state in a new instance; two wrappers of one state still
            // forward the same holder.
            return FieldReportClick(state)
        }
    }
}
