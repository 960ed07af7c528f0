/*
 * Funnels every server call through one blocking helper, request, which builds the URL from
 * baseUrl, the path and URL-encoded query pairs, sends a bearer token and an optional body, and
 * folds the outcome into an ApiResponse plus the raw bytes. WorkspaceSync maps each endpoint to a
 * get, postJson or postBytes call with fixed query keys. baseUrl is shared mutable state read on
 * each request, so changing it redirects all later calls. Failures come back as an ApiResponse
 * with ok false rather than being thrown.
 */
package com.example.andrewselectricalplanner.mobile

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Blocking HTTP calls to the plan server; callers run them on Dispatchers.IO. */
object ApiClient {
    /** The server URL setting (SharedPreferences "aep", key "server_url"). */
    var baseUrl: String = "http://localhost:8080"

    /**
     * Keeps the raw body bytes beside the response so binary downloads survive; the bytes are null
     * unless the status is 2xx.
     */
    fun get(path: String, queryParams: Map<String, String>, token: String): Pair<ApiResponse, ByteArray?> =
        request("GET", path, queryParams, null, "", token)

    /**
     * Sends the JSON as UTF-8 and keeps only the ApiResponse.
     */
    fun postJson(path: String, queryParams: Map<String, String>, json: JSONObject, token: String): ApiResponse =
        request("POST", path, queryParams, json.toString().toByteArray(Charsets.UTF_8), "application/json", token).first

    fun postBytes(path: String, queryParams: Map<String, String>, bytes: ByteArray, contentType: String, token: String): ApiResponse =
        request("POST", path, queryParams, bytes, contentType, token).first

    private fun request(
        method: String,
        path: String,
        queryParams: Map<String, String>,
        body: ByteArray?,
        contentType: String,
        token: String
    ): Pair<ApiResponse, ByteArray?> {
        // Each key and value is form-encoded, so a space becomes "+"; an empty map gives an empty
        // query and no "?" is appended.
        val query = queryParams.entries.joinToString("&") {
            "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}"
        }
        return try {
            val conn = URL(baseUrl.trimEnd('/') + path + if (query.isEmpty()) "" else "?$query")
                .openConnection() as HttpURLConnection
            try {
                conn.requestMethod = method
                conn.connectTimeout = 15000
                conn.readTimeout = 60000
                // The header is sent even for an empty token, as "Bearer ".
                conn.setRequestProperty("Authorization", "Bearer $token")
                // Only the POST helpers pass a body; GET passes null, so doOutput stays off and no
                // Content-Type is set.
                if (body != null) {
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", contentType)
                    conn.outputStream.use { it.write(body) }
                }
                // Reading responseCode sends the request and blocks for the status; network
                // failures throw here and land in the outer catch.
                val status = conn.responseCode
                // errorStream may be null when an error status has no body, so this falls back to
                // an empty array.
                val bytes = (if (status in 200..299) conn.inputStream else conn.errorStream)?.use { it.readBytes() } ?: ByteArray(0)
                val text = String(bytes, Charsets.UTF_8)
                if (status in 200..299) {
                    ApiResponse(true, status, text, "") to bytes
                } else {
                    // The server's "error" field when it sent one, else the raw body.
                    val error = runCatching { JSONObject(text).optString("error") }.getOrNull().orEmpty().ifBlank { text.ifBlank { "HTTP $status" } }
                    // Bytes are null on error so callers cannot treat an error body as downloaded
                    // content.
                    ApiResponse(false, status, text, error) to null
                }
            } finally {
                // Runs after the streams are read, on both the success and the error path.
                conn.disconnect()
            }
        } catch (e: Exception) {
            // A bad URL, a timeout or an I/O failure becomes status 0, with the exception message,
            // or its class name when there is none, as the error.
            ApiResponse(false, 0, "", e.message ?: e.javaClass.simpleName) to null
        }
    }
}

/** The server's plan-set, project and workspace endpoints. */
object WorkspaceSync {
    fun listPlanSets(authToken: String, companyName: String): ApiResponse =
        ApiClient.get("/api/plan_sets", mapOf("company" to companyName), authToken).first

    fun listProjects(authToken: String, companyName: String): ApiResponse =
        ApiClient.get("/api/projects", mapOf("company" to companyName), authToken).first

    fun listWorkspaceAssets(company: String, job: String, folder: String, token: String): ApiResponse =
        ApiClient.get("/api/workspace_assets", mapOf("company" to company, "job" to job, "folder" to folder), token).first

    fun downloadWorkspaceAsset(companyName: String, job: String, folder: String, fileName: String, authToken: String): Pair<ApiResponse, ByteArray?> =
        ApiClient.get(
            "/api/workspace_asset",
            mapOf("company" to companyName, "job" to job, "folder" to folder, "file" to fileName),
            authToken
        )

    fun uploadWorkspaceAssetZip(company: String, job: String, category: String, zipBytes: ByteArray, token: String): ApiResponse =
        ApiClient.postBytes(
            "/api/upload_workspace_asset",
            mapOf("company" to company, "job" to job, "category" to category),
            zipBytes,
            "application/zip",
            token
        )

    fun downloadPlanSetZip(planSetId: String, companyName: String, authToken: String): Pair<ApiResponse, ByteArray?> =
        ApiClient.get("/api/download_plan_set", mapOf("id" to planSetId, "company" to companyName), authToken)

    /**
     * Wraps the payload in an object with email and event; only ok is returned, so the error text
     * is dropped.
     */
    fun sendFieldKnowledgeEvent(company: String, email: String, token: String, event: String, payload: JSONObject): Boolean =
        ApiClient.postJson(
            "/api/field_knowledge",
            mapOf("company" to company),
            JSONObject().put("email", email).put("event", event).put("payload", payload),
            token
        ).ok
}
