/*
 * Checks that lambdas cast to Function3 and Function4 can be held as kotlin.Function values and
 * still be invoked.
 */
package valvolio.functions;

import static org.junit.Assert.assertEquals;

import kotlin.Function;
import org.junit.Test;

public class FunctionsTest {
    @Test
    public void implementationsAreKotlinFunctions() {
        Function<Integer> sum = (Function3<Integer, Integer, Integer, Integer>) (a, b, c) -> a + b + c;
        Function<String> join = (Function4<String, String, String, String, String>) (a, b, c, d) -> a + b + c + d;
        // Calling invoke needs the arity-specific type, so each value is cast back first.
        assertEquals(6, (int) ((Function3<Integer, Integer, Integer, Integer>) sum).invoke(1, 2, 3));
        assertEquals("abcd", ((Function4<String, String, String, String, String>) join).invoke("a", "b", "c", "d"));
    }
}
