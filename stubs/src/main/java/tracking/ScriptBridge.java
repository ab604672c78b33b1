// Stand-in for the viewability tracker's bridge to the ad's web view: calls a script function there
package tracking;

import android.webkit.WebView;

public final class ScriptBridge {
    public static final ScriptBridge INSTANCE = new ScriptBridge();

    private ScriptBridge() {
    }

    /** Runs method(params...) in the web view; each parameter is put in as script source (JSON is). */
    public void callMethod(WebView webView, String method, String... params) {
        webView.evaluateJavascript(method + "(" + String.join(", ", params) + ")", null);
    }
}
