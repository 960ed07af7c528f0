package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Captures one state and calls its target with no arguments. Each invocation repeats the call with
 * the same state reference.
 */
class `MainActivityKt$$ExternalSyntheticLambda146`(mutableState: MutableState<*>) : Function0<Any?> {
    @JvmField
    val `f$0`: MutableState<*> = mutableState

    override fun invoke(): Any? {
        return MainActivityKt.`Greeting$lambda$800$lambda$556$lambda$531$lambda$530`(this.`f$0`)
    }

    companion object {
        @JvmStatic
        fun create(mutableState: MutableState<*>): `MainActivityKt$$ExternalSyntheticLambda146` {
            return `MainActivityKt$$ExternalSyntheticLambda146`(mutableState)
        }
    }
}
