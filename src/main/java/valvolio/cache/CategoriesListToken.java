/*
 * Gson type token that carries the generic type List<QuoteCategory> for deserialization.
 */
package valvolio.cache;

import valvolio.sayings.status.model.QuoteCategory;

import java.util.List;

public final class CategoriesListToken extends com.google.gson.reflect.TypeToken<List<QuoteCategory>> {}
