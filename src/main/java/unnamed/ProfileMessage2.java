/*
 * Message object holding a version value with a presence bit, plus two lists: item entries cast to
 * hg5 and rule entries cast to bg5. Getters read the fields directly. Each setter first swaps its
 * list for a RegexMatcher.mutableCopy result when the list's a flag is false, and only then
 * writes. The s method answers numbered operation codes, with every answer built around the
 * DEFAULT_INSTANCE that the static block creates at class load.
 */
package unnamed;

import java.util.List;

public final class ProfileMessage2 extends d85 {

    /**
     * Volatile so that the double-checked creation in s publishes a fully built parser to other
     * threads.
     */
    private static volatile f95 PARSER;

    private int presenceBits;
    private boolean enabled;
    private boolean active;
    private int version;
    private q85 items = i95.e;
    private q85 rules = i95.e;

    static
    {
        d85.o(ProfileMessage2.class,
            DEFAULT_INSTANCE = new ProfileMessage2());
    }

    public final boolean hasVersion()
    {
        // Bit 0 (value 1) of presenceBits marks version as present; getVersion returns the field
        // either way.
        return (presenceBits & 1) != 0;
    }

    public final int getVersion()
    {
        return version;
    }

    public final List getItemList()
    {
        // Returns the list field itself, so a reference taken before a copying setItem no longer
        // sees later writes.
        return items;
    }

    public final int getItemCount()
    {
        return items.size();
    }

    public final hg5 getItem(int position)
    {
        return (hg5) items.get(position);
    }

    public final void setItem(int position, hg5 item)
    {
        q85 protoList = items;
        // When a is false, the list is replaced by a copy first, so the set lands on that copy and
        // not on the list held before, such as the shared starting i95.e.
        if (!((g75) protoList).a)
            items = RegexMatcher.mutableCopy(protoList);
        items.set(position, item);
    }

    public final q85 getRuleList()
    {
        return rules;
    }

    public final int getRuleCount()
    {
        return rules.size();
    }

    public final bg5 getRule(int position)
    {
        return (bg5) rules.get(position);
    }

    public final void setRule(int position, bg5 value)
    {
        q85 protoList = rules;
        if (!((g75) protoList).a)
            rules = RegexMatcher.mutableCopy(protoList);
        rules.set(position, value);
    }

    @Override
    public final Object s(int operation)
    {
        // Codes map as follows: 1 gives marker byte 1, 3 gives field info, 4 a new instance, 5 a
        // yf5, 6 the default instance and 7 the parser. Any other code, such as 2, reaches throw
        // null and raises a NullPointerException.
        int ordinal = operation - 1;
        if (ordinal != 0)
        {
            if (ordinal != 2)
                if (ordinal != 3)
                    if (ordinal != 4)
                        if (ordinal != 5)
                            if (ordinal != 6)
                            {
                                throw null;
                            } else
                            {
                                f95 messageParser1 = PARSER;
                                if (messageParser1 == null) {
                                    // The second check under the class lock lets only one thread
                                    // create and store the c85 parser.
                                    synchronized(ProfileMessage2.class)
                                    {
                                        messageParser1 = PARSER;
                                        if(messageParser1 == null) {
                                            messageParser1 = new c85(DEFAULT_INSTANCE);
                                            PARSER = messageParser1;
                                        }
                                    }
                                }
                                return messageParser1;
                            }
                        else
                            return DEFAULT_INSTANCE;
                    else
                        return new yf5(DEFAULT_INSTANCE);
                else
                    return new ProfileMessage2();
            else
            {
                Object[] field_info = new Object[]{"", "", "", hg5.class, "", bg5.
                    class, "", ""};
                ProfileMessage2 message = DEFAULT_INSTANCE;
                return new j95(message,
                    "",
                    field_info);
            }
        } else
            return (byte) 1;
    }

    private static final ProfileMessage2 DEFAULT_INSTANCE;
}
