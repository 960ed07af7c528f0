/*
 * Runs the app against the stub server seeded with three ACME plan sets: PS1 (Alpha, version 3),
 * PS2 (Aardvark) and PS3 (Beta, marked deleted). Each test signs in after seeding and drives the
 * projects screen only by visible text. One test checks the refresh summary, the project order and
 * the version shown; the other checks the up-to-date message before and after the server's copy
 * gets a newer version.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Projects, plan sets and versions from the server, through the projects screen. */
@RunWith(AndroidJUnit4::class)
class ProjectsScreenTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val server = StubServer()

    @Before fun seed() {
        server.seedPlanSet("ACME", "PS1", samplePlanset(version = 3))
        server.seedPlanSet("ACME", "PS2", samplePlanset().put("project_id", "P2").put("project_name", "Aardvark").put("file_name", "Aardvark Roof"))
        server.seedPlanSet("ACME", "PS3", samplePlanset().put("project_id", "P3").put("project_name", "Beta").put("file_name", "Beta Shop").put("deleted", true))
        rule.signIn(server)
    }

    @After fun stop() = server.stop()

    @Test
    fun refreshListsProjectsSortedByNameWithoutDeletedOnes() {
        rule.click("Refresh")
        // Beta's only plan set is deleted, so two projects are expected while all three plan sets
        // are still counted.
        rule.waitForText("PROJECTS: 2 projects, 3 plan sets")
        rule.click("Project: choose")
        val texts = rule.screenTexts()
        assertFalse(texts.contains("Beta"))
        // The filter keeps on-screen order, so this checks that Aardvark is listed before Alpha.
        assertEquals(listOf("Aardvark", "Alpha"), texts.filter { it == "Aardvark" || it == "Alpha" })
        rule.click("Alpha")
        rule.click("Plan set: Alpha Level 1")
        rule.click("Alpha Level 1")
        rule.click("Details")
        rule.waitForText("Version: 3")
    }

    @Test
    fun checkForUpdatesTellsWhenTheOfflineCopyIsOlder() {
        rule.click("Plan sets")
        rule.click("Refresh plan sets")
        rule.click("Open Alpha Level 1 v3")
        rule.waitForText("Saved for offline use. Version: 3")
        rule.click("Menu")
        rule.click("Back to projects")
        rule.click("Check for updates")
        rule.waitForText("Offline copy is up to date.")
        // Seeding again overwrites PS1's planset.json in the data folder, so the server now has
        // version 5 while the offline copy stays at 3.
        server.seedPlanSet("ACME", "PS1", samplePlanset(version = 5))
        rule.click("Check for updates")
        rule.waitForText("Offline copy is out of date: version 3, server has 5.")
    }
}
