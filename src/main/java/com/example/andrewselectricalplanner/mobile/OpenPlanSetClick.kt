/*
 * A no-argument callback that captures a text, a coroutine scope, a Context and nine Compose
 * states, and on each invoke hands all of them, in a fixed order, to onOpenPlanSetClick and
 * returns its result. create builds the same object as the constructor.
 */
package com.example.andrewselectricalplanner.mobile

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

public class OpenPlanSetClick(
    private val text: String,
    private val scope: CoroutineScope,
    private val state0: MutableState<*>,
    private val state1: MutableState<*>,
    private val context: Context,
    private val state2: MutableState<*>,
    private val state3: MutableState<*>,
    private val state4: MutableState<*>,
    private val state5: MutableState<*>,
    private val state6: MutableState<*>,
    private val state7: MutableState<*>,
    private val state8: MutableState<*>
) : () -> Any {
  @Override
  public override fun invoke(): Any = onOpenPlanSetClick(text, scope, state0, state1, context, state2, state3, state4, state5, state6, state7, state8)

  public companion object {
    @JvmStatic
    public fun create(
      text: String,
      scope: CoroutineScope,
      state0: MutableState<*>,
      state1: MutableState<*>,
      context: Context,
      state2: MutableState<*>,
      state3: MutableState<*>,
      state4: MutableState<*>,
      state5: MutableState<*>,
      state6: MutableState<*>,
      state7: MutableState<*>,
      state8: MutableState<*>
    ): OpenPlanSetClick = OpenPlanSetClick(text,
        scope, state0, state1, context, state2, state3, state4, state5, state6, state7, state8)
  }
}
