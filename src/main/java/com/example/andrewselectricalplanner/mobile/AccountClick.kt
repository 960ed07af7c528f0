package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * No-argument callback over one state; it returns onAccountClick's result unchanged.
 */
class AccountClick(val state: MutableState<*>) : () -> Any? {

    override fun invoke(): Any? {
        // Each call forwards the same captured state to onAccountClick.
        return onAccountClick(state)
    }
}
