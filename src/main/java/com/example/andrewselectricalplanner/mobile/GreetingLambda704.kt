/*
 * Wraps a no-argument action around one MutableState, stored as gallery; invoke passes that state
 * object, not its current value, to a static function in MainActivityKt.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class GreetingLambda704(state: MutableState<Any>) : Function0<Unit> {
    @JvmField val `$gallery`: MutableState<Any>

    override fun invoke() {
        MainActivityKt.`Greeting$lambda$800$lambda$718$lambda$705$lambda$704`(`$gallery`)
    }

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any>): GreetingLambda704 {
            return GreetingLambda704(state)
        }
    }

    init {
        `$gallery` = state
    }
}
