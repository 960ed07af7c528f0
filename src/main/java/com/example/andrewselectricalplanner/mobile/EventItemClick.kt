package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

// No-argument callback that forwards the captured flag, text and state to the Greeting handler.
class EventItemClick(
    @JvmField val flag: Boolean,
    @JvmField val text: String,
    @JvmField val state: MutableState<*>
) : Function0<Any?> {

    /**
     * The flag and text are captured as values when the callback is created, so later changes to
     * their sources are not seen here.
     */
    override fun invoke(): Any? {
        // The handler's result is returned unchanged.
        return MainActivityKt.onEventItemClick(flag, text, state)
    }

    companion object {
        /**
         * Static factory that fixes the flag and text at construction time.
         */
        @JvmStatic
        fun create(flag: Boolean, text: String, state: MutableState<*>): EventItemClick {
            // The arguments are positional, but flag, text and state have distinct types, so a
            // misordered call fails to compile.
            return EventItemClick(flag, text, state)
        }
    }
}
