package in.entrar.elearningapp.view.ui.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import in.entrar.elearningapp.model.BookMarksSaved;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores saved bookmarks in one SQLite table in favorite.db. The column names do not match the
 * BookMarksSaved fields. The mapping is fixed in addFavorite and getAllFavorite, and the two must
 * change together.
 */
public class FavoriteDbHelper extends SQLiteOpenHelper {

    // database version
    private static final int DATABASE_VERSION = 1;
    // database name
    private static final String DATABASE_NAME = "favorite.db";
    SQLiteDatabase db;
    public static final String LOGTAG = "FAVORITE";

    public FavoriteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    public void open() {
        Log.i(LOGTAG, "Database Opened");
        db = getWritableDatabase();
    }

    @Override
    public void close() {
        Log.i(LOGTAG, "Database Closed");
        super.close();
    }


    /**
     * Runs only when favorite.db does not exist yet. SQLite assigns _id, which gives the insertion
     * order.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // create table sql query
        String CREATE_FAVORITE_TABLE = "CREATE TABLE favorite (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "movieid INTEGER, " +
                "title TEXT NOT NULL, " +
                "userrating REAL NOT NULL, " +
                "posterpath TEXT NOT NULL, " +
                "overview TEXT NOT NULL); ";

        // create favorite table
        db.execSQL(CREATE_FAVORITE_TABLE);
    }

    /**
     * Any version bump drops the table, so every saved bookmark is lost on upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS favorite");

        // create fresh table
        this.onCreate(db);
    }

    /**
     * Each call inserts a new row. Only _id is unique, so saving the same question twice gives two
     * rows.
     */
    public void addFavorite(BookMarksSaved movies) {
        SQLiteDatabase db = this.getWritableDatabase();

        // create ContentValues to add key "column"/value
        ContentValues values = new ContentValues();
        // The question goes to movieid, and answers 1 to 4 go to title, userrating, posterpath and
        // overview, in that order.
        values.put("movieid", movies.getQuestion());
        values.put("title", movies.getAns1());
        values.put("userrating", movies.getAns2());
        values.put("posterpath", movies.getAns3());
        values.put("overview", movies.getAns4());


        // insert
        db.insert("favorite",
                null,
                values);

        // close
        db.close();
    }

    /**
     * Removes every row whose movieid equals the argument (the question addFavorite stored there),
     * duplicates included. No match deletes nothing.
     */
    public void deleteFavorite(String movieid) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("favorite", "movieid=?", new String[]{movieid});

    }

    /**
     * Returns all bookmarks oldest first. An empty table gives an empty list, never null.
     */
    public List<BookMarksSaved> getAllFavorite() {
        // array of columns to fetch
        String[] columns = {
                "_id",
                "movieid",
                "title",
                "userrating",
                "posterpath",
                "overview"

        };
        // sorting orders
        String sortOrder =
                "_id ASC";

        List<BookMarksSaved> favoriteList = new ArrayList<BookMarksSaved>();

        SQLiteDatabase db = this.getReadableDatabase();

        // query the favorite table
        Cursor cursor = db.query("favorite", //Table to query
                columns,    //columns to return
                null,        //where clause
                null,        //where args
                null,         //group by
                null,         //having
                sortOrder);         //order by

        // loop through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                BookMarksSaved movie = new BookMarksSaved();
                // Reads back with the same column-to-field mapping that addFavorite writes. Every
                // value comes back as a string.
                movie.setQuestion(cursor.getString(cursor.getColumnIndex("movieid")));
                movie.setAns1(cursor.getString(cursor.getColumnIndex("title")));
                movie.setAns2(cursor.getString(cursor.getColumnIndex("userrating")));
                movie.setAns3(cursor.getString(cursor.getColumnIndex("posterpath")));
                movie.setAns4(cursor.getString(cursor.getColumnIndex("overview")));


                // Adding favorite to list
                favoriteList.add(movie);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return favoriteList;
    }
}
