package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Captures a single state and forwards it to the 719 target on every call.
 */
public class PlanSetsClick(
    private val state: MutableState<*>
) : () -> Any {
  /**
   * The captured state is private and never reassigned, so every call passes the same object.
   */
  @Override
  public override fun invoke(): Any = onPlanSetsClick(state)

  public companion object {
    @JvmStatic
    public fun create(state: MutableState<*>): PlanSetsClick =
        PlanSetsClick(state)
  }
}
