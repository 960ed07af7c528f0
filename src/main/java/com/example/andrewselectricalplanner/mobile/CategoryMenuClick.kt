/*
 * Category menu button: each invoke calls onCategoryMenuClick, which toggles the captured state.
 * True becomes false; any other value becomes true.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

public class CategoryMenuClick
  public constructor(
    private val getTargetSchedule: MutableState<*>
  ) : Function0<Unit> {
  override fun invoke(): Unit =
      onCategoryMenuClick(getTargetSchedule)

  public companion object {
    @JvmStatic
    public fun create(targetSchedule: MutableState<*>): CategoryMenuClick = 
        CategoryMenuClick(getTargetSchedule = targetSchedule)
  }
}
