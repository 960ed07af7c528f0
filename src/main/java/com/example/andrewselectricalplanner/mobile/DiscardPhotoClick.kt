/*
 * Holds one Compose state object and, each time it is invoked as a no-argument callback, hands
 * that same object to onDiscardPhotoClick.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class DiscardPhotoClick(
    private val mutableState: MutableState<*>
) : Function0<Unit> {

    override fun invoke() {
        onDiscardPhotoClick(mutableState)
    }

    companion object {
        @JvmStatic
        fun create(mutableState: MutableState<*>): DiscardPhotoClick {
            return DiscardPhotoClick(mutableState)
        }
    }
}
