package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Holds five Compose states and forwards them to onClearListsClick on each invoke, so current
 * values are seen.
 */
class ClearListsClick constructor(
    val state: MutableState<*>,
    val state1: MutableState<*>,
    val state2: MutableState<*>,
    val state3: MutableState<*>,
    val state4: MutableState<*>
) : Function0<Any> {
    /**
     * The target's result is returned as is; invoke reads nothing from the states itself.
     */
    override operator fun invoke(): Any {
        // States go over by position; since all share one type, a swapped pair would still
        // compile.
        return onClearListsClick(state, state1, state2, state3, state4)
    }

    companion object {
        /**
         * Static factory taking the five states in constructor order; each call builds a new
         * wrapper, even for the same states.
         */
        @JvmStatic
        fun create(
            state: MutableState<*>,
            state1: MutableState<*>,
            state2: MutableState<*>,
            state3: MutableState<*>,
            state4: MutableState<*>
        ): ClearListsClick {
            return ClearListsClick(state, state1, state2, state3, state4)
        }
    }
}
