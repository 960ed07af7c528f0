package com.example.andrewselectricalplanner.mobile

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

// No-argument callback that forwards the captured launcher and state to the Greeting handler.
class MainActivityLambda151(
    @JvmField val launcher: ManagedActivityResultLauncher<*, *>,
    @JvmField val state: MutableState<*>
) : Function0<Any?> {

    /**
     * The launcher is held with star projections and passed on unchanged, so the handler decides
     * what input it launches with.
     */
    override fun invoke(): Any? {
        return MainActivityKt.`Greeting$lambda$800$lambda$556$lambda$541$lambda$540`(launcher, state)
    }

    companion object {
        /**
         * Static factory that pairs the launcher with its state in the order the handler takes
         * them.
         */
        @JvmStatic
        fun create(launcher: ManagedActivityResultLauncher<*, *>, state: MutableState<*>): MainActivityLambda151 {
            return MainActivityLambda151(launcher, state)
        }
    }
}
