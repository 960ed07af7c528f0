package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class MainActivityKtExternalSyntheticLambda172(val state: MutableState<*>) : () -> Any? {

    override fun invoke(): Any? {
        // Each call forwards the same captured state to greetingLambda585.
        return greetingLambda585(state)
    }
}
