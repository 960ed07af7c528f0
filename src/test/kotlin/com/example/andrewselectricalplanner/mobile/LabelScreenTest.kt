/*
 * Signs in, opens the label tool, applies the 2-gang preset and a keyed config code, sets a gang
 * icon and checks the exported label text.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The home-run label tool. */
@RunWith(AndroidJUnit4::class)
class LabelScreenTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val server = StubServer()

    @After fun stop() = server.stop()

    @Test
    fun configCodePresetAndExportBuildTheLabelText() {
        rule.signIn(server)
        rule.click("Label tool")
        rule.click("Presets")
        rule.click("2-gang")
        rule.waitForText("Height 4.5, boxes 1, circuits 2")
        // Keying 1, 2, -, 3 enters the code 12-3, which the screen shows as Dim 12 and Near row 3.
        listOf("1", "2", "-", "3").forEach { rule.click(it) }
        rule.waitForText("Dim 12, Near row 3")
        rule.type("Gang icon", "HR")
        rule.click("Export")
        rule.waitForText("Export: HR | 2-gang | width 4.5 in")
    }
}
