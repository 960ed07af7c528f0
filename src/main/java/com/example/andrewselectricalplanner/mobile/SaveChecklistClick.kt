/*
 * Captures a list, a coroutine scope and ten Compose state objects, then on invocation calls
 * onSaveChecklistClick with them in constructor order. That order is the list, the first state,
 * the scope, then the remaining nine states. The scope sits third, between the first and second
 * state, so callers building an instance through create must keep it in that position.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SaveChecklistClick(
    private val list: List<*>,
    private val mutableState: MutableState<*>,
    private val coroutineScope: CoroutineScope,
    private val mutableState2: MutableState<*>,
    private val mutableState3: MutableState<*>,
    private val mutableState4: MutableState<*>,
    private val mutableState5: MutableState<*>,
    private val mutableState6: MutableState<*>,
    private val mutableState7: MutableState<*>,
    private val mutableState8: MutableState<*>,
    private val mutableState9: MutableState<*>,
    private val mutableState10: MutableState<*>
) : Function0<Unit> {

    override fun invoke() {
        // Every state parameter is typed MutableState<*>, so a reordering here would still compile
        // yet give onSaveChecklistClick the wrong state objects.
        onSaveChecklistClick(list, mutableState, coroutineScope, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, mutableState9, mutableState10)
    }

    companion object {
        @JvmStatic
        fun create(list: List<*>, mutableState: MutableState<*>, coroutineScope: CoroutineScope, mutableState2: MutableState<*>, mutableState3: MutableState<*>, mutableState4: MutableState<*>, mutableState5: MutableState<*>, mutableState6: MutableState<*>, mutableState7: MutableState<*>, mutableState8: MutableState<*>, mutableState9: MutableState<*>, mutableState10: MutableState<*>): SaveChecklistClick {
            return SaveChecklistClick(list, mutableState, coroutineScope, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, mutableState9, mutableState10)
        }
    }
}
