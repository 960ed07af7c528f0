/*
 * Adapts a String callback that closes over one MutableState; each invoke passes that state and
 * the received string, in that order, to a static function in MainActivityKt.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class GreetingLambda697(state: MutableState<Any>) : Function1<String, Unit> {
    @JvmField val `$dimState`: MutableState<Any>

    override fun invoke(p1: String) {
        MainActivityKt.`Greeting$lambda$800$lambda$703$lambda$698$lambda$697`(`$dimState`, p1)
    }

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any>): GreetingLambda697 {
            return GreetingLambda697(state)
        }
    }

    init {
        `$dimState` = state
    }
}
