package app.rand;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlin.random.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// In a sandbox: outside one, kotlin.random.Random's look-up of android.os.Build breaks later Robolectric tests
@RunWith(RobolectricTestRunner.class)
public class ThreadLocalRandomSourceTest {
    @Test
    public void drawsFromTheThreadLocalGenerator() {
        ThreadLocalRandomSource random = new ThreadLocalRandomSource();
        for (int i = 0; i < 1000; i++) {
            int value = random.nextInt(-3, 3);
            assertTrue(value >= -3 && value < 3);
        }
        assertThrows(IllegalArgumentException.class, () -> random.nextInt(3, 3));
        // both draw from the thread's one unseeded generator, so neither replays the other
        Random first = new ThreadLocalRandomSource();
        Random second = new ThreadLocalRandomSource();
        assertNotEquals(first.nextLong(), second.nextLong());
    }
}
