/*
 * Binds a SharedPreferences instance and one Compose state to MainActivityKt.onSaveNameClick as a
 * no-argument function; both are held by reference, so the handler sees the preferences and the
 * state as they are when invoked.
 */
package com.example.andrewselectricalplanner.mobile

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

class SaveNameClick(sharedPreferences: SharedPreferences, mutableState: MutableState<*>) : Function0<Any?> {
    @JvmField
    val `f$0`: SharedPreferences = sharedPreferences
    @JvmField
    val `f$1`: MutableState<*> = mutableState

    override fun invoke(): Any? {
        return MainActivityKt.onSaveNameClick(this.`f$0`, this.`f$1`)
    }

    companion object {
        @JvmStatic
        fun create(sharedPreferences: SharedPreferences, mutableState: MutableState<*>): SaveNameClick {
            return SaveNameClick(sharedPreferences, mutableState)
        }
    }
}
