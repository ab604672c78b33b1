package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher implements Delay
{
	/**
	 * Timeouts go through Delay's default scheduling, not through this dispatcher's
	 * handler.
	 */
	@Override
	public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context)
	{
		return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context);
	}
}
