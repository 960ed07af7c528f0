/*
 * Closes over one MutableState, stored as nearRow, and on each invoke passes it and the received
 * string to a static function in MainActivityKt, adding no logic of its own.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class GreetingLambda699(state: MutableState<Any>) : Function1<String, Unit> {
    @JvmField val `$nearRow`: MutableState<Any>

    override fun invoke(p1: String) {
        MainActivityKt.`Greeting$lambda$800$lambda$703$lambda$700$lambda$699`(`$nearRow`, p1)
    }

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any>): GreetingLambda699 {
            return GreetingLambda699(state)
        }
    }

    init {
        `$nearRow` = state
    }
}
