/*
 * Orders two categories ascending by their name values, using that value's own compareTo; equal
 * names give zero.
 */
package app.quotes.splash

import valvolio.sayings.status.model.QuoteCategory

/**
 * Orders categories by name.
 */
class CategoryNameComparator : Comparator<QuoteCategory> {
    override fun compare(first: QuoteCategory, second: QuoteCategory): Int = first.name.compareTo(second.name)
}
