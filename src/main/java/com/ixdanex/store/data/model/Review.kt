/*
 * Single customer review, with an integer rating, the date kept as text and the chosen spec text.
 */
package com.ixdanex.store.data.model

data class Review(
    val id: String,
    val userName: String,
    val avatarKeyword: String,
    val rating: Int,
    val content: String,
    val date: String,
    val specText: String
)
