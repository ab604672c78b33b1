/*
 * Gson type token that captures List<QuoteCategory> so Gson keeps the element type.
 */
package valvolio.cache;

import valvolio.sayings.status.model.QuoteCategory;

import java.util.List;

public final class CategoryListToken extends com.google.gson.reflect.TypeToken<List<QuoteCategory>> {}
