package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Adapts a no-argument callback to the Greeting helper, passing along the one MutableState it
 * holds.
 */
public class MainActivityLambda173
  public constructor(
    private val getState: MutableState<*>
  ) : Function0<Unit> {
  override fun invoke(): Unit =
      `Greeting$lambda$800$lambda$602$lambda$589$lambda$588$lambda$587`(getState)

  public companion object {
    // JvmStatic lets Java callers reach create without the companion instance.
    @JvmStatic
    public fun create(state: MutableState<*>): MainActivityLambda173 = 
        MainActivityLambda173(getState = state)
  }
}
