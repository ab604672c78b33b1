/*
 * Caches quote data and screen state in static fields shared by the whole process, backed by the
 * default SharedPreferences from PreferencesHolder. Quotes and categories are parsed from Gson
 * JSON on first request and then served from memory. Favorites are parsed again on every read and
 * rewritten as a whole list on save. The category and theme integers are read once and then
 * cached.
 */
package valvolio.cache;

import android.content.Context;

import com.google.gson.Gson;

import valvolio.sayings.status.model.Quote;
import valvolio.sayings.status.model.QuoteCategory;

import java.util.ArrayList;
import java.util.List;

public final class QuoteStore {
    public static List<Quote> quotes;
    public static List<QuoteCategory> categories;

    public static Boolean shouldRefreshQuotes = false;
    public static Integer flingCount = 0;
    public static Integer currentCategory;
    public static String lastAuthorName;
    public static String lastQuoteText;
    public static Integer currentTheme;
    public static Integer lastAvatarId;


    /**
     * Loads the "categories" JSON only while the field is null. If nothing is stored or parsing
     * throws, the field stays null and null is returned, so each later call tries again.
     */
    public static List<QuoteCategory> getCategories(Context context) {

        if (categories == null) {

            final PreferencesHolder holder = PreferencesHolder.getInstance(context);
            final String json = holder.preferences.getString("categories", "");
            List<QuoteCategory> list = null;

            if (json != null && !json.equals("")) {
                final Gson serializer = new Gson();
                try {
                    list = serializer.fromJson(json, new CategoriesListToken().getType());
                } catch (Exception e) {
                    list = null;
                }
            }

            if (list != null) categories = list;

        }
        return categories;
    }


    /**
     * Same lazy load as getCategories, from the "quotes" key, and it may also return null.
     */
    public static List<Quote> getQuotes(Context context) {

        if (quotes == null) {

            final PreferencesHolder holder = PreferencesHolder.getInstance(context);
            final String json = holder.preferences.getString("quotes", "");
            List<Quote> list = null;

            if (json != null && !json.equals("")) {
                final Gson serializer = new Gson();
                try {
                    list = serializer.fromJson(json, new QuotesListToken().getType());
                } catch (Exception e) {
                    list = null;
                }
            }

            if (list != null) quotes = list;

        }
        return quotes;
    }

    /**
     * Not cached, so "favorites" is parsed on every call. A missing key or unparsable JSON gives a
     * new empty list instead of null.
     */
    public static ArrayList<Quote> getFavorites(Context context) {
        final PreferencesHolder holder = PreferencesHolder.getInstance(context);



        final String json = holder.preferences.getString("favorites", "");
        if (json.equals("")) return new ArrayList<>();

        final Gson serializer = new Gson();
        try {
            return serializer.fromJson(json, new QuoteListToken().getType());
        } catch (Exception e) {
            return new ArrayList<>();
        }


    }

    /**
     * Replaces the stored list as a whole. apply() updates the in-memory preferences at once, so a
     * following getFavorites already sees the new list.
     */
    public static void saveFavorites(Context context, ArrayList<Quote> items) {
        final Gson serializer = new Gson();
        final String json = serializer.toJson(items, new QuoteListToken().getType());
        PreferencesHolder.getInstance(context).preferences.edit().putString("favorites", json).apply();
    }

    /**
     * Compares by id with equals, so a different Quote instance that has a saved id counts as a
     * favorite.
     */
    public static boolean isFavorite(Context context, Quote quote) {
        final ArrayList<Quote> list = getFavorites(context);
        for (Quote item : list) {
            if (item.getId().equals(quote.getId())) return true;
        }
        return false;
    }

    /**
     * Reads "current_category" (default 0) only while the field is null. After that, the cached
     * value is returned and preferences are not read again.
     */
    public static int getCurrentCategory(Context context) {
        if (currentCategory == null) {
            final PreferencesHolder holder = PreferencesHolder.getInstance(context);
            currentCategory = holder.preferences.getInt("current_category", 0);
        }
        return currentCategory;
    }

    /**
     * Same one-time read for "current_theme", which defaults to 1.
     */
    public static int getCurrentTheme(Context context) {

        if (currentTheme == null) {
            final PreferencesHolder holder = PreferencesHolder.getInstance(context);
            currentTheme = holder.preferences.getInt("current_theme", 1);
        }
        return currentTheme;
    }

    public static void setCurrentCategory(Context context, int value) {
        // Updating the field as well as storage keeps the cached getter in step with what was
        // saved.
        currentCategory = value;
        final PreferencesHolder holder = PreferencesHolder.getInstance(context);
        holder.preferences.edit().putInt("current_category", value).apply();

    }

    /**
     * A null field is replaced by an empty string, so callers never get null.
     */
    public static String getLastQuoteText() {
        if (lastQuoteText == null) {
            lastQuoteText = "";
        }
        return lastQuoteText;
    }

    public static String getLastAuthorName() {
        if (lastAuthorName == null) {
            lastAuthorName = "";
        }

        return lastAuthorName;
    }

    /**
     * The null guard avoids a NullPointerException when += unboxes the Integer.
     */
    public static void incrementFlingCount() {
        if (flingCount == null) {
            flingCount = 0;
        }
        flingCount += 1;
    }


}
