/*
 * Handles a WebView result through the raw ValueCallback type, so values of any type arrive as
 * plain Object.
 */
package app.home.layout;

import android.webkit.ValueCallback;

import com.jaltaren.am.home.trend.TrendDetailActivity.TrendDetailWebClient;

public final class TrendDetailValueCallback implements ValueCallback {
  @Override
  public final void onReceiveValue(Object value) {
    int code = TrendDetailWebClient.DEFAULT_CODE;
  }
}
