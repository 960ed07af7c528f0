/*
 * Launches MainActivity against a stub server and snapshots the account screen. It checks that
 * Continue with only an email is refused, then signs in and snapshots the projects screen.
 */
package com.example.andrewselectricalplanner.mobile

import android.graphics.Bitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

/** The start: also what README's start command runs; it prints the screen's texts and writes target/screen-*.png. */
@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val server = StubServer()

    @After fun stop() = server.stop()

    /**
     * Prints every text on screen and saves a full-screen PNG; the target folder must already
     * exist, or opening the output stream throws.
     */
    private fun show(name: String) {
        println("== $name screen ==\n" + rule.screenTexts().joinToString("\n"))
        File("target/screen-$name.png").outputStream().use {
            rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    @Test
    fun startsOnAccountAndContinueNeedsEmailAndToken() {
        show("account")
        // Only the email is filled, so the token is still missing when Continue is pressed.
        rule.type("Email", "dana@example.com")
        rule.click("Continue")
        rule.waitForText("Enter your email and token to continue.")
        assertTrue(rule.screenTexts().contains("Token"))
        rule.signIn(server)
        show("projects")
    }
}
