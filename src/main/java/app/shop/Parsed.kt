package app.shop

/**
 * ids keeps insertion order. items is nullable, so it can be absent even when ids is present.
 */
data class Parsed(val ids: LinkedHashSet<String>, val items: List<WishlistItem>?)
