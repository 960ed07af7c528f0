/*
 * Pairs a SharedPreferences instance with one MutableState. Each no-argument call passes both,
 * preferences first, to onSaveServerUrlClick and returns its result.
 */
package com.example.andrewselectricalplanner.mobile

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

public class SaveServerUrlClick(
    private val preferences: SharedPreferences,
    private val state: MutableState<*>
) : () -> Any {
  @Override
  public override fun invoke(): Any = onSaveServerUrlClick(preferences,
      state)

  public companion object {
    // A static factory that is the same as calling the constructor.
    @JvmStatic
    public fun create(preferences: SharedPreferences, state: MutableState<*>):
        SaveServerUrlClick = SaveServerUrlClick(preferences,
        state)
  }
}
