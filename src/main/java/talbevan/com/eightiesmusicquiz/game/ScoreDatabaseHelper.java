/*
 * Stores finished-game scores in a SQLite database named "80scores" with a single table, score.
 * saveScore inserts one ScoreRecord as a row, and getScores reads back at most ten rows with the
 * highest scores. Both methods close the database before returning, so each call reopens it
 * through the helper.
 */
package talbevan.com.eightiesmusicquiz.game;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class ScoreDatabaseHelper extends SQLiteOpenHelper {

    // Constants
    private static final int DATABASE_VERSION = 1;

    // Methods
    public ScoreDatabaseHelper(Context context) {
        super(context, "80scores", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite fills the INTEGER PRIMARY KEY id on insert. LONG is not a SQLite type name; it
        // gets numeric affinity, so the date values are stored as integers.
        String CREATE_TABLE =
                "CREATE TABLE score"+
                "("+
                "id INTEGER PRIMARY KEY," +
                    "score INTEGER," +
                    "correct INTEGER," +
                    "incorrect INTEGER," +
                    "total INTEGER," +
                    "date LONG"+
                ")";

        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //Drop older table if exists
        db.execSQL("DROP TABLE IF EXISTS score");

        // Create tables again
        onCreate(db);
    }

    public void saveScore (ScoreRecord scoreRecord) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("score", scoreRecord.getScore());
        values.put("correct", scoreRecord.getCorrect());
        values.put("incorrect", scoreRecord.getIncorrect());
        values.put("total", scoreRecord.getTotal());
        // A null date is stored as NULL. getScores would then get null from getString and fail in
        // Long.parseLong.
        values.put("date", scoreRecord.getDate());

        if (db != null) {
            // insert signals failure by returning -1 instead of throwing, and saveScore reports
            // nothing either way.
            db.insert("score", null, values);
            db.close();
        }
    }

    public List<ScoreRecord> getScores() {
        List<ScoreRecord> scoreTable = new ArrayList<ScoreRecord>();

        // Open connection.
        SQLiteDatabase db = this.getWritableDatabase();
        if(db != null) {
            // Rows come back in descending score order, at most ten. Columns are then read by
            // position, which matches the CREATE TABLE order: id, score, correct, incorrect,
            // total, date.
            String selectQuery = "SELECT  * FROM score ORDER BY score DESC LIMIT 10";
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(selectQuery, null);
                // With no rows, moveToFirst is false and the empty list is returned.
                if (cursor.moveToFirst()) {
                    do {
                        ScoreRecord scoreRecord = new ScoreRecord();
                        scoreRecord.setId(Integer.parseInt(cursor.getString(0)));
                        scoreRecord.setScore(Integer.parseInt(cursor.getString(1)));
                        scoreRecord.setCorrect(Integer.parseInt(cursor.getString(2)));
                        scoreRecord.setIncorrect(Integer.parseInt(cursor.getString(3)));
                        scoreRecord.setTotal(Integer.parseInt(cursor.getString(4)));
                        scoreRecord.setDate(Long.parseLong(cursor.getString(5)));
                        scoreTable.add(scoreRecord);
                    } while (cursor.moveToNext());
                }
            } finally {
                // Closing in finally frees the cursor and the connection even when a parse throws.
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
        return scoreTable;
    }
}
