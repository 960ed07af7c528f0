/*
 * Supplies row content for Compose as a function of RowScope, Composer and an Int; invoke puts the
 * string captured at construction first and delegates everything to a static function in
 * MainActivityKt.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class GreetingLambda694(text: String) : Function3<RowScope, Composer, Int, Unit> {
    @JvmField val `$msg`: String

    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        MainActivityKt.`Greeting$lambda$800$lambda$703$lambda$694`(`$msg`, p1, p2, p3)
    }

    companion object {
        @JvmStatic
        fun create(text: String): GreetingLambda694 {
            return GreetingLambda694(text)
        }
    }

    init {
        `$msg` = text
    }
}
