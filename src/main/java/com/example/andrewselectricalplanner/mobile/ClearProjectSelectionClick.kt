package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Holds three Compose states and, when invoked, passes them unchanged to onClearProjectSelectionClick, so a
 * reader sees their current values at call time.
 */
class ClearProjectSelectionClick constructor(
    val state: MutableState<*>,
    val state1: MutableState<*>,
    val state2: MutableState<*>
) : Function0<Any> {
    override operator fun invoke(): Any {
        // The states share one type and go by position, so a swapped pair compiles but hands the
        // target the wrong holder.
        return onClearProjectSelectionClick(state, state1, state2)
    }

    companion object {
        /**
         * Static factory for Java callers; it builds a new wrapper per call.
         */
        @JvmStatic
        fun create(
            state: MutableState<*>,
            state1: MutableState<*>,
            state2: MutableState<*>
        ): ClearProjectSelectionClick {
            // Stores the given states as they are; nothing is read from them until invoke runs.
            return ClearProjectSelectionClick(state, state1, state2)
        }
    }
}
