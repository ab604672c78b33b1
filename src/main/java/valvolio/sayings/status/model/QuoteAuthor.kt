/*
 * Immutable author record made of an id and a display name.
 */
package valvolio.sayings.status.model

import androidx.annotation.Keep

@Keep
data class QuoteAuthor(
    val id: String,
    val name: String,
)
