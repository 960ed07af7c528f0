package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Binds a fixed string and a state into an action with no arguments.
 */
class MainActivityKtLambda76(
    private val str: String,
    private val mutableState: MutableState<*>
) : Function0<Unit> {

    override fun invoke() {
        // The string is fixed at creation, so each instance always acts with the same value.
        `Greeting$lambda$800$lambda$775$lambda$748$lambda$746$lambda$745`(str, mutableState)
    }

    companion object {
        @JvmStatic
        fun create(str: String, mutableState: MutableState<*>): MainActivityKtLambda76 {
            return MainActivityKtLambda76(str, mutableState)
        }
    }
}
