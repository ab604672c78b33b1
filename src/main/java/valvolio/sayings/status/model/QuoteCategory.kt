/*
 * Immutable category record holding an id, a name and a fileCount.
 */
package valvolio.sayings.status.model

import androidx.annotation.Keep

@Keep
data class QuoteCategory(
    val id: String,
    val name: String,
    val fileCount: Int,
)
