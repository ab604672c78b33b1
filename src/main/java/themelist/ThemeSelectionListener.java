/*
 * Is told the adapter position, not an id, of the tapped thumbnail.
 */
package themelist;

public interface ThemeSelectionListener {
    void onThemeSelected(int theme);
}
