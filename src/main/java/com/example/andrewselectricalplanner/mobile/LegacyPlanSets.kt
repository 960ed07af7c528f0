/*
 * Fetches the company's plan sets from WorkspaceSync and flattens the "plan_sets" JSON array into
 * five index-aligned string lists, so entry i of every list describes the same plan set. A failed
 * request or an unparsable body yields five empty lists instead of throwing.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import org.json.JSONObject

// Returns parallel lists: names, ids, versions, last editors, last edit times.
suspend fun legacyPlanSets(
    authToken: MutableState<String>,
    selectedCompany: MutableState<String>
): List<List<String>> {
    val remote = WorkspaceSync.listPlanSets(
        authToken.value,
        selectedCompany.value
    )
    // Five empty lists rather than one empty outer list, so callers that read all five positions
    // still find them.
    if (!remote.ok) return listOf(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    val names = mutableListOf<String>()
    val ids = mutableListOf<String>()
    val versions = mutableListOf<String>()
    val editedBy = mutableListOf<String>()
    val editedAt = mutableListOf<String>()
    return try {
        val parsed = JSONObject(remote.body)
        val arr = parsed.optJSONArray("plan_sets")
        if (arr != null) {
            for (i in 0 until arr.length()) {
                val obj = arr.optJSONObject(i) ?: continue
                val label = firstString(obj, "file_name", "display_name", "name", "title", "base_pdf_file", "plan_set_id")
                // Entries without a usable label are dropped from all five lists at once, which
                // keeps them aligned; the id and edit fields of a kept entry may still be empty
                // strings.
                if (label.isNotBlank()) {
                    names += label
                    ids += obj.optString("plan_set_id")
                    versions += firstString(obj, "current_version", "plan_set_version", "latest_version", "version", "revision", "rev")
                    editedBy += obj.optString("last_edit_by")
                    editedAt += obj.optString("last_edit_time")
                }
            }
        }
        listOf(names, ids, versions, editedBy, editedAt)
    } catch (ex: Exception) {
        listOf(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    }
}
