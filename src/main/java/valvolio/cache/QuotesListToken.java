/*
 * Gson type token for List<Quote>, used when loading the cached quotes.
 */
package valvolio.cache;

import valvolio.sayings.status.model.Quote;

import java.util.List;

public final class QuotesListToken extends com.google.gson.reflect.TypeToken<List<Quote>> {}
