package app.listeners;

import android.view.View;

import app.quotes.ui.QuotesAdapter;

import valvolio.sayings.status.model.Quote;

/**
 * Captures the bound quote of a row's save button, so a rebound row reports its current quote.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final QuotesAdapter adapter;
    public final Quote quote;
    public final int actionType;

    public ActionClickListener(QuotesAdapter adapter, Quote quote, int actionType) {
        this.adapter = adapter;
        this.quote = quote;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.clickListener.onSaveClicked(this.quote);
    }
}
