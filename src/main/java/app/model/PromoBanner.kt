/*
 * Immutable banner record whose only nullable field is targetCategoryId.
 */
package app.model

data class PromoBanner(val id: String, val title: String, val subtitle: String, val imageKeyword: String, val targetCategoryId: String?)
