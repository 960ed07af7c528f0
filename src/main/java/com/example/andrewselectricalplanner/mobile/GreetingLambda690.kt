/*
 * Adapts a String callback to a call on MainActivityKt: the constructor captures a list, a
 * coroutine scope and five MutableState handles, and invoke forwards those seven values followed
 * by the received string.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class GreetingLambda690(list: List<Any>, state: MutableState<Any>, scope: CoroutineScope, state2: MutableState<Any>, state3: MutableState<Any>, state4: MutableState<Any>, state5: MutableState<Any>) : Function1<String, Unit> {
    @JvmField val `$code`: List<Any>
    @JvmField val `$dimState`: MutableState<Any>
    @JvmField val `$scope`: CoroutineScope
    @JvmField val `$nearRow`: MutableState<Any>
    @JvmField val `$leftRow`: MutableState<Any>
    @JvmField val `$homeConfigId`: MutableState<Any>
    @JvmField val `$homeConfig`: MutableState<Any>

    override fun invoke(p1: String) {
        MainActivityKt.`Greeting$lambda$800$lambda$703$lambda$691$lambda$690`(`$code`, `$dimState`, `$scope`, `$nearRow`, `$leftRow`, `$homeConfigId`, `$homeConfig`, p1)
    }

    companion object {
        @JvmStatic
        fun create(list: List<Any>, state: MutableState<Any>, scope: CoroutineScope, state2: MutableState<Any>, state3: MutableState<Any>, state4: MutableState<Any>, state5: MutableState<Any>): GreetingLambda690 {
            return GreetingLambda690(list, state, scope, state2, state3, state4, state5)
        }
    }

    /**
     * Constructor parameters are positional: list becomes code, state becomes dimState, state2
     * nearRow, state3 leftRow, state4 homeConfigId and state5 homeConfig, so reordering arguments
     * at a call site would route the wrong state to the target.
     */
    init {
        `$code` = list
        `$dimState` = state
        `$scope` = scope
        `$nearRow` = state2
        `$leftRow` = state3
        `$homeConfigId` = state4
        `$homeConfig` = state5
    }
}
