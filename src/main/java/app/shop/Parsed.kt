/*
 * Pairs an insertion-ordered set of ids with an optional item list.
 */
package app.shop

import app.model.WishlistItem

data class WishlistSnapshot(val ids: LinkedHashSet<String>, val items: List<WishlistItem>?)
