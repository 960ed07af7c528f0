/*
 * Runs the app against the stub server with plan set PS1 and a workspace folder
 * ACME/workspace/Alpha holding one home-run checklist and one punch list. Before each test it
 * signs in, refreshes and selects project Alpha. The tests open files through the folder screens
 * and toggle rows by their index among the toggleable nodes. They then read back what the server
 * wrote into the workspace folder on disk. The photo test answers the camera request through
 * Robolectric and checks that exactly one photo is stored and that it opens.
 */
package com.example.andrewselectricalplanner.mobile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The workspace of the selected job: checklists and punch lists, photos. */
@RunWith(AndroidJUnit4::class)
class WorkspaceScreenTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val server = StubServer()
    /**
     * The job folder inside the server's data folder, where the tests seed files and read back
     * saves.
     */
    private val job get() = File(server.data, "ACME/workspace/Alpha")

    @Before fun selectAlpha() {
        server.seedPlanSet("ACME", "PS1", samplePlanset())
        File(job, "HomeRunChecklists").mkdirs()
        // Circuit 2 starts ticked and circuit 1 unticked, with the keys written 2 before 1.
        File(job, "HomeRunChecklists/hr.json").writeText("""{"circuits":{"2":true,"1":false}}""")
        File(job, "PunchLists").mkdirs()
        // Cover plate has no done flag; GFCI test starts done.
        File(job, "PunchLists/kitchen.json").writeText("""{"categories":[{"name":"Kitchen","items":[{"name":"Cover plate"},{"name":"GFCI test","done":true}]}]}""")
        rule.signIn(server)
        rule.click("Refresh")
        rule.click("Project: choose")
        rule.click("Alpha")
    }

    @After fun stop() = server.stop()

    /** Ticks the checkbox of the row at index. */
    private fun check(index: Int) {
        // The index counts every toggleable node on screen in tree order, so it points at a row
        // only while no other toggle is shown.
        rule.onAllNodes(isToggleable())[index].performScrollTo().performClick()
        rule.waitForIdle()
    }

    @Test
    fun checklistRowsToggledAndSavedReachTheServer() {
        rule.click("HomeRunChecklists")
        rule.waitForText("1 files in Alpha/HomeRunChecklists")
        rule.click("hr.json")
        rule.waitForText("Circuit 2")
        // Both circuits end true only if row 0 is circuit 1, the unticked one, so this expects
        // rows in circuit order rather than the file's key order.
        check(0)
        rule.click("Save")
        rule.waitForText("Saved to Alpha")
        val circuits = JSONObject(File(job, "HomeRunChecklists/hr.json").readText()).getJSONObject("circuits")
        assertTrue(circuits.getBoolean("1") && circuits.getBoolean("2"))

        rule.click("Folder: HomeRunChecklists")
        rule.click("PunchLists")
        rule.click("Refresh folder")
        rule.click("kitchen.json")
        rule.waitForText("Cover plate")
        // Cover plate goes from not done to done, and GFCI test from done to not done.
        check(0)
        check(1)
        rule.click("Save and close")
        rule.waitForText("Saved to Alpha")
        // Item 0 must be saved with completed true and item 1 with done false; getBoolean throws
        // if either key is missing, which fails the test.
        val items = JSONObject(File(job, "PunchLists/kitchen.json").readText()).getJSONArray("categories").getJSONObject(0).getJSONArray("items")
        assertTrue(items.getJSONObject(0).getBoolean("completed"))
        assertFalse(items.getJSONObject(1).getBoolean("done"))
        // Save and close must leave the list, so none of its rows is shown any more.
        assertFalse(rule.screenTexts().contains("Cover plate"))
    }

    @Test
    fun takenPictureUploadsThenOpensFromThePhotosList() {
        rule.click("Photos")
        rule.click("Take picture")
        val shadow = shadowOf(rule.activity)
        val camera = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.RED) }
        // Answers the activity that Take picture started for a result with RESULT_OK and the
        // bitmap as the data extra.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("data", camera))
        rule.click("Upload photo")
        rule.waitForText("1 files in Alpha/Photos")
        // single() fails unless exactly one file was stored in Photos/Uncategorized; its generated
        // name is then used to find the row.
        val name = File(job, "Photos/Uncategorized").list()!!.single()
        rule.click("Uncategorized/$name")
        rule.waitForText("Uncategorized/$name: OK (Alpha)")
        // Opening the photo must not store a second copy.
        assertEquals(1, File(job, "Photos/Uncategorized").list()!!.size)
    }
}
