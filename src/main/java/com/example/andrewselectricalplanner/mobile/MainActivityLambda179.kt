package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * A no-argument callback that forwards the target schedule state holder to its Greeting helper
 * unchanged.
 */
public class MainActivityLambda179
  public constructor(
    private val getTargetSchedule: MutableState<*>
  ) : Function0<Unit> {
  override fun invoke(): Unit =
      `Greeting$lambda$800$lambda$602$lambda$601$lambda$599$lambda$598`(getTargetSchedule)

  public companion object {
    @JvmStatic
    public fun create(targetSchedule: MutableState<*>): MainActivityLambda179 = 
        MainActivityLambda179(getTargetSchedule = targetSchedule)
  }
}
