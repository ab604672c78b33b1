/*
 * Feeds the quote list to a RecyclerView. Each row shows a quote's text, sized by length, with its
 * author appended when present, plus a heart icon that shows whether the quote's id is in the
 * favourites list. Its share, favourite and save buttons get listeners that capture that row's
 * quote. Clicks are routed to the shared QuoteActionListener, and loadFavorites swaps the
 * favourites list and rebinds every row so the hearts match the store.
 */
package app.quotes.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener;
import kotlin.jvm.internal.Intrinsics;
import valvolio.cache.QuoteStore;
import valvolio.sayings.status.R;
import valvolio.sayings.status.model.Quote;

import java.util.ArrayList;
import java.util.Iterator;

public final class QuotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by the per-row click listeners, which forward button clicks here.
     */
    public final QuoteActionListener clickListener;

    /**
     * Only ids are compared against it; it is reassigned by loadFavorites rather than edited here.
     */
    public ArrayList<Quote> favorites;

    /**
     * The caller's list is stored as is; item count and binding read it directly, so outside
     * changes need a notify call to show.
     */
    public final ArrayList<Quote> quotes;

    public QuotesAdapter(QuoteActionListener clickListener, ArrayList<Quote> quotes, ArrayList<Quote> favorites) {
        this.clickListener = clickListener;
        this.quotes = quotes;
        this.favorites = favorites;
    }

    /**
     * Replaces the favourites with the stored ones and rebinds all rows; a null result from the
     * store throws instead of being kept.
     */
    public final void loadFavorites(Context context) {
        ArrayList<Quote> list = QuoteStore.getFavorites(context);
        Intrinsics.checkNotNullExpressionValue(list, "getFavorites(context)");
        this.favorites = list;
        this.notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.quotes.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Quote quote = this.quotes.get(position);
        Intrinsics.checkNotNullExpressionValue(quote, "quotes[position]");
        // Rows of another holder type are left untouched. Length bounds are exclusive: a
        // 300-character quote gets 14sp, a 301-character one 13sp, and 100 or fewer characters get
        // 19sp.
        if (holder instanceof QuoteViewHolder) {
            // Longer quotes get a smaller font (sizes in sp).
            if (quote.getText().length() > 300) {
                ((QuoteViewHolder) holder).quoteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
            } else if (quote.getText().length() > 250) {
                ((QuoteViewHolder) holder).quoteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            } else if (quote.getText().length() > 200) {
                ((QuoteViewHolder) holder).quoteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
            } else if (quote.getText().length() > 150) {
                ((QuoteViewHolder) holder).quoteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            } else if (quote.getText().length() > 100) {
                ((QuoteViewHolder) holder).quoteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
            } else {
                ((QuoteViewHolder) holder).quoteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0F);
            }
            // An empty author name shows the text alone; otherwise the name follows on a new line
            // after a dash, as in "text\n- Name".
            if (Intrinsics.areEqual(quote.getAuthor().getName(),"")) {
                ((QuoteViewHolder) holder).quoteText.setText(quote.getText());
            } else {
                ((QuoteViewHolder) holder).quoteText.setText(quote.getText() + "\n- " + quote.getAuthor().getName());
            }
            // The unselected icon, unless the quote is already among the favourites.
            int heartIcon = R.drawable.ic_heart_off;
            // Linear search by id, so a favourite matches even when it is a different Quote
            // object; each bind costs one pass over the favourites.
            if (!this.favorites.isEmpty()){
                Iterator<Quote> iterator = this.favorites.iterator();
                do {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    // Intrinsics.areEqual is null-safe, so two null ids count as a match.
                    if (Intrinsics.areEqual(iterator.next().getId(), quote.getId())) {
                        heartIcon = R.drawable.ic_heart_on;
                        break;
                    }
                } while (true);
            }
            ((QuoteViewHolder) holder).favouriteButton.setImageResource(heartIcon);
            ((QuoteViewHolder) holder).shareButton.setOnClickListener(new QuoteShareClickListener(this, quote));
            ((QuoteViewHolder) holder).favouriteButton.setOnClickListener(new QuoteFavouriteClickListener(this, quote));
            ((QuoteViewHolder) holder).saveButton.setOnClickListener(new ActionClickListener(this, quote, 1));
        }
    }

    /**
     * The view is inflated with attachToRoot false because the RecyclerView attaches it itself.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026out_quote, parent, false)");
        return new QuoteViewHolder(view);
    }

    public final class QuoteViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_VIEW_TYPE = 0;

        public final FrameLayout bitmapLayout;
        public final AppCompatImageView favouriteButton;
        public final TextView quoteText;
        public final ImageView shareButton;
        public final ImageView saveButton;

        /**
         * Each view is looked up once here and checked for null, so a layout missing an id fails
         * when the holder is created rather than at bind time.
         */
        public QuoteViewHolder(View itemView) {
            super(itemView);
            TextView textView = itemView.findViewById(R.id.quotesTextView);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.quotesTextView");
            this.quoteText = textView;
            ImageView imageView = itemView.findViewById(R.id.shareButton);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.shareButton");
            this.shareButton = imageView;
            AppCompatImageView appCompatImageView = itemView.findViewById(R.id.favouriteButton);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "itemView.favouriteButton");
            this.favouriteButton = appCompatImageView;
            ImageView imageView2 = itemView.findViewById(R.id.saveButton);
            Intrinsics.checkNotNullExpressionValue(imageView2, "itemView.saveButton");
            this.saveButton = imageView2;
            FrameLayout frameLayout = itemView.findViewById(R.id.quoteBitmapLayout);
            Intrinsics.checkNotNullExpressionValue(frameLayout, "itemView.quoteBitmapLayout");
            this.bitmapLayout = frameLayout;
        }

    }
}
