/*
 * Switches the shared screen state to "workspace" through setScreen.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

internal suspend fun setScreenToWorkspace(screen: MutableState<String>) {
    setScreen(screen, "workspace")
}
