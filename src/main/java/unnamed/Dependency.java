/*
 * Value object pairing a MutexLock with an optional DependencySubscriber, with equality and
 * hashing over both so equal pairs compare and hash alike.
 */
package unnamed;

public final class Dependency {
    public final MutexLock mutex;
    public DependencySubscriber subscriber;

    public Dependency(MutexLock mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        // The mutex is compared by identity, while the subscriber goes through areEqual, so two
        // pairs match only on the same lock with equal or both-null subscribers.
        return this.mutex == dependency.mutex && ObjectUtils.areEqual(this.subscriber, dependency.subscriber);
    }

    @Override
    public final int hashCode() {
        // A null subscriber adds 0, so the hash is then just 31 times the mutex hash.
        int iHashCode = this.mutex.hashCode() * 31;
        DependencySubscriber subscriber = this.subscriber;
        return iHashCode + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
