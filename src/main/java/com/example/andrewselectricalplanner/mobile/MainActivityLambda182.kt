package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * A no-argument callback that passes the search term and selected worker ids, in that order, to
 * one helper.
 */
public class MainActivityLambda182
  public constructor(
    private val getSearchTerm: MutableState<*>,
    private val getSelectedWorkerIds: MutableState<*>
  ) : Function0<Unit> {
  // Both parameters are MutableState<*>, so swapping them would still compile; order must match
  // the helper.
  override fun invoke(): Unit =
      `Greeting$lambda$800$lambda$613$lambda$606$lambda$605`(getSearchTerm, getSelectedWorkerIds)

  public companion object {
    @JvmStatic
    public fun create(searchTerm: MutableState<*>, selectedWorkerIds: MutableState<*>):
        MainActivityLambda182 = MainActivityLambda182(getSearchTerm = searchTerm, getSelectedWorkerIds
        = selectedWorkerIds)
  }
}
