package app.coroutines;

import app.concurrent.DelaySupport;
import app.concurrent.Disposable;
import app.concurrent.MainDispatcher;
import app.context.ExecutionContext;

public abstract class HandlerDispatcher extends MainDispatcher implements DelaySupport
{
	/**
	 * Timeouts go through DelaySupport's default scheduling, not through this dispatcher's
	 * handler.
	 */
	@Override
	public Disposable invokeOnTimeout(long timeMillis, Runnable block, ExecutionContext context)
	{
		return DelaySupport.Defaults.invokeOnTimeout(timeMillis, block, context);
	}
}
