package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

// No-argument callback that forwards the captured state to the Greeting handler.
class MainActivityLambda155(
    @JvmField val state: MutableState<*>
) : Function0<Any?> {

    /**
     * The captured state is passed through as is, and the handler's return value becomes this
     * callback's result.
     */
    override fun invoke(): Any? {
        return MainActivityKt.`Greeting$lambda$800$lambda$556$lambda$555$lambda$549$lambda$548$lambda$547`(state)
    }

    companion object {
        /**
         * Static factory that wraps the state for use as a no-argument callback.
         */
        @JvmStatic
        fun create(state: MutableState<*>): MainActivityLambda155 {
            return MainActivityLambda155(state)
        }
    }
}
