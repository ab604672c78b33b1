/*
 * Immutable quote record linking its text to a category and an author.
 */
package valvolio.sayings.status.model

import androidx.annotation.Keep

@Keep
data class Quote(
    val id: String,
    val text: String,
    val category: QuoteCategory,
    val author: QuoteAuthor,
)
