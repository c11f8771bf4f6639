package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomSource {
    public Random getRandom() {
        // Returns the calling thread's generator, which should not be handed to other threads.
        return ThreadLocalRandom.current();
    }
}
