package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Wraps a single Compose state so greetingLambda688 can be run later as a no-argument function.
 */
class MainActivityKtLambda48 constructor(
    val state: MutableState<*>
) : Function0<Any> {
    override operator fun invoke(): Any {
        return greetingLambda688(state)
    }

    companion object {
        @JvmStatic
        fun create(state: MutableState<*>): MainActivityKtLambda48 {
            return MainActivityKtLambda48(state)
        }
    }
}
