/*
 * Captures three strings, a coroutine scope, an Android Context and nine state holders as a
 * no-argument function object, so a click can run onDocumentEntryClick with everything it needs.
 * The values are fixed when the object is built; calling it later still uses those same holders.
 */
package com.example.andrewselectricalplanner.mobile

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class DocumentEntryClick(
    val firstText: String,
    val secondText: String,
    val thirdText: String,
    val scope: CoroutineScope,
    val stateA: MutableState<*>,
    val stateB: MutableState<*>,
    val context: Context,
    val stateC: MutableState<*>,
    val stateD: MutableState<*>,
    val stateE: MutableState<*>,
    val stateF: MutableState<*>,
    val stateG: MutableState<*>,
    val stateH: MutableState<*>,
    val stateI: MutableState<*>
) : () -> Any?
{
    /**
     * Arguments go out in constructor order, with context placed between stateB and stateC.
     * onDocumentEntryClick relies on these positions, so reordering fields here changes which
     * holder it gets in each slot.
     */
    override operator fun invoke(): Any? = onDocumentEntryClick(
        firstText, secondText, thirdText, scope, stateA, stateB, context, stateC, stateD, stateE,
        stateF, stateG, stateH, stateI)
    
    companion object
    {
        // Static factory that passes every argument to the constructor in the same order.
        @JvmStatic
        fun create(firstText: String,
            secondText: String,
            thirdText: String,
            scope: CoroutineScope,
            stateA: MutableState<*>,
            stateB: MutableState<*>,
            context: Context,
            stateC: MutableState<*>,
            stateD: MutableState<*>,
            stateE: MutableState<*>,
            stateF: MutableState<*>,
            stateG: MutableState<*>,
            stateH: MutableState<*>,
            stateI: MutableState<*>): DocumentEntryClick = DocumentEntryClick(firstText,
            secondText, thirdText, scope, stateA, stateB, context, stateC, stateD, stateE, stateF,
            stateG, stateH, stateI)
    }
}
