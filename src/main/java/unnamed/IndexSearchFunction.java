package unnamed;

import java.util.Iterator;
import java.util.List;

public final class IndexSearchFunction implements Function2 {

    // 0 = flow context check, 1 = find any of the given chars, any other = find any of the given strings
    public final int kind;
    public final Object payload;

    public IndexSearchFunction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Argument types and the result shape depend on kind. The search kinds return a pair of index
     * and match length, or null when nothing matches.
     */
    public Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {

            case 0: {
                // payload: ContextHolder2 – holds the collecting context.
                // arg1: running count (int, as Object)  arg2: CoroutineElement of the source context
                ContextHolder2 holder = (ContextHolder2) this.payload;
                int index = (Integer) arg1;
                CoroutineElement sourceElement = (CoroutineElement) arg2;
                ContextKey sourceKey = sourceElement.getKey();
                // Null when the collecting context has no element for this key.
                CoroutineElement ownerContext = holder.collectContext.get(sourceKey);

                // Job elements are compared through their parent chain instead of by identity.
                if (sourceKey == DefaultPolicy.jobKey) {
                    JobImpl2 ownerJob = (JobImpl2) ownerContext;
                    JobImpl2 srcJob   = (JobImpl2) sourceElement;

                    // Walk up the Job hierarchy from srcJob until reaching the owner job or a job
                    // that is not a child handle.
                    JobImpl2 cur = srcJob;
                    JobImpl2 root = (JobImpl2) null;
                    // Stops at the owner job, at the first job that is not a child handle, or with
                    // root null once a parent handle is missing.
                    while (cur != null) {
                        if (cur == ownerJob || !(cur instanceof ChildHandle)) {
                            root = cur;
                            break;
                        }
                        ParentHandle h = (ParentHandle)
                                JobImpl2.parentHandleUpdater.get((ChildHandle) cur);
                        cur = (h == null) ? null : (JobImpl2) h.getParent();
                    }

                    // When there is no owner job, a walk ending at null also passes this check.
                    if (root != ownerJob) {
                        // The emitter belongs to a different coroutine subtree — emitting from
                        // multiple coroutines violates the FlowCollector contract.
                        throw new IllegalStateException(
                                "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\t" +
                                "Child of " + root + ", expected child of " + ownerJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\t" +
                                "To mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        );
                    }

                    // A matching walk with no owner job leaves the count unchanged.
                    if (ownerJob != null) {
                        return index + 1;
                    }
                } else if (sourceElement != ownerContext) {
                    // Emission is not from the expected context – signal a mismatch with a
                    // sentinel value.
                    return Integer.MIN_VALUE;
                } else {
                    return index + 1;
                }
                return index;
            }

            case 1: {
                // Find the first index of any of the given chars in the CharSequence.
                char[] charsToFind = (char[]) this.payload;
                CharSequence seq = (CharSequence) arg1;
                int idx = ((Integer) arg2).intValue();
                // Throws NullPointerException for a null sequence before searching.
                seq.getClass();
                int foundIdx = StringSearchUtils.indexOfAny(seq, charsToFind, idx, false);
                // A char match always has length 1.
                return foundIdx >= 0 ? new Pair(Integer.valueOf(foundIdx), Integer.valueOf(1)) : (Object) null;
            }

            default: {
                // String list scan: find first matching string from a list in the CharSequence.
                List<String> candidates = (List<String>) this.payload;
                CharSequence seq = (CharSequence) arg1;
                int startIdx = ((Integer) arg2).intValue();
                seq.getClass();
                Pair result;

                if (candidates.size() == 1) {
                    // Single-string fast path: use a simple substring search.
                    String needle = (String) CollectionUtils.single(candidates);
                    int foundIdx = StringSearchUtils.indexOf(seq, needle, startIdx, false, 4);
                    result = (foundIdx >= 0)
                            ? new Pair(Integer.valueOf(foundIdx), needle)
                            : (Pair) null;
                } else {
                    // A negative start is clamped to 0. For example, -3 searches from index 0.
                    int clampedStart = Math.max(startIdx, 0);
                    IndexRange range = new IntRange(clampedStart, seq.length(), 1);
                    boolean isString = seq instanceof String;
                    int step = range.step;
                    int last = range.last;

                    if (isString) {
                        // Fast path for String: direct regionMatches check across all candidates.
                        if ((step > 0 && clampedStart <= last) || (step < 0 && last <= clampedStart)) {
                            String found;
                            while (true) {
                                Iterator iter = candidates.iterator();
                                // At each position, candidates are tried in list order and the
                                // first match wins. The earliest position beats list order:
                                // ["ab","a"] on "xab" returns index 1 with "ab".
                                while (true) {
                                    if (!iter.hasNext()) { found = null; break; }
                                    Object element = iter.next();
                                    String candidate = (String) element;
                                    if (candidate.regionMatches(0, (String) seq,
                                            clampedStart, candidate.length())) { found = candidate; break; }
                                }
                                if (found != null) {
                                    result = new Pair(Integer.valueOf(clampedStart), found);
                                    break;
                                }
                                // Positions up to range.last are tried inclusively before giving
                                // up.
                                if (clampedStart == last) { result = null; break; }
                                clampedStart += step;
                            }
                        } else {
                            result = (Pair) null;
                        }
                    } else {
                        // Generic CharSequence path: use regionMatches with ignoreCase=false.
                        if ((step > 0 && clampedStart <= last) || (step < 0 && last <= clampedStart)) {
                            String found;
                            while (true) {
                                Iterator iter = candidates.iterator();
                                while (true) {
                                    if (!iter.hasNext()) { found = null; break; }
                                    Object element = iter.next();
                                    String candidate = (String) element;
                                    if (StringSearchUtils.regionMatchesImpl(candidate, 0, seq,
                                            clampedStart, candidate.length(), false)) { found = candidate; break; }
                                }
                                if (found != null) {
                                    result = new Pair(Integer.valueOf(clampedStart), found);
                                    break;
                                }
                                if (clampedStart == last) { result = null; break; }
                                clampedStart += step;
                            }
                        } else {
                            result = (Pair) null;
                        }
                    }
                }
                if (result != null) {
                    // Callers get the match length rather than the matched string, e.g. (1, 2) for
                    // "ab" at index 1.
                    return new Pair(result.first, ((String) result.second).length());
                }
                return (Object) null;
            }
        }
    }
}
