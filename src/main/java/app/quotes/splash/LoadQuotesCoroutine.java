/*
 * Lets SplashActivity.loadQuotes be launched as a coroutine body: invoke passes the stored
 * activity and premium result, together with the continuation it is given, to
 * LoadQuotesCoroutineKt.loadQuotes.
 */
package app.quotes.splash;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import premium.PremiumResult;

import valvolio.sayings.status.ui.splash.SplashActivity;

/**
 * The coroutine body that the splash retry snackbar launches: it runs SplashActivity.loadQuotes.
 */
public final class LoadQuotesCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SplashActivity activity;
    public final PremiumResult<Unit> result;

    public LoadQuotesCoroutine(SplashActivity activity, PremiumResult<Unit> result, Continuation<? super Unit> completion) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Under Kotlin's suspend convention the returned object is either the result or the
        // suspension marker, and it is passed back unchanged.
        return LoadQuotesCoroutineKt.loadQuotes(activity, result, continuation);
    }
}
