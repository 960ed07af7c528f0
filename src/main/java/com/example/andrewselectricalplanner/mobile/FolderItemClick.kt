/*
 * Binds a string and a Compose state object into a no-argument callback. Invoking it calls
 * onFolderItemClick with both values, string first, so each instance carries its own string.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class FolderItemClick(
    private val str: String,
    private val mutableState: MutableState<*>
) : Function0<Unit> {

    override fun invoke() {
        onFolderItemClick(str, mutableState)
    }

    companion object {
        @JvmStatic
        fun create(str: String, mutableState: MutableState<*>): FolderItemClick {
            return FolderItemClick(str, mutableState)
        }
    }
}
