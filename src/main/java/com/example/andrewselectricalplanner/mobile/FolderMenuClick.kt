/*
 * Captures one Compose state object in a no-argument callback; every invocation passes that same
 * object to onFolderMenuClick.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class FolderMenuClick(
    private val mutableState: MutableState<*>
) : Function0<Unit> {

    override fun invoke() {
        onFolderMenuClick(mutableState)
    }

    companion object {
        @JvmStatic
        fun create(mutableState: MutableState<*>): FolderMenuClick {
            return FolderMenuClick(mutableState)
        }
    }
}
