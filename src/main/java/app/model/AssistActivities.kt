/*
 * Bundles an overall enabled flag with a list of AssistActivity entries.
 */
package app.model

data class AssistActivities(val enabled: Boolean, val activities: List<AssistActivity>)
