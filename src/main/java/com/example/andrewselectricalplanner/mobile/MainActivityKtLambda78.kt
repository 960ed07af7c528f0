package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Callback taking a mode string.
 */
class MainActivityKtLambda78(
    private val mutableState: MutableState<*>
) : Function1<String, Unit> {

    override fun invoke(mode: String) {
        // The string comes from the caller on each call and is not stored here; only the state is
        // kept.
        `Greeting$lambda$800$lambda$775$lambda$750$lambda$749`(mutableState, mode)
    }

    companion object {
        @JvmStatic
        fun create(mutableState: MutableState<*>): MainActivityKtLambda78 {
            return MainActivityKtLambda78(mutableState)
        }
    }
}
