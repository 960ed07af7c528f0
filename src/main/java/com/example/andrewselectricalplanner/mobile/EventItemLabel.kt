package com.example.andrewselectricalplanner.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

// Row content that forwards the captured flag and text to the Greeting composable.
class EventItemLabel(
    @JvmField val flag: Boolean,
    @JvmField val text: String
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The receiver is cast to RowScope, the second argument to Composer and the third to Int.
     * Passing any other types throws ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // The captured flag and text go first, ahead of the three runtime arguments, matching the
        // handler's parameter order.
        return MainActivityKt.eventItemLabel(flag, text, o as RowScope, o1 as Composer, o2 as Int)
    }

    companion object {
        /**
         * Static factory that fixes the flag and text the row content is built with.
         */
        @JvmStatic
        fun create(flag: Boolean, text: String): EventItemLabel {
            // Each call builds a new instance, and the flag and text cannot change afterwards.
            return EventItemLabel(flag, text)
        }
    }
}
