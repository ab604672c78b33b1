package app.coroutines;

import kotlinx.coroutines.DisposableHandle;

public final class HandlerDisposable implements DisposableHandle
{
	public final HandlerContext handler;
	public final Runnable task;


	/**
	 * Removes the pending task from the handler's queue. It has no effect if the task already ran.
	 */
	public final void dispose()
	{
		this.handler.handler.removeCallbacks(this.task);
	}

	public HandlerDisposable(HandlerContext handler, Runnable task)
	{
		this.handler = handler;
		this.task = task;
	}
}
