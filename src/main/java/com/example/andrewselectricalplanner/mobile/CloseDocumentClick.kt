/*
 * Wraps a no-argument click callback that holds three Compose state objects and, when invoked,
 * passes them in the same order to onCloseDocumentClick.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class CloseDocumentClick(
    private val mutableState: MutableState<*>,
    private val mutableState2: MutableState<*>,
    private val mutableState3: MutableState<*>
) : Function0<Unit> {

    override fun invoke() {
        onCloseDocumentClick(mutableState, mutableState2, mutableState3)
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach create directly, without going through the Companion
         * instance.
         */
        @JvmStatic
        fun create(mutableState: MutableState<*>, mutableState2: MutableState<*>, mutableState3: MutableState<*>): CloseDocumentClick {
            return CloseDocumentClick(mutableState, mutableState2, mutableState3)
        }
    }
}
