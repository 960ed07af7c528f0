/*
 * Calls the app's job functions directly, with no UI, against a StubServer or a raw local HTTP
 * server. It checks exact status strings and the files left behind for undecodable input, a
 * missing token, an unknown plan set and a zip entry that leaves its folder. Each test gets a
 * fresh server, and point() re-aims the shared ApiClient.baseUrl at it first.
 */
package com.example.andrewselectricalplanner.mobile

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import java.net.InetSocketAddress

/** The error paths the jobs rest on, through the jobs' own functions. */
@RunWith(AndroidJUnit4::class)
class ErrorPathsTest {
    private val server = StubServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val company = mutableStateOf("ACME")
    /**
     * Passed wherever a token state is expected; the server answers it with the 401 text the
     * assertions below quote.
     */
    private val noToken = mutableStateOf("")
    private fun s(value: String) = mutableStateOf(value)

    /**
     * Runs before each test, so the base URL the zip test sets does not carry into later tests.
     */
    @Before fun point() {
        ApiClient.baseUrl = server.url
        server.seedPlanSet("ACME", "PS1", samplePlanset())
    }

    @After fun stop() = server.stop()

    @Test
    fun noDecodableImageWritesNothing() {
        // A plain text file is given where an image is expected; the writer must report that
        // nothing decoded and must not create the output file.
        val notImage = File(context.cacheDir, "notes.txt").apply { writeText("not an image") }
        val out = File(context.cacheDir, "none.pdf")
        assertEquals("No JPEG/images could be decoded.", writeJpegsToPdfResult(listOf(Uri.fromFile(notImage)), context, Uri.fromFile(out)))
        assertFalse(out.exists())
    }

    @Test
    fun withoutTokenEveryJobGetsTheServers401() = runBlocking {
        // Every failure below embeds this server text, behind job-specific prefixes such as "Alpha
        // failed" for listings and "Save failed: Alpha" for checklists.
        val refused = "(401): missing or blank bearer token"
        val projects = planSetProjects(noToken, company)
        // With no token, the first element of planSetProjects' Triple is FALLBACK and its third
        // carries the error.
        assertEquals("FALLBACK", projects.first)
        assertEquals("Projects failed $refused", projects.third)
        assertTrue(legacyPlanSets(noToken, company).all { it.isEmpty() } && loadAuthoritativeVersions(noToken, company).isEmpty())
        assertEquals("FAIL|Alpha failed $refused", workspaceAssetList("Photos", company, s(""), s(""), s("Alpha"), s(""), noToken))
        val jpeg = jpegBytes(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        assertEquals("FAIL|Photo upload failed: Alpha failed $refused",
            uploadWorkspacePhotoResult("p.jpg", jpeg, company, s("All"), s(""), s("Alpha"), s(""), s(""), s(""), noToken))
        assertEquals("Alpha failed $refused", downloadWorkspacePhoto("p.jpg", company, s("Alpha"), s(""), s(""), s(""), s(""), noToken).status)
        assertEquals("Alpha failed $refused",
            openWorkspaceAssetDocument("PunchLists", "a.json", context, "a", company, s(""), s(""), s("Alpha"), s(""), noToken).textPreview)
        val doc = WorkspaceAssetDocument("a", "PunchLists", "a.json", rawJson = """{"items":[{"name":"x"}]}""")
        assertEquals("FAIL|Save failed: Alpha $refused",
            saveWorkspaceChecklistResult(doc, listOf("x" to true), company, s(""), s(""), s("Alpha"), s(""), noToken))
        assertFalse(fieldKnowledgeEventOk("Issue", JSONObject(), company, s("dana@example.com"), noToken))
    }

    @Test
    fun unknownPlanSetFailsAndAFailedSyncLeavesPlansetJsonAsItWas() = runBlocking {
        val meta = mutableStateOf<LocalPlanSetMeta?>(null)
        // NOPE is not seeded, so the server answers 404 and the meta state must stay null.
        val download = downloadSelectedPlanSet(context, s("NOPE"), company, s("secret"), s("1"), meta, s(""))
        assertEquals("Download failed (404): unknown plan set: NOPE", download.status)
        assertEquals(null, meta.value)

        // A local planset.json is written first so the test can show a failed sync leaves it
        // unchanged.
        val planset = File(context.filesDir, "PS1/planset.json").apply { parentFile!!.mkdirs(); writeText(samplePlanset().toString()) }
        val before = planset.readText()
        val sync = syncCompletedResult(context, "3", "3", s("PS1"), s("Dana"), s("dana@example.com"), company, noToken)
        // The result Triple is false, an empty string and the upload's 401 message; the server
        // copy stays at the seeded version 3.
        assertEquals(Triple(false, "", "Upload failed (401): missing or blank bearer token"), sync)
        assertEquals(before, planset.readText())
        assertEquals(3, server.planset("ACME", "PS1").getInt("version"))
    }

    @Test
    fun zipEntryOutsideTheFolderAbortsTheDownload() = runBlocking {
        // One entry whose name climbs out of the target folder with ../.
        val evil = makeSingleFileZip("../evil.txt", "x".toByteArray())
        // Port 0 lets the system pick a free port; every path returns the zip with a matching
        // Content-Length.
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex -> ex.sendResponseHeaders(200, evil.size.toLong()); ex.responseBody.use { it.write(evil) } }
            start()
        }
        try {
            ApiClient.baseUrl = "http://127.0.0.1:${http.address.port}"
            val result = downloadSelectedPlanSet(context, s("PS1"), company, s("secret"), s("1"), mutableStateOf(null), s(""))
            assertEquals("Download unzip error: Zip entry is outside the target folder: ../evil.txt", result.status)
            // From the PS1 folder, ../evil.txt would land directly in filesDir, so that file must
            // not exist.
            assertFalse(File(context.filesDir, "evil.txt").exists())
        } finally {
            http.stop(0)
        }
    }
}
