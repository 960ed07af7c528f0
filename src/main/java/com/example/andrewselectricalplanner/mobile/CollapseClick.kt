package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Holds three Compose states and forwards them to onCollapseClick on each invoke, reading
 * current values then.
 */
class CollapseClick constructor(
    val state: MutableState<*>,
    val state1: MutableState<*>,
    val state2: MutableState<*>
) : Function0<Any> {
    override operator fun invoke(): Any {
        // The states share one type and go by position, so a swapped pair compiles but reaches the
        // wrong parameter.
        return onCollapseClick(state, state1, state2)
    }

    companion object {
        /**
         * Static factory for Java callers; it builds a new wrapper on every call.
         */
        @JvmStatic
        fun create(
            state: MutableState<*>,
            state1: MutableState<*>,
            state2: MutableState<*>
        ): CollapseClick {
            // States are stored as given; nothing is read from them until invoke runs.
            return CollapseClick(state, state1, state2)
        }
    }
}
