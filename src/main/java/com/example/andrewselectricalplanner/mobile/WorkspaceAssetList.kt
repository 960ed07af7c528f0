/*
 * Lists the files in one workspace asset folder, trying each job alias in order and returning for
 * the first alias whose listing parses to at least one name. A failed request, a parse error or an
 * empty listing only records a reason and moves on, so the reason in the final result describes
 * the last alias tried.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import org.json.JSONObject

// Returns "OK|job|count|newline-separated paths" on success, otherwise "FAIL|reason".
suspend fun workspaceAssetList(
    assetName: String,
    selectedCompany: MutableState<String>,
    selectedProjectId: MutableState<String>,
    selectedPlanSetId: MutableState<String>,
    selectedProjectName: MutableState<String>,
    selectedPlanSet: MutableState<String>,
    authToken: MutableState<String>
): String {
    val company = selectedCompany.value.ifBlank { "Personal" }
    val jobCandidates = workspaceJobAliases(
        selectedProjectId = selectedProjectId,
        selectedPlanSetId = selectedPlanSetId,
        selectedProjectName = selectedProjectName,
        selectedPlanSet = selectedPlanSet
    )
    // This message survives only when there are no aliases; otherwise every attempt overwrites it.
    var last = "No workspace job aliases available."
    for (job in jobCandidates) {
        val resp = WorkspaceSync.listWorkspaceAssets(company, job, assetName, authToken.value)
        if (!resp.ok) {
            last = "$job failed (${resp.statusCode}): ${resp.error}"
            continue
        }
        try {
            val parsed = JSONObject(resp.body)
            val arr = parsed.optJSONArray("files")
                ?: parsed.optJSONArray("photos")
                ?: parsed.optJSONArray("items")
            val files = mutableListOf<String>()
            if (arr != null) {
                for (i in 0 until arr.length()) {
                    val v = arr.opt(i)
                    // An entry may be an object, whose path comes from the first filled key, or a
                    // bare string; anything else, and any blank result, is ignored.
                    val value = when (v) {
                        is JSONObject -> firstString(v, "relative_path", "file", "file_name", "filename", "name", "path")
                        is String -> v.trim()
                        else -> ""
                    }
                    if (value.isNotBlank()) files += value
                }
            }
            // An empty listing does not return here; the loop goes on to the next alias.
            if (files.isNotEmpty()) return "OK|$job|${files.size}|${files.joinToString("\n")}"
            last = "$job returned no $assetName files."
        } catch (ex: Exception) {
            last = "$job parse error: ${ex.message}"
        }
    }
    return "FAIL|$last"
}
