package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

// No-argument callback that forwards the captured state to the Greeting handler.
class EventMenuClick(
    @JvmField val state: MutableState<*>
) : Function0<Any?> {

    /**
     * Whatever the handler returns is handed back unchanged as the callback's result.
     */
    override fun invoke(): Any? {
        return MainActivityKt.onEventMenuClick(state)
    }

    companion object {
        /**
         * Static factory that wraps a single state without copying it.
         */
        @JvmStatic
        fun create(state: MutableState<*>): EventMenuClick {
            return EventMenuClick(state)
        }
    }
}
