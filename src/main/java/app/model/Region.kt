/*
 * Pairs a region code with its name; equality compares both fields.
 */
package app.model

data class Region(val code: String, val name: String)
