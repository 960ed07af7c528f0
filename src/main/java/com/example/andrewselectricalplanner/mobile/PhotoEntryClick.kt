/*
 * Captures a text value, a coroutine scope and nine state holders as a no-argument click handler
 * that calls onPhotoEntryClick with them. Its shape matches OpenFolderClick except that it has one
 * fewer state holder.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PhotoEntryClick(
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
    val stateI: MutableState<*>
) : () -> Any?
{
    /**
     * Arguments are passed in constructor order, text and scope first, then stateA through stateI;
     * onPhotoEntryClick reads them by position.
     */
    override operator fun invoke(): Any? = onPhotoEntryClick(text, scope,
        stateA, stateB, stateC, stateD, stateE, stateF, stateG, stateH, stateI)
    
    companion object
    {
        // Static factory that passes every argument to the constructor in the same order.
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
            stateI: MutableState<*>): PhotoEntryClick = PhotoEntryClick(text, scope,
            stateA, stateB, stateC, stateD, stateE, stateF, stateG, stateH, stateI)
    }
}
