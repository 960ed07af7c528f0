/*
 * Drives MainActivity through Compose test actions and Robolectric shadows against a StubServer
 * seeded with plan set PS1 at version 3. openPlan leaves every test on the downloaded plan. Tests
 * check what the server stored, files under filesDir, or the PDF viewer fragment's messages, and
 * answer picker intents through answer.
 */
package com.example.andrewselectricalplanner.mobile

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.pdf.view.PdfView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The plan screen after "Download for offline use": markup, notes by tap, sync, field report, images to PDF. */
@RunWith(AndroidJUnit4::class)
class PlanScreenTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val server = StubServer()

    /**
     * Sign-in precedes Refresh, and the project list must show before Alpha can be chosen; the
     * last wait ensures the download finished before any test body runs.
     */
    @Before fun openPlan() {
        server.seedPlanSet("ACME", "PS1", samplePlanset(version = 3))
        rule.signIn(server)
        rule.click("Refresh")
        rule.waitForText("PROJECTS")
        rule.click("Project: choose")
        rule.click("Alpha")
        rule.click("Download for offline use")
        rule.waitForText("Saved for offline use. Version: 3")
    }

    @After fun stop() = server.stop()

    /**
     * single() throws if the viewer fragment is not attached yet or there is more than one, so the
     * note test polls it inside runCatching.
     */
    private fun fragment() = rule.activity.supportFragmentManager.fragments.filterIsInstance<AepPdfViewerFragment>().single()

    @Test
    fun downloadShowsThePlanSetsMarkup() {
        rule.waitForText("Overlay: 2 lines, 1 notes, 1 overlays, 1 conduits")
        rule.waitForText("Note 1: Check box height")
        rule.click("Conduit schedule")
        rule.waitForText("1. LP-1 3/4 120/208: 1 Lights 20A")
        // The download writes into a folder named after the plan set id, and the saved meta stores
        // the version as a string.
        val local = rule.activity.filesDir.resolve("PS1")
        assertTrue(File(local, "plan.pdf").exists())
        assertTrue(File(local, "local_meta.json").readText().contains("\"version\": \"3\""))
    }

    @Test
    fun tapInNoteModeAddsANoteThatSyncUploads() {
        rule.click("Menu")
        rule.click("Note mode on")
        rule.type("Note text", "Pull wire here")
        // The fragment and its PdfView appear asynchronously; polling for up to 10 seconds avoids
        // touching a view that does not exist yet.
        rule.waitUntil(10000) { runCatching { fragment().view?.let { findPdfView(it) } != null }.getOrDefault(false) }
        val pdfView = findPdfView(fragment().requireView())!!
        rule.runOnUiThread {
            val t = SystemClock.uptimeMillis()
            // Down and up are 50 ms and about two pixels apart near (120, 80), forming one short
            // tap.
            pdfView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 120f, 80f, 0))
            pdfView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 122f, 81f, 0))
        }
        rule.waitForText("Note 2 added")
        assertTrue(rule.activity.filesDir.resolve("PS1/planset.json").readText().contains("Pull wire here"))
        rule.click("Sync")
        rule.waitForText("Synced. Version: 4")
        val stored = server.planset("ACME", "PS1")
        assertEquals(4, stored.getInt("version"))
        // Index 1, because the seeded plan set already holds one note and the new note follows it.
        assertEquals("Pull wire here", stored.getJSONArray("notes").getJSONObject(1).getString("text"))
        assertEquals("dana@example.com", stored.getString("last_edit_email"))
        assertTrue(WorkspaceSync.listPlanSets("secret", "ACME").body.contains("\"current_version\": \"4\""))
    }

    @Test
    fun failedLoadIsRetriedTwiceThenReported() {
        // The stand-in renderer refuses the PDF; each step waits for that answer before the
        // retry delays are let pass, so the viewer's watchdog never outruns it.
        listOf("Cannot load PDF. Retrying (1/2)...", "Cannot load PDF. Retrying (2/2)...").forEach {
            rule.waitForText("PDF: $it")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        rule.waitForText("PDF: Cannot load PDF. Tap Back and open the PDF again if needed.")
    }

    @Test
    fun retryPendingWhenAnotherDocumentIsAskedForIsDropped() {
        // Waiting for the first retry message ensures a retry for the plan is pending before
        // another document is requested.
        rule.waitForText("PDF: Cannot load PDF. Retrying (1/2)...")
        val plan = fragment().documentUri
        // other.pdf holds only a PDF header line; what matters is that its URI differs from the
        // plan's.
        val other = Uri.fromFile(File(rule.activity.cacheDir, "other.pdf").apply { writeText("%PDF-1.4") })
        val loaded = mutableListOf<Uri?>()
        // Taking over the status callback also keeps the screen from recomposing and asking for its own PDF again.
        rule.runOnUiThread { fragment().apply { onPdfLoadStatus = { loaded += documentUri } }.ensureDocument(other) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Only the new document may report a load; a status for the plan would mean the pending
        // retry still fired.
        assertTrue(other in loaded && plan !in loaded)
    }

    @Test
    fun fieldReportReachesTheServersLog() {
        rule.click("Field report")
        rule.click("Event: choose")
        rule.click("Issue")
        rule.type("Detail", "Breaker 12 trips")
        rule.click("Send")
        rule.waitForText("Report sent.")
        // The server keeps field reports in a JSON-lines file under the company folder; the entry
        // must carry the event, the detail and the plan set id.
        val log = File(server.data, "ACME/field_knowledge.jsonl").readText()
        assertTrue(log.contains("\"event\": \"Issue\"") && log.contains("Breaker 12 trips") && log.contains("PS1"))
    }

    @Test
    fun twoPickedImagesBecomeATwoPagePdf() {
        val images = (1..2).map { i ->
            File(rule.activity.cacheDir, "img$i.jpg").apply {
                outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }.let { Uri.fromFile(it) }
        }
        rule.click("Menu")
        rule.click("Back to projects")
        rule.click("Photos")
        rule.click("Pick images for PDF")
        // The picker result lists both images in clipData, with the first also set as data, the
        // shape a multi-item pick returns.
        answer(Intent().setData(images[0]).apply { clipData = ClipData.newRawUri(null, images[0]).apply { addItem(ClipData.Item(images[1])) } })
        rule.waitForText("2 images picked.")
        rule.click("Projects")
        rule.click("Download for offline use")
        rule.click("Save images as PDF")
        val out = File(rule.activity.cacheDir, "out.pdf")
        answer(Intent().setData(Uri.fromFile(out)))
        rule.waitForText("Created PDF with 2 pages.")
        val pdf = out.readText()
        // The file is read as text to check the PDF header, a two-page count and the page box the
        // writer emits for these images.
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains("/Count 2") && pdf.contains("/MediaBox [0 0 200 300]"))
    }

    /** Answers the activity the app started for a result, as the picker or the camera would. */
    private fun answer(data: Intent) {
        val shadow = shadowOf(rule.activity)
        // Takes the next activity started for a result; call this only after a click that starts
        // one, since with none pending it is null and the next line throws.
        val started = shadow.nextStartedActivityForResult
        shadow.receiveResult(started.intent, Activity.RESULT_OK, data)
        rule.waitForIdle()
    }
}

/**
 * Depth-first search of a view tree that returns the first PdfView in child order, or null when
 * there is none.
 */
fun findPdfView(view: android.view.View): PdfView? = when (view) {
    is PdfView -> view
    is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPdfView(view.getChildAt(it)) }
    else -> null
}
