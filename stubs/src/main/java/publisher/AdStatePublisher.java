// Stand-in for the viewability tracker's state publisher: an ad session's web view and the state last published to it
package publisher;

import android.webkit.WebView;

public final class AdStatePublisher {

    public enum AdState {
        AD_STATE_VISIBLE,
        AD_STATE_NOTVISIBLE
    }

    private final WebView webView;
    public AdState adState;
    public long lastStateTime;

    public AdStatePublisher(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
