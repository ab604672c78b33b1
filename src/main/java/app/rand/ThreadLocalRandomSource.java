/*
 * Adapts the calling thread's ThreadLocalRandom to Kotlin's Random API, so each call uses the
 * current thread's generator.
 */
package app.rand;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {

    @Override
    public final int nextInt(int from, int until) {
        // from is inclusive and until exclusive.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final Random getImpl() {
        return ThreadLocalRandom.current();
    }
}
