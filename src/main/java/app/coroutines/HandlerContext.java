package app.coroutines;

import android.os.Handler;

/**
 * Holds the Handler that HandlerDisposable removes its pending task from.
 */
public final class HandlerContext
{
	public final Handler handler;

	public HandlerContext(Handler handler)
	{
		this.handler = handler;
	}
}
