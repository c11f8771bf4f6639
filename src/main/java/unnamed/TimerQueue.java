package unnamed;

// A timer queue lets you schedule timer entry instances to expire at some
// time in the future.  When a timer fires, you may schedule it again to some
// other future time.
//
// The caller must provide a thread to field the one-shot timer when it 
// fires.
//
public final class TimerQueue {
    public static final Logger2 logger =
            cg2.a(TimerQueue.class.getName());

    public volatile long now;       // sampled current time

    public long offset;
    public TimerEntry head;
    public Object lock;

    //--------------------------------------------------------------------
    // Constructor
    //--------------------------------------------------------------------
    public TimerQueue()
    {
        this.now = System.currentTimeMillis();
        this.head = new TimerEntry();
        this.lock = new Object();
        this.head.owner = this;
    }

    //--------------------------------------------------------------------
    // Clear all timers
    //--------------------------------------------------------------------
    public final void clear()
    {
        synchronized (lock) {
            head.next = head.prev = head;
        }
    }

    //--------------------------------------------------------------------
    // Return the next expired timer entry, or null if none exist
    //--------------------------------------------------------------------
    public final TimerEntry pollExpired()
    {
        synchronized (lock) {
            long nowMillis = this.now - this.offset;
            TimerEntry head = this.head;
            TimerEntry entry = head.prev;
            if (entry == head) {
                return null;
            }
            if (entry.expiry <= nowMillis) {
                entry.unlink();
                return entry;
            }
        }
        return null;
    }


    //--------------------------------------------------------------------
    // Return the amount of time in milliseconds until the next
    // expiration.  Returns -1 if no timers are pending.
    //--------------------------------------------------------------------
    public final long timeUntilNext()
    {
        synchronized (lock) {
            TimerEntry head = this.head;
            TimerEntry entry = head.prev;
            if (entry != head) {
                long result = this.offset + entry.expiry - this.now;
                if (result < 0) {
                    result = 0;
                }
                return result;
            }
        }
        return -1;
    }

    //--------------------------------------------------------------------
    // Schedule the specified time entry to run some specified number of
    // milliseconds into the future
    //--------------------------------------------------------------------
    public final void schedule(TimerEntry timerEntry, long millisFromNow)
    {
        synchronized (lock) {
            if (timerEntry.expiry != 0L) {
                // Already scheduled so cancel the entry first
                timerEntry.unlink();
                timerEntry.expiry = 0L;
            }

            // Link in entry so that next lists are in reverse order
            timerEntry.owner = this;
            timerEntry.expiry = this.now + millisFromNow;

            // Add to the timer list in the right place
            TimerEntry cur = this.head.next;
            TimerEntry head = this.head;
            while (cur != head && cur.expiry > timerEntry.expiry) {
                cur = cur.next;
            }

            // Add to the list in front of 'cur'
            TimerEntry prev = cur.prev;
            prev.next = timerEntry;
            cur.prev = timerEntry;
            timerEntry.prev = prev;
            cur.prev.next = cur;
        }
    }

    //--------------------------------------------------------------------
    // Advance the timer to the current time, firing any expired timers
    //--------------------------------------------------------------------
    public final void advance(long nowMillis)
    {
        this.now = nowMillis;

        nowMillis = this.now - this.offset;
        for (;;) {
            try {
                TimerEntry head;
                TimerEntry entry;
                synchronized (lock) {
                    head = this.head;
                    entry = head.prev;
                    if (entry == head || entry.expiry > nowMillis) {
                        break;
                    }

                    // Timer has expired, remove it from the list
                    entry.unlink();
                }

                // Fire the timer entry, which the owner can reschedule
                // relative to the firing time.
                entry.fire();
            } catch (Throwable t) {
                logger.m("EXCEPTION ", t);
            }
        }
    }

    //--------------------------------------------------------------------
    // Debug
    //--------------------------------------------------------------------
    @Override
    public final String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append(super.toString());
        TimerEntry head = this.head;
        TimerEntry entry = head.prev;
        while (entry != head) {
            buf.append("-->");
            buf.append(entry);
            entry = entry.prev;
        }
        return buf.toString();
    }

    //--------------------------------------------------------------------
    // Creates a queue without a head entry or lock
    //--------------------------------------------------------------------
    public TimerQueue(int i)
    {
    }
}
