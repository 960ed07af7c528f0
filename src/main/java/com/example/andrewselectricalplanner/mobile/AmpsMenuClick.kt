package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * A no-argument callback handing its expanded flag holder to a Greeting helper other than the one
 * in ConduitScheduleClick.
 */
public class AmpsMenuClick
  public constructor(
    private val getExpanded: MutableState<*>
  ) : Function0<Unit> {
  // Each call passes the same holder captured at construction; nothing is read from it here.
  override fun invoke(): Unit =
      onAmpsMenuClick(getExpanded)

  public companion object {
    @JvmStatic
    public fun create(expanded: MutableState<*>): AmpsMenuClick = AmpsMenuClick(getExpanded
        = expanded)
  }
}
