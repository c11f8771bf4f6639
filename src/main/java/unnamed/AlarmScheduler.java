/*
 * Schedules and cancels exact AlarmManager alarms that start a service for a work spec id, keeping
 * one stable integer alarm id per work spec. A work spec with a stored system id record reuses
 * that id after its old alarm is cancelled. Otherwise a fresh id is drawn from a persisted counter
 * inside a database transaction and recorded before the alarm is set. cancelAlarm finds the
 * pending intent by the same id and the same built intent, so both methods must build it
 * identically.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

public abstract class AlarmScheduler {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
        Logger4.tag("Alarms");
    }

    public static void scheduleAlarm(Context context, WorkManagerHandle workManager, String workSpecId, long triggerAtMillis) {
        WorkDatabase workDatabase = workManager.workDatabase;
        BroadcastReceiverHolder spec = workDatabase.systemIdInfoDao();
        SystemIdRecord systemIdInfo = spec.getSystemIdInfo(workSpecId);
        // Reusing the stored id keeps one alarm per work spec, and cancelling first drops any
        // pending intent still registered under that id.
        if (systemIdInfo != null) {
            cancelAlarm(systemIdInfo.systemId, context, workSpecId);
            int alarmId = systemIdInfo.systemId;
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, CommandIntents.buildIntent(context, workSpecId), 134217728);
            if (alarmManager != null) {
                alarmManager.setExact(0, triggerAtMillis, pendingIntent);
                return;
            }
            return;
        }
        int alarmId;
        // The class lock and the transaction keep two callers from reading the same counter value.
        // Example: a stored 41 gives id 41 and stores 42, and no stored value gives id 0 and
        // stores 1.
        synchronized (LifecycleScope.class) {
            workDatabase.beginTransaction();
            try {
                Long valueOrDefault = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id");
                alarmId = valueOrDefault != null ? valueOrDefault.intValue() : 0;
                // the stored counter wraps around to 0 after Integer.MAX_VALUE
                int nextId = alarmId != Integer.MAX_VALUE ? alarmId + 1 : 0;
                workDatabase.preferenceDao().insertPreference(new PreferenceEntry("next_alarm_manager_id", nextId));
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
        }
        spec.insertSystemIdInfo(new SystemIdRecord(workSpecId, alarmId));
        AlarmManager alarmManager2 = (AlarmManager) context.getSystemService("alarm");
        PendingIntent service = PendingIntent.getService(context, alarmId, CommandIntents.buildIntent(context, workSpecId), 134217728);
        // Without an alarm service the id is still recorded, but no alarm is set.
        if (alarmManager2 != null) {
            alarmManager2.setExact(0, triggerAtMillis, service);
        }
    }

    public static void cancelAlarm(int alarmId, Context context, String workSpecId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        PendingIntent pending = PendingIntent.getService(context, alarmId, CommandIntents.buildIntent(context, workSpecId), 536870912);
        if (pending != null && alarmManager != null) {
            Logger4.get().debug();
            alarmManager.cancel(pending);
        }
    }
}
