package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Holds nine states, one fewer than the neighbouring holders; the 721 target receives exactly
 * these nine in this order.
 */
public class RefreshPlanSetsClick(
    private val scope: CoroutineScope,
    private val state0: MutableState<*>,
    private val state1: MutableState<*>,
    private val state2: MutableState<*>,
    private val state3: MutableState<*>,
    private val state4: MutableState<*>,
    private val state5: MutableState<*>,
    private val state6: MutableState<*>,
    private val state7: MutableState<*>,
    private val state8: MutableState<*>
) : () -> Any {
  /**
   * Each call forwards the scope first, then state0 through state8 in declaration order. All
   * states are MutableState<*>, so a reordering compiles but misroutes them.
   */
  @Override
  public override fun invoke(): Any = onRefreshPlanSetsClick(scope, state0, state1, state2, state3, state4, state5, state6, state7, state8)

  /**
   * JvmStatic on create lets Java callers use it as a static method on the class.
   */
  public companion object {
    // Passes its arguments straight to the constructor.
    @JvmStatic
    public fun create(
      scope: CoroutineScope,
      state0: MutableState<*>,
      state1: MutableState<*>,
      state2: MutableState<*>,
      state3: MutableState<*>,
      state4: MutableState<*>,
      state5: MutableState<*>,
      state6: MutableState<*>,
      state7: MutableState<*>,
      state8: MutableState<*>
    ): RefreshPlanSetsClick = RefreshPlanSetsClick(scope,
        state0, state1, state2, state3, state4, state5, state6, state7, state8)
  }
}
