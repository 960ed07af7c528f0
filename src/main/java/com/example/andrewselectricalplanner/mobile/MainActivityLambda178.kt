package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * A no-argument callback that passes its selection state holder to the Greeting helper it wraps.
 */
public class MainActivityLambda178
  public constructor(
    private val getSelection: MutableState<*>
  ) : Function0<Unit> {
  override fun invoke(): Unit =
      `Greeting$lambda$800$lambda$602$lambda$601$lambda$597$lambda$596`(getSelection)

  public companion object {
    @JvmStatic
    public fun create(selection: MutableState<*>): MainActivityLambda178 = 
        MainActivityLambda178(getSelection = selection)
  }
}
