package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Captures two states for a no-argument call.
 */
class MainActivityLambda89(
    val stateA: MutableState<*>,
    val stateB: MutableState<*>
) : () -> Any?
{
    /**
     * Both arguments are MutableState<*>, so their order is enforced only by position.
     */
    override operator fun invoke(): Any? = GreetingLambda800Lambda775Lambda774Lambda773(stateA,
        stateB)
    
    companion object
    {
        @JvmStatic
        fun create(stateA: MutableState<*>, stateB: MutableState<*>): MainActivityLambda89 =
            MainActivityLambda89(stateA, stateB)
    }
}
