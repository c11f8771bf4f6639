/*
 * Room migration that runs one fixed schema change, picked by step. Steps 0 to 4 add columns to
 * analytics_event, and step 5 drops that table and creates analytics_event_blob. Steps 6 and up
 * change the WorkSpec-related tables, and any step above 11 runs the last change. The start and
 * end versions are handed to Migration, while step alone decides which SQL runs.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class WorkDatabaseMigration extends Migration {
   public final int step;

   public WorkDatabaseMigration() {
      // The no-argument form migrates version 6 to 7 using step 5.
      super(6, 7);
      this.step = 5;
   }

   public WorkDatabaseMigration(int startVersion, int endVersion, int step) {
      super(startVersion, endVersion);
      this.step = step;
   }

   @Override
   public final void migrate(SupportSQLiteDatabase database) {
      // Each case runs only its own statements; there is no fall-through, since every case but the
      // last ends with break.
      switch (this.step) {
         case 0:
            database.execSQL("ALTER TABLE `analytics_event` ADD COLUMN `paypal_context_id` TEXT DEFAULT NULL");
            break;
         case 1:
            database.execSQL("ALTER TABLE `analytics_event` ADD COLUMN `link_type` TEXT DEFAULT NULL");
            break;
         case 2:
            database.execSQL("ALTER TABLE `analytics_event` ADD COLUMN `venmo_installed` INTEGER NOT NULL DEFAULT 0");
            break;
         case 3:
            database.execSQL("ALTER TABLE `analytics_event` ADD COLUMN `is_vault` INTEGER NOT NULL DEFAULT 0");
            break;
         case 4:
            // Step 4 adds three columns. start_time and end_time default to -1, and endpoint
            // defaults to NULL.
            database.execSQL("ALTER TABLE `analytics_event` ADD COLUMN `start_time` INTEGER DEFAULT -1");
            database.execSQL("ALTER TABLE `analytics_event` ADD COLUMN `endpoint` TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE `analytics_event` ADD COLUMN `end_time` INTEGER DEFAULT -1");
            break;
         case 5:
            // Dropping the table discards every row it held. The new blob table starts empty.
            database.execSQL("DROP TABLE `analytics_event`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `analytics_event_blob` (`json_string` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            break;
         case 6:
            database.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // The rows are copied before alarmInfo is dropped. Reversing these two statements
            // would lose the data.
            database.execSQL("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo");
            database.execSQL("DROP TABLE IF EXISTS alarmInfo");
            // OR IGNORE skips pairs already in worktag, so rows that would clash with existing
            // ones are not inserted.
            database.execSQL("INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec");
            break;
         case 7:
            // Only rows with schedule_requested_at equal to -1 and a non-zero interval_duration
            // are reset to 0. Rows in states 2, 3 or 5 are left alone.
            database.execSQL("UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0");
            break;
         case 8:
            database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
            break;
         case 9:
            database.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            break;
         case 10:
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)");
            break;
         case 11:
            database.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
            break;
         // Any step outside 0 to 11, including a negative one, runs this statement.
         default:
            database.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
      }
   }
}
