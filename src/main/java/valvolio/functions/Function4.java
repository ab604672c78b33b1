/*
 * Four-argument function type returning R, declared as a kotlin.Function.
 */
package valvolio.functions;

public interface Function4<P1, P2, P3, P4, R> extends kotlin.Function<R> {

    public abstract R invoke(P1 p1, P2 p2, P3 p3, P4 p4);

}
