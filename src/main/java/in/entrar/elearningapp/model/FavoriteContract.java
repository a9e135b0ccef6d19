/*
 * Declares the table name and column-name constants for one local database table, so schema and
 * query code share a single spelling of each name.
 */
package in.entrar.elearningapp.model;

import android.provider.BaseColumns;

public class FavoriteContract {

    /**
     * Implementing BaseColumns also supplies the standard _ID and _COUNT column names alongside
     * the ones listed here.
     */
    public static final class FavoriteEntry implements BaseColumns {
        public static final String TABLE_NAME = "favorite";
        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_POSTER_PATH = "posterpath";
        public static final String COLUMN_PLOT_SYNOPSIS = "overview";
        public static final String COLUMN_USERRATING = "userrating";
        public static final String COLUMN_MOVIEID = "movieid";
    }

}
