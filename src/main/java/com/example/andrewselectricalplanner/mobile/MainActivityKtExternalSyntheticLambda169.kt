package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class MainActivityKtExternalSyntheticLambda169(val state: MutableState<*>) : () -> Any? {

    override fun invoke(): Any? {
        // Each call forwards the same captured state to greetingLambda579.
        return greetingLambda579(state)
    }
}
