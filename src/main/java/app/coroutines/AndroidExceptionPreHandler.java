/*
 * Coroutine context element registered under the exception-handler key that forwards coroutine
 * exceptions to the platform's uncaught-exception pre-handler. The reflective lookup runs on the
 * first handled exception, and its outcome, a Method or null, replaces the sentinel in _preHandler
 * so later calls reuse it.
 */
package app.coroutines;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class AndroidExceptionPreHandler
       extends AbstractCoroutineContextElement implements CoroutineExceptionHandler
{
	/**
	 * Holding this means the lookup has not run yet; null afterwards means no usable method was
	 * found.
	 */
	private volatile Object _preHandler = this;


	public final void handleException(CoroutineContext context, Throwable exception)
	{
		// Only API 26-27: look up the hidden pre-handler reflectively (cached) and pass the exception to it.
		if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			Method method;
			Object preHandlerMethod = _preHandler;
			if (preHandlerMethod == this) {
				method = null;
				try {
					Method preHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
					// Only a public static method is kept, because it is invoked with a null
					// receiver.
					if (Modifier.isPublic(preHandler.getModifiers()) &&
							Modifier.isStatic(preHandler.getModifiers()))
						method = preHandler;
				} catch (Throwable ignored) {
					method = null;
				}
				// A failed lookup is stored as null too, so it is not retried on later exceptions.
				this._preHandler = method;
			}
			else
				method = (Method) preHandlerMethod;
			Object invokeResult = null;
			if (method != null) {
				try {
					invokeResult = method.invoke(null);
				} catch (IllegalAccessException | InvocationTargetException e) {
					throw new RuntimeException(e);
				}
			}
			Thread.UncaughtExceptionHandler preHandler = (invokeResult instanceof Thread.UncaughtExceptionHandler) ? (Thread.UncaughtExceptionHandler) invokeResult : null;

			if (preHandler != null)
				preHandler.uncaughtException(Thread.currentThread(), exception);
		}
	}

	public AndroidExceptionPreHandler()
	{
		super(CoroutineExceptionHandler.Key);
	}
}
