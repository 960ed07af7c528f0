package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class MainActivityKtExternalSyntheticLambda167(val state: MutableState<*>) : () -> Any? {

    override fun invoke(): Any? {
        // Each call forwards the same captured state to greetingLambda575.
        return greetingLambda575(state)
    }
}
