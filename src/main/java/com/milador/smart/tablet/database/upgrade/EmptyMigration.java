/*
 * Room migration that moves the schema from startVersion to endVersion without running any SQL on
 * the database. It logs once when it is built and again each time migrate is called.
 */
package com.milador.smart.tablet.database.upgrade;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.milador.smart.tablet.log.Logcat;

public class EmptyMigration extends Migration {
  private static final String TAG = "EmptyMigration";

  public EmptyMigration(int startVersion, int endVersion) {
    super(startVersion, endVersion);
    Logcat.i(TAG, "Empty Migration from " + startVersion + " to " + endVersion);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    Logcat.i(TAG, "migrate do nothing [" + startVersion + "-" + endVersion + "]");
  }
}
