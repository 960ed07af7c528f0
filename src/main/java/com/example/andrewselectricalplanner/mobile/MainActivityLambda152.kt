package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

// No-argument callback that forwards the captured state to the Greeting handler.
class MainActivityLambda152(
    @JvmField val state: MutableState<*>
) : Function0<Any?> {

    /**
     * Whatever the handler returns is handed back unchanged as the callback's result.
     */
    override fun invoke(): Any? {
        return MainActivityKt.`Greeting$lambda$800$lambda$556$lambda$555$lambda$544$lambda$543$lambda$542`(state)
    }

    companion object {
        /**
         * Static factory that wraps a single state without copying it.
         */
        @JvmStatic
        fun create(state: MutableState<*>): MainActivityLambda152 {
            return MainActivityLambda152(state)
        }
    }
}
