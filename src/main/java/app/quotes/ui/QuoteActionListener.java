/*
 * Callbacks for quote list and share dialog actions; the quote-level ones receive the quote acted
 * on.
 */
package app.quotes.ui;

import valvolio.sayings.status.model.Quote;

public interface QuoteActionListener {
    void onShareImageClicked();

    void onFavouriteClicked(Quote quote);

    void onSaveClicked(Quote quote);

    void onShareClicked(Quote quote);

    void onShareTextClicked();
}
