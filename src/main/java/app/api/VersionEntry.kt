package app.api

/** One release in the changelog: its version name and release notes. */
data class VersionEntry(val versionName: String, val notes: String)
