/*
 * Backs random generation with the calling thread's ThreadLocalRandom instead of one shared
 * Random.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends kotlin.random.AbstractPlatformRandom {
    public Random getImpl() {
        return ThreadLocalRandom.current();
    }
}
