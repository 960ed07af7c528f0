package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class MainActivityLambda94(
    val state: MutableState<*>
) : () -> Any?
{
    override operator fun invoke(): Any? = GreetingLambda800Lambda793Lambda788Lambda787(state)
    
    companion object
    {
        // Static factory for the single-state wrapper.
        @JvmStatic
        fun create(state: MutableState<*>): MainActivityLambda94 = MainActivityLambda94(state)
    }
}
