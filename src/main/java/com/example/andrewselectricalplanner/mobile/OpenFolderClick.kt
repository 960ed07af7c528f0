/*
 * Captures a text value, a coroutine scope and ten state holders as a no-argument click handler
 * that calls onOpenFolderClick. The same instances are used on every call, so changes made through
 * the holders are visible to anyone else sharing them.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class OpenFolderClick(
    val text: String,
    val scope: CoroutineScope,
    val stateA: MutableState<*>,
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
     * Arguments follow constructor order exactly, text and scope first, then stateA through
     * stateJ; onOpenFolderClick depends on these positions.
     */
    override operator fun invoke(): Any? = onOpenFolderClick(
        text, scope, stateA, stateB, stateC, stateD, stateE, stateF, stateG, stateH, stateI, stateJ)
    
    companion object
    {
        // Static factory that passes its twelve arguments to the constructor unchanged.
        @JvmStatic
        fun create(text: String,
            scope: CoroutineScope,
            stateA: MutableState<*>,
            stateB: MutableState<*>,
            stateC: MutableState<*>,
            stateD: MutableState<*>,
            stateE: MutableState<*>,
            stateF: MutableState<*>,
            stateG: MutableState<*>,
            stateH: MutableState<*>,
            stateI: MutableState<*>,
            stateJ: MutableState<*>): OpenFolderClick = OpenFolderClick(
            text, scope, stateA, stateB, stateC, stateD, stateE, stateF, stateG, stateH, stateI, stateJ)
    }
}
