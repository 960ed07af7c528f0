/*
 * Shared helpers for the Compose tests. StubServer starts the Python stub server as a child
 * process on a temporary data folder and writes plan sets straight into that folder, which the
 * tests also read back to check saves. The AppRule extensions drive the UI by visible text: click
 * waits for its text, scrolls, clicks and waits for idle, so tests chain steps without waits of
 * their own. signIn binds the PDF service first and returns once Refresh is shown. waitForText
 * turns a timeout into an assertion that lists the screen's texts.
 */
package com.example.andrewselectricalplanner.mobile

import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.pdf.service.PdfDocumentServiceImpl
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/** The stub server (stubs/workspace_server.py) on a free port with a temporary data folder. */
class StubServer {
    val data: File = Files.createTempDirectory("aep-data").toFile()
    /**
     * Port 0 leaves the choice of port to the server, and stderr is merged into stdout, so the
     * first line read below is whatever the server prints first.
     */
    private val process = ProcessBuilder("python3", "stubs/workspace_server.py", "--port", "0", "--data", data.path)
        .redirectErrorStream(true).start()
    val url: String = "http://127.0.0.1:" + process.inputStream.bufferedReader().readLine().substringAfterLast("port ").trim()

    /**
     * The server is ended before its data folder is deleted, taking seeded files and anything
     * saved during the test with it.
     */
    fun stop() {
        process.destroy()
        data.deleteRecursively()
    }

    /** Stores a plan set as an upload would: planset.json and its PDF. */
    fun seedPlanSet(company: String, id: String, planset: JSONObject) {
        // Seeding the same company and id again overwrites planset.json in place, which is how a
        // test changes a plan set while the server runs.
        val folder = File(data, "$company/plan_sets/$id").apply { mkdirs() }
        File(folder, "planset.json").writeText(planset.toString())
        // The PDF is named after base_pdf_file, or plan.pdf when the key is missing, and is always
        // MINIMAL_PDF.
        File(folder, planset.optString("base_pdf_file", "plan.pdf")).writeText(MINIMAL_PDF)
    }

    fun planset(company: String, id: String) = JSONObject(File(data, "$company/plan_sets/$id/planset.json").readText())
}

/**
 * A one-page PDF with a catalog, a pages tree and a page with MediaBox 612 by 792, and no xref
 * table.
 */
const val MINIMAL_PDF = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n" +
    "2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] >> endobj\n" +
    "trailer << /Root 1 0 R >>\n%%EOF\n"

/** A plan set of project "Alpha": two lines, one note, an overlay and a conduit row. */
fun samplePlanset(version: Int = 3) = JSONObject(
    """{"plan_set_id":"PS1","project_id":"P1","project_name":"Alpha","file_name":"Alpha Level 1","base_pdf_file":"plan.pdf",
    "version":$version,"last_edit_by":"Dana","last_edit_time":"1700000000000","layers":["Power","Lighting"],
    "lines":[{"x1":10,"y1":10,"x2":200,"y2":10,"label":"HR-1","style":"solid","color":[0,0,1,1],"kind":"homerun","layer":"Power","completed":false},
             {"x1":10,"y1":50,"x2":10,"y2":300,"label":"L-2","style":"dashed","color":[1,0,0,1],"kind":"branch","layer":"Lighting","completed":true}],
    "notes":[{"number":1,"x":40,"y":40,"text":"Check box height","layer":"Power","attachments":[{"type":"image","file":"n1.jpg","name":"box"}]}],
    "external_overlays":[{"name":"Site","relative_path":"site.pdf","enabled":true,"page_index":0,"opacity":0.5}],
    "conduit_schedule":[{"order":1,"panel":"LP-1","conduit_size":"3/4","panel_voltage":"120/208","circuits":[{"circuit":"1","description":"Lights","amperes":"20"}]}]}"""
)

/** Robolectric can't render PDFs: the viewer binds the library's service in-process so nothing crashes. */
fun bindPdfServiceInProcess() {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    // Creates the PDF library's service under Robolectric and takes the binder it returns for an
    // empty Intent.
    val binder = Robolectric.setupService(PdfDocumentServiceImpl::class.java).onBind(Intent())
    // From now on, the app's bindService calls for that component get this binder directly in the
    // test process.
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PdfDocumentServiceImpl::class.java), binder)
}

/**
 * Matches a compose rule of any activity and test-rule type.
 */
typealias AppRule = AndroidComposeTestRule<*, *>

fun AppRule.waitForText(text: String, timeoutMillis: Long = 15000) {
    try {
        // Because substring is true, any node whose text contains the string counts; waitUntil
        // polls until one matches or the timeout passes (15 seconds by default).
        waitUntil(timeoutMillis) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        // Any Throwable, the timeout included, is rethrown as an AssertionError that lists every
        // text on screen and keeps the original as its cause.
        throw AssertionError("'$text' not shown; the screen shows: ${screenTexts()}", e)
    }
}

fun AppRule.click(text: String) {
    waitForText(text)
    // onNodeWithText matches whole texts and needs exactly one node, so a text shown twice, or
    // only inside a longer text, fails here even after waitForText passed.
    onNodeWithText(text).performScrollTo().performClick()
    waitForIdle()
}

fun AppRule.type(label: String, value: String) {
    // Replaces the whole content of the single node showing the label, without waiting for it to
    // appear first.
    onNodeWithText(label).performScrollTo().performTextReplacement(value)
    waitForIdle()
}

/** Signs in as a user would, with the server URL setting pointed at the stub. */
fun AppRule.signIn(server: StubServer, company: String = "ACME", token: String = "secret") {
    // Done before any typing, so every screen reached after sign-in finds the PDF service bound
    // in-process.
    bindPdfServiceInProcess()
    type("Email", "dana@example.com")
    type("Company", company)
    type("Token", token)
    onNodeWithText("Server:", substring = true).performScrollTo().performClick()
    type("Server URL", server.url)
    click("Save server URL")
    click("Continue")
    // Callers can click Refresh as soon as this returns.
    waitForText("Refresh")
}

/** Every text the screen shows, in order. */
fun AppRule.screenTexts(): List<String> {
    // Depth first: a node's Text entries, then its EditableText, then each child's texts in child
    // order.
    fun walk(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)) + node.children.flatMap { walk(it) }
    // Walks every root of the unmerged tree, so texts merged into a parent are still listed one by
    // one and duplicates are kept.
    return onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { walk(it) }
}
