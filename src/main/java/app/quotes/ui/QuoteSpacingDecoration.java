/*
 * Pads each list item vertically by twice the list_spacing dimension, with no side inset; e.g. 8px
 * spacing gives 16px above and below, so neighbours sit 32px apart.
 */
package app.quotes.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import valvolio.sayings.status.R;

public final class QuoteSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public QuoteSpacingDecoration(Context context) {
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.list_spacing);
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int offset = spacing * 2;
        outRect.set(0, offset, 0, offset);
    }
}
