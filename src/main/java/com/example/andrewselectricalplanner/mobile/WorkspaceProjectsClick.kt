/*
 * Wraps two state holders as a no-argument click handler that calls onWorkspaceProjectsClick.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class WorkspaceProjectsClick(
    val stateA: MutableState<*>,
    val stateB: MutableState<*>
) : () -> Any?
{
    /**
     * stateA and stateB are passed in that order, so swapping constructor arguments swaps their
     * roles.
     */
    override operator fun invoke(): Any? = onWorkspaceProjectsClick(stateA,
        stateB)
    
    companion object
    {
        @JvmStatic
        fun create(stateA: MutableState<*>, stateB: MutableState<*>): WorkspaceProjectsClick =
            WorkspaceProjectsClick(stateA, stateB)
    }
}
