/*
 * Packs a workspace document and one state holder into a one-argument function object for
 * checklist row updates.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class ChecklistRowsChange(
    val document: WorkspaceAssetDocument,
    val state: MutableState<*>
) : (List<*>) -> Any?
{
    /**
     * Each new row list is passed with the stored document and state to onChecklistRowsChange,
     * whose result is returned unchanged.
     */
    override operator fun invoke(list: List<*>): Any? =
        onChecklistRowsChange(document, state, list)
    
    companion object
    {
        @JvmStatic
        fun create(document: WorkspaceAssetDocument, state: MutableState<*>):
            ChecklistRowsChange = ChecklistRowsChange(document, state)
    }
}
