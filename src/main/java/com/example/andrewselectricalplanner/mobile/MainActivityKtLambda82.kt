package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Single-state action with no arguments, run each time it is invoked.
 */
class MainActivityKtLambda82(
    private val mutableState: MutableState<*>
) : Function0<Unit> {

    override fun invoke() {
        `Greeting$lambda$800$lambda$775$lambda$759$lambda$758$lambda$757`(mutableState)
    }

    companion object {
        @JvmStatic
        fun create(mutableState: MutableState<*>): MainActivityKtLambda82 {
            return MainActivityKtLambda82(mutableState)
        }
    }
}
