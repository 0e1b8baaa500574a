/*
 * Handles a WebView result typed as String and reads ClientPortalWebActivity.DEFAULT_CODE when a
 * value arrives.
 */
package app.profile.ui;

import android.webkit.ValueCallback;

import com.jaltaren.am.profile.ClientPortalWebActivity;

public final class ClientPortalValueCallback implements ValueCallback<String> {
   @Override
   public final void onReceiveValue(String value) {
      int code = ClientPortalWebActivity.DEFAULT_CODE;
   }
}
