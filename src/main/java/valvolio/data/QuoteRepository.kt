package valvolio.data

import com.google.gson.Gson
import java.io.InputStreamReader
import java.net.URL
import valvolio.cache.CategoryListToken
import valvolio.cache.QuoteListToken
import valvolio.sayings.status.model.Quote
import valvolio.sayings.status.model.QuoteCategory

/**
 * Where the quote data comes from: categories.json and the quote files under the base address in
 * the system property quotes.url (an http or file URL). Unset or unreachable, every load throws.
 */
object QuoteRepository {

    @JvmStatic
    fun getSource(): QuoteSource = QuoteSource(System.getProperty("quotes.url"))

    class QuoteSource(private val baseUrl: String?) {

        fun fetchCategories(): List<QuoteCategory> = read("categories.json", CategoryListToken().type)

        fun load(fileName: String): List<Quote> = read(fileName, QuoteListToken().type)

        private fun <T> read(fileName: String, type: java.lang.reflect.Type): List<T> {
            val base = baseUrl ?: throw IllegalStateException("quotes.url is not set")
            InputStreamReader(URL("${base.trimEnd('/')}/$fileName").openStream(), Charsets.UTF_8).use {
                return Gson().fromJson<List<T>>(it, type) ?: emptyList()
            }
        }
    }
}
