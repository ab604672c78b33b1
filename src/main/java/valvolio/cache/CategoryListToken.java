package valvolio.cache;

import valvolio.sayings.status.model.QuoteCategory;

import java.util.List;

/**
 * Gives the generic type for a QuoteCategory list; QuoteStore reads categories through
 * CategoriesListToken.
 */
public final class CategoryListToken extends q6.a_2<List<QuoteCategory>> {}
