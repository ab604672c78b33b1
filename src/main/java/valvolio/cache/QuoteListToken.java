/*
 * Gson type token for List<Quote>, used when reading and writing favorites.
 */
package valvolio.cache;

import valvolio.sayings.status.model.Quote;

import java.util.List;

public final class QuoteListToken extends com.google.gson.reflect.TypeToken<List<Quote>> {}
