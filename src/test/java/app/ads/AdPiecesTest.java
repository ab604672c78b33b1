/*
 * Robolectric tests of ad-loading pieces: picking an ad unit id from URL regex rules, collecting
 * signals with fallback and timeout, forwarding load callbacks, and running a callable into a
 * future. Flags set during a test are cleared after it.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.zzcbc;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.PatternSyntaxException;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class AdPiecesTest {

  private final List<Object> heard = new ArrayList<>();

  @After
  public void reset() {
    f1.Config.INSTANCE.flags.set.clear();
  }

  @Test
  public void findEffectiveAdUnitId() throws Exception {
    // The four backslashes in the Java literal become two in the JSON text and one after parsing,
    // so each pattern's \. matches a literal dot.
    JSONObject ids =
        new JSONObject(
            "{banner: [7, {including: ['https://a\\\\.com/'], excluding: ['https://a\\\\.com/x'],"
                + " effective_ad_unit_id: first},"
                + " {including: ['(', 'HTTPS://A'], effective_ad_unit_id: second}]}");
    // The page URL matches the first rule's including pattern and not its excluding one; the
    // leading 7 doesn't stop the search.
    assertEquals("first", CryptoUtils.findEffectiveAdUnitId(ids, "https://a.com/page", "banner"));
    // Text before the URL defeats the match, so patterns are anchored at the URL's start.
    assertEquals("", CryptoUtils.findEffectiveAdUnitId(ids, "see https://a.com/", "banner"));
    assertEquals("", CryptoUtils.findEffectiveAdUnitId(ids, "https://a.com/x", "banner"));
    // The uncompilable "(" is logged with its PatternSyntaxException rather than thrown.
    LogItem logged = ShadowLog.getLogsForTag(AdLog.TAG).get(0);
    assertEquals("RtbAdapterMap.hasAtleastOneRegexMatch", logged.msg);
    assertTrue(logged.throwable instanceof PatternSyntaxException);
    f1.Config.INSTANCE.flags.set.put(Flags.REGEX_CASE_INSENSITIVE, true);
    assertEquals("second", CryptoUtils.findEffectiveAdUnitId(ids, "https://a.com/x", "banner"));
    // A null URL, a type with no rules or a null table each give the empty string.
    assertEquals("", CryptoUtils.findEffectiveAdUnitId(ids, null, "banner"));
    assertEquals("", CryptoUtils.findEffectiveAdUnitId(ids, "https://a.com/", "video"));
    assertEquals("", CryptoUtils.findEffectiveAdUnitId(null, "https://a.com/", "banner"));
  }

  @Test
  public void getSignals() throws Exception {
    // A single named thread, so each fetch result shows where fetching ran.
    ListeningExecutorService fetcher =
        MoreExecutors.listeningDecorator(
            Executors.newSingleThreadExecutor(r -> new Thread(r, "fetcher")));
    // Four requests are made below, and the collector must be released once for each of them.
    CountDownLatch released = new CountDownLatch(4);
    SignalCollector collector =
        new SignalCollector(fetcher, MoreExecutors.directExecutor()) {
          @Override
          public Object fetch(zzcbc request) throws Exception {
            if (request.f.equals("wrapped")) {
              throw new ExecutionException(new EmptyResult(1));
            }
            Thread.sleep(request.f.equals("slow") ? 3000 : 0);
            return request.f + " on " + Thread.currentThread().getName();
          }

          @Override
          public Object fallback(zzcbc request, int callingUid) {
            return "fallback";
          }

          @Override
          public void release() {
            released.countDown();
          }
        };
    // The request builder prefixes the signals with "request for ", which makes the chosen signals
    // visible in each result.
    TimedAdLoader loader =
        new TimedAdLoader(
            RuntimeEnvironment.getApplication(),
            signals -> "request for " + signals,
            collector,
            Runnable::run,
            Executors.newSingleThreadScheduledExecutor(),
            null,
            null);
    assertEquals("request for fallback", loader.getSignals(new zzcbc("")).get());
    assertEquals("request for fallback", loader.getSignals(new zzcbc("wrapped")).get());
    assertEquals("request for fast on fetcher", loader.getSignals(new zzcbc("fast")).get());
    f1.Config.INSTANCE.flags.set.put(Flags.TIMEOUT_ENABLED, true);
    f1.Config.INSTANCE.flags.set.put(Flags.TIMEOUT_SECONDS, 1);
    SignalFuture slow = loader.getSignals(new zzcbc("slow"));
    // With the timeout on at 1 s, the 3000 ms fetch is cut short, and the future, awaited for at
    // most 2 s, yields the shared empty result.
    assertSame(SignalFetcher.emptyResult(), slow.get(2, TimeUnit.SECONDS));
    // Each of the four requests, the timed-out one included, released the collector within 5 s.
    assertTrue(released.await(5, TimeUnit.SECONDS));
  }

  @Test
  public void adLoadCallback() {
    AdLoader loader =
        new AdLoader() {
          @Override
          public void onAdLoaded(String adUnitId, b1.Ad ad, String requestId) {
            heard.add(List.of(adUnitId, ad, requestId));
          }

          @Override
          public void onAdFailed(int errorCode, String requestId) {
            heard.add(List.of(errorCode, requestId));
          }
        };
    // The callback carries the unit id and request id that the loader's methods receive alongside
    // the ad or the error code.
    AdLoadCallback callback = new AdLoadCallback(loader, "unit", "request");
    b1.Ad ad = new b1.Ad() {};
    callback.onAdLoaded(ad);
    callback.onAdFailedToLoad(new z0.LoadFailure(3, "no fill"));
    assertEquals(List.of(List.of("unit", ad, "request"), List.of(3, "request")), heard);
  }

  /**
   * Records the event and returns an exception to throw, so each listener call leaves a trace and
   * then fails.
   */
  private RemoteException hear(Object event) {
    heard.add(event);
    return new RemoteException();
  }

  @Test
  public void adRequestCallbackReportsAndLogsListenerFailures() {
    AdListener listener =
        new AdListener() {
          @Override
          public void onAdLoaded() throws RemoteException {
            throw hear("loaded");
          }

          @Override
          public void onFailure(String message) throws RemoteException {
            throw hear(message);
          }

          @Override
          public void onError(ErrorDetails error) throws RemoteException {
            throw hear(error.code + " " + error.message);
          }
        };
    AdHolder holder = new AdHolder();
    LoadParams params = new LoadParams();
    AdRequestCallback callback = new AdRequestCallback(holder, listener, params);
    // A null ad yields null and is reported through onFailure as "Adapter returned null.".
    assertNull(callback.onSuccess(null));
    j1.Ad ad = new j1.Ad() {};
    // A real ad is kept in the holder, reported through onAdLoaded, and returned wrapped with the
    // same params.
    assertSame(params, ((AdResult) callback.onSuccess(ad)).loadParams);
    assertSame(ad, holder.ad);
    callback.onFailure(new z0.AdFailure(3, "no fill"));
    assertEquals(List.of("Adapter returned null.", "loaded", "3 no fill"), heard);
    int errors = 0;
    for (LogItem item : ShadowLog.getLogsForTag(AdLog.TAG)) {
      errors += item.type == Log.ERROR && item.throwable instanceof RemoteException ? 1 : 0;
    }
    // All three listener RemoteExceptions were logged as errors instead of escaping the callback.
    assertEquals(3, errors);
  }

  @Test
  public void callableFutureWrapperAndBaseAdapter() throws Exception {
    TaskFuture future = new TaskFuture();
    CallableFutureWrapper task = new CallableFutureWrapper(future, () -> "value");
    assertFalse(task.isDone());
    task.run();
    // The wrapper counts as done only after run has put the callable's value into the future.
    assertTrue(task.isDone());
    assertEquals("value", future.get());
    TaskFuture failing = new TaskFuture();
    IOException error = new IOException();
    new CallableFutureWrapper(failing, () -> { throw error; }).run();
    // A throwing callable fails the future, and get wraps that very exception as the cause.
    assertSame(error, assertThrows(ExecutionException.class, failing::get).getCause());
    AdServiceStub adapter = new BaseAdapter() {};
    assertNull(((BaseMessage) adapter).descriptor);
  }
}
