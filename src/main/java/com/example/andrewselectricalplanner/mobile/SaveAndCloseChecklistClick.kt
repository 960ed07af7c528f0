/*
 * Captures a list, a coroutine scope and ten state holders as a no-argument click handler that
 * runs onSaveAndCloseChecklistClick. The list is kept as the reference passed in, so later changes
 * made to it through another reference are what the call receives.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SaveAndCloseChecklistClick(
    val list: List<*>,
    val stateA: MutableState<*>,
    val scope: CoroutineScope,
    val stateB: MutableState<*>,
    val stateC: MutableState<*>,
    val stateD: MutableState<*>,
    val stateE: MutableState<*>,
    val stateF: MutableState<*>,
    val stateG: MutableState<*>,
    val stateH: MutableState<*>,
    val stateI: MutableState<*>,
    val stateJ: MutableState<*>
) : () -> Any?
{
    /**
     * The order differs from the other click handlers: the list and stateA come before scope, and
     * onSaveAndCloseChecklistClick expects exactly this order.
     */
    override operator fun invoke(): Any? = onSaveAndCloseChecklistClick(
        list, stateA, scope, stateB, stateC, stateD, stateE, stateF, stateG, stateH, stateI, stateJ)
    
    companion object
    {
        // Static factory that mirrors the constructor's unusual parameter order.
        @JvmStatic
        fun create(list: List<*>,
            stateA: MutableState<*>,
            scope: CoroutineScope,
            stateB: MutableState<*>,
            stateC: MutableState<*>,
            stateD: MutableState<*>,
            stateE: MutableState<*>,
            stateF: MutableState<*>,
            stateG: MutableState<*>,
            stateH: MutableState<*>,
            stateI: MutableState<*>,
            stateJ: MutableState<*>): SaveAndCloseChecklistClick = SaveAndCloseChecklistClick(
            list, stateA, scope, stateB, stateC, stateD, stateE, stateF, stateG, stateH, stateI, stateJ)
    }
}
