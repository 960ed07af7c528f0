/*
 * Holds a coroutine scope and ten MutableState handles as read-only fields and, on each invoke,
 * forwards all eleven to one static function in MainActivityKt without inspecting them. Its
 * captured values and their order match GreetingLambda706 and GreetingLambda710; only the called
 * target differs. The target gets the state objects rather than snapshots, so it sees and can
 * change their current contents, and those changes are visible to anyone else holding the same
 * states.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class GreetingLambda708(scope: CoroutineScope, state: MutableState<Any>, state2: MutableState<Any>, state3: MutableState<Any>, state4: MutableState<Any>, state5: MutableState<Any>, state6: MutableState<Any>, state7: MutableState<Any>, state8: MutableState<Any>, state9: MutableState<Any>, state10: MutableState<Any>) : Function0<Unit> {
    @JvmField val `$scope`: CoroutineScope
    @JvmField val `$heightState`: MutableState<Any>
    @JvmField val `$widthState`: MutableState<Any>
    @JvmField val `$dimState`: MutableState<Any>
    @JvmField val `$nearRow`: MutableState<Any>
    @JvmField val `$leftRow`: MutableState<Any>
    @JvmField val `$boxCount`: MutableState<Any>
    @JvmField val `$circuitCount`: MutableState<Any>
    @JvmField val `$gangLabel`: MutableState<Any>
    @JvmField val `$exportNote`: MutableState<Any>
    @JvmField val `$photoUri`: MutableState<Any>

    override fun invoke() {
        MainActivityKt.`Greeting$lambda$800$lambda$718$lambda$709$lambda$708`(`$scope`, `$heightState`, `$widthState`, `$dimState`, `$nearRow`, `$leftRow`, `$boxCount`, `$circuitCount`, `$gangLabel`, `$exportNote`, `$photoUri`)
    }

    companion object {
        @JvmStatic
        fun create(scope: CoroutineScope, state: MutableState<Any>, state2: MutableState<Any>, state3: MutableState<Any>, state4: MutableState<Any>, state5: MutableState<Any>, state6: MutableState<Any>, state7: MutableState<Any>, state8: MutableState<Any>, state9: MutableState<Any>, state10: MutableState<Any>): GreetingLambda708 {
            return GreetingLambda708(scope, state, state2, state3, state4, state5, state6, state7, state8, state9, state10)
        }
    }

    /**
     * Positional mapping: state to heightState, state2 to widthState, state3 to dimState, state4
     * to nearRow, state5 to leftRow, state6 to boxCount, state7 to circuitCount, state8 to
     * gangLabel, state9 to exportNote, state10 to photoUri.
     */
    init {
        `$scope` = scope
        `$heightState` = state
        `$widthState` = state2
        `$dimState` = state3
        `$nearRow` = state4
        `$leftRow` = state5
        `$boxCount` = state6
        `$circuitCount` = state7
        `$gangLabel` = state8
        `$exportNote` = state9
        `$photoUri` = state10
    }
}
