/*
 * Turns a Compose state object into a one-argument string callback. Every string it receives,
 * named mode here, is passed together with that state to onFolderNameChange.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class FolderNameChange(
    private val mutableState: MutableState<*>
) : Function1<String, Unit> {

    override fun invoke(mode: String) {
        onFolderNameChange(mutableState, mode)
    }

    companion object {
        @JvmStatic
        fun create(mutableState: MutableState<*>): FolderNameChange {
            return FolderNameChange(mutableState)
        }
    }
}
