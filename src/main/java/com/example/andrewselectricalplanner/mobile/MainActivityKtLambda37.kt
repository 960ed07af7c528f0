package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Holds three Compose states and, when invoked, passes them unchanged to greetingLambda653, so a
 * reader sees their current values at call time.
 */
class MainActivityKtLambda37 constructor(
    val state: MutableState<*>,
    val state1: MutableState<*>,
    val state2: MutableState<*>
) : Function0<Any> {
    override operator fun invoke(): Any {
        return greetingLambda653(state, state1, state2)
    }

    companion object {
        @JvmStatic
        fun create(
            state: MutableState<*>,
            state1: MutableState<*>,
            state2: MutableState<*>
        ): MainActivityKtLambda37 {
            // Stores the given states as they are; nothing is read from them until invoke runs.
            return MainActivityKtLambda37(state, state1, state2)
        }
    }
}
