/*
 * Room migration that runs an SQL script from the app's assets, chosen by the version pair,
 * against the database. SimpleSqlParser splits the script, and each statement it returns goes to
 * execSQL in file order.
 */
package com.milador.smart.tablet.database.upgrade;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.milador.smart.tablet.log.Logcat;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class SqlMigration extends Migration {
  private static final String TAG = "SqlMigration";
  @NonNull
  private final Context mContext;
  @NonNull
  private final String mSqlFilePath;

  public SqlMigration(@NonNull Context context, int startVersion, int endVersion) {
    super(startVersion, endVersion);

    mContext = context;
    // For example, versions 3 and 4 give database/upgrade_3-4.sql in the assets.
    mSqlFilePath = String.format(Locale.US, "database/upgrade_%d-%d.sql", startVersion, endVersion);

    Logcat.i(TAG, "SQL Migration from " + startVersion + " to " + endVersion + " | " + mSqlFilePath);
  }

  @Override
  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    Logcat.i(TAG, "migrate begin [" + startVersion + "-" + endVersion + "]");

    // The script is read as UTF-8, and the parser and the reader are both closed when the block
    // exits, including on failure.
    try (InputStreamReader reader =
             new InputStreamReader(mContext.getAssets().open(mSqlFilePath),
                 StandardCharsets.UTF_8);
         SimpleSqlParser parser = new SimpleSqlParser(reader)) {

      String statement;
      while ((statement = parser.getStatement()) != null) {
        Logcat.d(TAG, "[" + startVersion + "-" + endVersion + "] EXEC SQL: " + statement);
        // Statements run one at a time as they are parsed. Any that come before a parse error have
        // already run when the error is thrown.
        database.execSQL(statement);
      }
    } catch (IOException e) {
      Logcat.e(TAG, "IOException while migrating from " + startVersion + " to " + endVersion);
      // Both kinds of failure are rethrown as unchecked exceptions with the cause attached,
      // because migrate declares no checked exceptions.
      throw new IllegalStateException("Migration " + startVersion + "-" + endVersion + " failed", e);
    } catch (SimpleSqlParser.ParserException e) {
      Logcat.e(TAG, "ParserException while migrating from " + startVersion + " to " + endVersion);
      throw new IllegalStateException("Migration " + startVersion + "-" + endVersion + " failed", e);
    }
    Logcat.i(TAG, "migrate finish [" + startVersion + "-" + endVersion + "]");
  }
}
