package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class MainActivityLambda90(
    val state: MutableState<*>
) : () -> Any?
{
    /**
     * Holds one state and forwards it unchanged on every call.
     */
    override operator fun invoke(): Any? = GreetingLambda800Lambda786Lambda779Lambda778(state)
    
    companion object
    {
        @JvmStatic
        fun create(state: MutableState<*>): MainActivityLambda90 = MainActivityLambda90(state)
    }
}
