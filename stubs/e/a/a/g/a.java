/*
 * Stand-in for the observer that the policy request delivers to (an RxJava observer in the
 * original app; RxJava's own names are lost here): a() completes, e(T) delivers the answer,
 * onError(Throwable) reports a failure.
 */
package e.a.a.g;

public abstract class a<T> {

    public abstract void a();

    public abstract void e(T value);

    public abstract void onError(Throwable error);
}
