// Stand-in for the viewability tracker's async task base: the tracker runs doInBackground off the main thread and hands its result to onPostExecute
package app.ads.visibility;

public abstract class AsyncTaskBase {

    /** What a task takes its last published state from. */
    public interface StateProvider {
    }

    public abstract Object doInBackground(Object[] params);

    public void onPostExecute(String result) {
    }
}
