/*
 * Favourite-button click handler for one row: it keeps the quote captured at bind time and passes
 * it to the adapter's clickListener.onFavouriteClicked.
 */
package app.quotes.ui;

import android.view.View;

import valvolio.sayings.status.model.Quote;

public final class QuoteFavouriteClickListener implements View.OnClickListener {
    public final QuotesAdapter adapter;

    public final Quote quote;

    public QuoteFavouriteClickListener(QuotesAdapter adapter, Quote quote) {
        this.adapter = adapter;
        this.quote = quote;
    }

    public final void onClick(View v) {
        this.adapter.clickListener.onFavouriteClicked(this.quote);
    }
}
