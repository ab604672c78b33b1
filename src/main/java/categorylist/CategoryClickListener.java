/*
 * Is told the adapter position of a tapped category card.
 */
package categorylist;

public interface CategoryClickListener {
    void onCategorySelected(int position);
}
