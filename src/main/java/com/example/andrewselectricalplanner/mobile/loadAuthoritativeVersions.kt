/*
 * Asks the server for the selected company's plan set list and parses its JSON. A failed request
 * yields an empty map rather than an exception.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import org.json.JSONObject

/**
 * Returns planSetId -> version map from the plan set list.
 */
internal suspend fun loadAuthoritativeVersions(
    authToken: MutableState<String>,
    selectedCompany: MutableState<String>
): Map<String, String> {
    val listRes = WorkspaceSync.listPlanSets(
        authToken = getAuthToken(authToken),
        companyName = getSelectedCompany(selectedCompany)
    )

    val result = mutableMapOf<String, String>()
    if (!listRes.ok) return result

    try {
        val root = JSONObject(listRes.body)
        val arr = root.optJSONArray("plan_sets") ?: return result

        for (i in 0 until arr.length()) {
            // Array items that are not objects are skipped.
            val item = arr.optJSONObject(i) ?: continue
            // Alternative key names are passed to firstString in priority order.
            val id = firstString(
                item,
                "plan_set_id",
                "planset_id",
                "record_id",
                "id"
            )
            val version = firstString(
                item,
                "current_version",
                "plan_set_version",
                "latest_version",
                "version",
                "revision",
                "rev"
            )
            // Items missing either value are dropped, and a later duplicate id overwrites the
            // earlier one.
            if (id.isNotBlank() && version.isNotBlank()) {
                result[id] = version
            }
        }
    } catch (_: Exception) {
        // Keep whatever was parsed before the failure.
    }

    return result
}
