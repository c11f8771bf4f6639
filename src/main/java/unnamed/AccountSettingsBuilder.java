/*
 * Collects per-index state for one account and turns it into a SettingsSnapshot: hidden and
 * completed flags, the latest timestamp for each index, and lists of timestamps for each index. An
 * instance is either created empty and marked dirty, or seeded from stored settings and marked
 * clean. applyUpdate folds one SettingsUpdate at a time into the shared bit sets and maps, and
 * checks a configuration flag through the session to decide whether timestamps are deduplicated.
 * buildProto then reads all of that state and copies it into nested protocol builders. Timestamps
 * arrive in milliseconds and are stored in seconds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

public final class AccountSettingsBuilder {
    public final String accountId;
    public final BitSet completedFlags;
    public final boolean dirty;
    public final BitSet hiddenFlags;
    public final SessionComponent session;
    public final IndexMap timestampLists;
    public final IndexMap timestamps;
    /**
     * Holds previously stored settings; it is null after the two-argument constructor, and then
     * buildProto leaves the previous-settings field out.
     */
    public NumberSeries settings;

    public AccountSettingsBuilder(SessionComponent session, String accountId) {
        this.session = session;
        this.accountId = accountId;
        dirty = true;
        hiddenFlags = new BitSet();
        completedFlags = new BitSet();
        timestamps = new IndexMap(0);
        timestampLists = new IndexMap(0);
    }

    /**
     * Rebuilds state from stored settings. The bit sets and the timestamp map are kept by
     * reference, so later updates change the caller's objects. Each stored latest timestamp
     * becomes a one-element list that later updates can append to.
     */
    public AccountSettingsBuilder(SessionComponent session, String accountId, NumberSeries settings, BitSet hiddenFlags, BitSet completedFlags, IndexMap timestamps, IndexMap latestTimestamps) {
        this.session = session;
        this.accountId = accountId;
        this.hiddenFlags = hiddenFlags;
        this.completedFlags = completedFlags;
        this.timestamps = timestamps;
        timestampLists = new IndexMap(0);
        // For example, key 3 mapped to 1700000000 becomes the list [1700000000] under key 3.
        for (Integer key : (Iterable<Integer>) latestTimestamps.keySet()) {
            ArrayList list = new ArrayList<>();
            list.add((Long) latestTimestamps.get(key));
            timestampLists.put(key, list);
        }
        dirty = false;
        this.settings = settings;
    }

    /**
     * Reads the index from the update's filter, as a RouteRule when kind is 0 and as a RouteItem
     * otherwise. Completion can only set a flag, while hidden can set or clear one.
     */
    public final void applyUpdate(SettingsUpdate update) {
        int index;
        switch (update.kind) {
            case 0:
                index = ((RouteRule) update.filter).getIndex();
                break;
            default:
                index = ((RouteItem) update.filter).getIndex();
                break;
        }
        // Only presence is checked: any non-null completed value sets the bit, and nothing in this
        // class clears it.
        if (update.completed != null) {
            completedFlags.set(index, true);
        }
        Boolean hidden = update.hidden;
        if (hidden != null) {
            hiddenFlags.set(index, hidden.booleanValue());
        }
        if (update.lastTimestamp != null) {
            Integer key = index;
            BindingMap map = timestamps;
            Long current = (Long) map.get(key);
            // Converts milliseconds to seconds by integer division, so 1700000000999 becomes
            // 1700000000. Only a strictly later second replaces the stored value.
            long seconds = update.lastTimestamp / 1000L;
            if (current == null || seconds > current) {
                map.put(key, seconds);
            }
        }
        if (update.timestamp != null) {
            Integer key = index;
            BindingMap lists = timestampLists;
            List list = (List) lists.get(key);
            if (list == null) {
                list = new ArrayList<>();
                lists.put(key, list);
            }
            // only updates of kind 0 add to the existing list
            if (update.kind != 0) {
                list.clear();
            }
            FlagLoader.load();
            SessionService service = (SessionService) session.service;
            SessionConfig config = service.config;
            ConfigFlag flag = ConfigFlags.DEDUPE_TIMESTAMPS;
            // With the dedupe flag on, a kind-0 update whose rule asks for a reset empties the
            // list first, so the list starts over with this timestamp.
            if (config.isEnabled(accountId, flag)) {
                boolean reset = false;
                if (update.kind == 0) {
                    reset = ((RouteRule) update.filter).shouldReset();
                }
                if (reset) {
                    list.clear();
                }
            }
            FlagLoader.load();
            // Reloads flags and reads the same account and flag a second time to choose how the
            // value is added.
            boolean dedupe = service.config.isEnabled(accountId, flag);
            Long timestamp = update.timestamp;
            if (dedupe) {
                Long seconds = timestamp / 1000L;
                // With dedupe on, 5000 ms and 5999 ms both give 5, so only one entry is added;
                // with it off, both are added.
                if (!list.contains(seconds)) {
                    list.add(seconds);
                }
            } else {
                list.add(Long.valueOf(timestamp.longValue() / 1000L));
            }
        }
    }

    /**
     * Every setter on a builder's instance comes after a copyOnWrite call on that builder. The
     * index and the dirty flag go on the outer snapshot, while the flags, timestamps and timestamp
     * lists go on a nested NumberSeries.
     */
    public final SettingsSnapshot buildProto(int index) {
        BaseTaskHandler builder = SettingsSnapshot.newBuilder();
        builder.copyOnWrite();
        ((SettingsSnapshot) builder.instance).setIndex(index);
        builder.copyOnWrite();
        ((SettingsSnapshot) builder.instance).setDirty(dirty);
        NumberSeries settings = this.settings;
        if (settings != null) {
            builder.copyOnWrite();
            ((SettingsSnapshot) builder.instance).setPreviousSettings(settings);
        }
        BaseTaskHandler settingsBuilder = NumberSeries.newBuilder();
        // BitSetUtil packs each bit set into a list of longs.
        ArrayList hidden = BitSetUtil.toLongList(hiddenFlags);
        settingsBuilder.copyOnWrite();
        ((NumberSeries) settingsBuilder.instance).setHiddenFlags(hidden);
        ArrayList completed = BitSetUtil.toLongList(completedFlags);
        settingsBuilder.copyOnWrite();
        ((NumberSeries) settingsBuilder.instance).setCompletedFlags(completed);
        IndexMap timestamps = this.timestamps;
        ArrayList timestampEntries;
        if (timestamps == null) {
            timestampEntries = null;
        } else {
            // Sized to the map's count; keys whose timestamp is null are skipped.
            timestampEntries = new ArrayList<>(timestamps.count);
            for (Integer key : (Iterable<Integer>) timestamps.keySet()) {
                int keyValue = key;
                Long timestamp = (Long) timestamps.get(key);
                if (timestamp != null) {
                    BaseTaskHandler entryBuilder = TimestampEntry.newBuilder();
                    entryBuilder.copyOnWrite();
                    ((TimestampEntry) entryBuilder.instance).setIndex(keyValue);
                    long value = timestamp;
                    entryBuilder.copyOnWrite();
                    ((TimestampEntry) entryBuilder.instance).setTimestamp(value);
                    timestampEntries.add((TimestampEntry) entryBuilder.build());
                }
            }
        }
        if (timestampEntries != null) {
            settingsBuilder.copyOnWrite();
            ((NumberSeries) settingsBuilder.instance).setTimestamps(timestampEntries);
        }
        IndexMap timestampLists = this.timestampLists;
        List listEntries;
        // A null map gives an empty list, so setTimestampLists is called in every case.
        if (timestampLists == null) {
            listEntries = Collections.EMPTY_LIST;
        } else {
            ArrayList entries = new ArrayList<>(timestampLists.count);
            for (Integer key : (Iterable<Integer>) timestampLists.keySet()) {
                BaseTaskHandler entryBuilder = TransactionMessage.newBuilder();
                int keyValue = key;
                entryBuilder.copyOnWrite();
                ((TransactionMessage) entryBuilder.instance).setIndex(keyValue);
                List values = (List) timestampLists.get(key);
                if (values != null) {
                    // Sorts in place, so the lists held by this object end up ordered as well.
                    Collections.sort(values);
                    entryBuilder.copyOnWrite();
                    ((TransactionMessage) entryBuilder.instance).setTimestamps(values);
                }
                entries.add((TransactionMessage) entryBuilder.build());
            }
            listEntries = entries;
        }
        settingsBuilder.copyOnWrite();
        ((NumberSeries) settingsBuilder.instance).setTimestampLists(listEntries);
        builder.copyOnWrite();
        ((SettingsSnapshot) builder.instance).setSettings((NumberSeries) settingsBuilder.build());
        return (SettingsSnapshot) builder.build();
    }
}
