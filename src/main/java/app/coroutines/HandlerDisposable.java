/*
 * Handle for a posted task: dispose removes the stored runnable from the context's handler, so a
 * task that has not yet run is dropped.
 */
package app.coroutines;

import kotlinx.coroutines.DisposableHandle;

public final class HandlerDisposable implements DisposableHandle
{
	public final HandlerContext handlerContext;
	public final Runnable task;


	public final void dispose()
	{
		this.handlerContext.handler.removeCallbacks(this.task);
	}

	public HandlerDisposable(HandlerContext handlerContext, Runnable task)
	{
		this.handlerContext = handlerContext;
		this.task = task;
	}
}
