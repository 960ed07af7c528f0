package com.example.andrewselectricalplanner.mobile

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/**
 * Captures a SharedPreferences instance and one state and passes both to the target. The stored
 * preferences object is passed as the same reference each call, so the target's reads and edits
 * use that instance.
 */
class `MainActivityKt$$ExternalSyntheticLambda147`(sharedPreferences: SharedPreferences, mutableState: MutableState<*>) : Function0<Any?> {
    @JvmField
    val `f$0`: SharedPreferences = sharedPreferences
    @JvmField
    val `f$1`: MutableState<*> = mutableState

    override fun invoke(): Any? {
        return MainActivityKt.`Greeting$lambda$800$lambda$556$lambda$533$lambda$532`(this.`f$0`, this.`f$1`)
    }

    companion object {
        @JvmStatic
        fun create(sharedPreferences: SharedPreferences, mutableState: MutableState<*>): `MainActivityKt$$ExternalSyntheticLambda147` {
            return `MainActivityKt$$ExternalSyntheticLambda147`(sharedPreferences, mutableState)
        }
    }
}
