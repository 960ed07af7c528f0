/*
 * Conduit search reset: invoking it calls onClearSearchClick, which writes an empty string to the
 * search term and an empty list to the selected worker ids.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

public class ClearSearchClick
  public constructor(
    private val getSearchTerm: MutableState<*>,
    private val getSelectedWorkerIds: MutableState<*>
  ) : Function0<Unit> {
  override fun invoke(): Unit =
      onClearSearchClick(getSearchTerm, getSelectedWorkerIds)

  public companion object {
    @JvmStatic
    public fun create(searchTerm: MutableState<*>, selectedWorkerIds: MutableState<*>):
        ClearSearchClick = ClearSearchClick(getSearchTerm = searchTerm, getSelectedWorkerIds
        = selectedWorkerIds)
  }
}
