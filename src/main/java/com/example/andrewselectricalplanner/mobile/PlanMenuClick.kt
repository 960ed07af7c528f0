package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Captures one state and calls its target with no arguments. Each invocation repeats the call with
 * the same state reference.
 */
class PlanMenuClick(mutableState: MutableState<*>) : Function0<Any?> {
    @JvmField
    val `f$0`: MutableState<*> = mutableState

    override fun invoke(): Any? {
        return MainActivityKt.onPlanMenuClick(this.`f$0`)
    }

    companion object {
        @JvmStatic
        fun create(mutableState: MutableState<*>): PlanMenuClick {
            return PlanMenuClick(mutableState)
        }
    }
}
