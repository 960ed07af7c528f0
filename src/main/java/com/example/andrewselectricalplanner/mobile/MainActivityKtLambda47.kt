package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Holds three Compose states and forwards them to greetingLambda685 on each invoke, reading
 * current values then.
 */
class MainActivityKtLambda47 constructor(
    val state: MutableState<*>,
    val state1: MutableState<*>,
    val state2: MutableState<*>
) : Function0<Any> {
    override operator fun invoke(): Any {
        return greetingLambda685(state, state1, state2)
    }

    companion object {
        @JvmStatic
        fun create(
            state: MutableState<*>,
            state1: MutableState<*>,
            state2: MutableState<*>
        ): MainActivityKtLambda47 {
            // States are stored as given; nothing is read from them until invoke runs.
            return MainActivityKtLambda47(state, state1, state2)
        }
    }
}
