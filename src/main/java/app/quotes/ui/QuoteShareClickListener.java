/*
 * Share-button click handler for one row: it keeps the quote captured at bind time and passes it
 * to the adapter's clickListener.onShareClicked.
 */
package app.quotes.ui;

import android.view.View;

import valvolio.sayings.status.model.Quote;

public final class QuoteShareClickListener implements View.OnClickListener {
    public final QuotesAdapter adapter;

    public final Quote quote;

    public QuoteShareClickListener(QuotesAdapter adapter, Quote quote) {
        this.adapter = adapter;
        this.quote = quote;
    }

    public final void onClick(View view) {
        this.adapter.clickListener.onShareClicked(this.quote);
    }
}
