package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Binds a document and a state, then takes a list on each call.
 */
class MainActivityLambda96(
    val document: WorkspaceAssetDocument,
    val state: MutableState<*>
) : (List<*>) -> Any?
{
    /**
     * The list arrives per call, while the document and state stay fixed from construction.
     */
    override operator fun invoke(list: List<*>): Any? =
        GreetingLambda800Lambda793Lambda790Lambda789(document, state, list)
    
    companion object
    {
        @JvmStatic
        fun create(document: WorkspaceAssetDocument, state: MutableState<*>):
            MainActivityLambda96 = MainActivityLambda96(document, state)
    }
}
