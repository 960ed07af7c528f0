package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Wraps one state in a no-argument action, so the target can read or write it when invoked.
 */
class MainActivityKtLambda74(
    private val mutableState: MutableState<*>
) : Function0<Unit> {

    override fun invoke() {
        `Greeting$lambda$800$lambda$775$lambda$743$lambda$742`(mutableState)
    }

    companion object {
        @JvmStatic
        fun create(mutableState: MutableState<*>): MainActivityKtLambda74 {
            return MainActivityKtLambda74(mutableState)
        }
    }
}
