package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * A no-argument callback handing its expanded flag holder to the Greeting helper it wraps.
 */
public class MainActivityLambda181
  public constructor(
    private val getExpanded: MutableState<*>
  ) : Function0<Unit> {
  override fun invoke(): Unit =
      `Greeting$lambda$800$lambda$613$lambda$604$lambda$603`(getExpanded)

  public companion object {
    @JvmStatic
    public fun create(expanded: MutableState<*>): MainActivityLambda181 = MainActivityLambda181(getExpanded
        = expanded)
  }
}
