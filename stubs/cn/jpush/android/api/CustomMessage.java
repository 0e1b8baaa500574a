// Stand-in for the JPush SDK's custom (in-app) message type (cn.jpush is not served here); the
// stand-in delivers notifications only, so the app's receiver gets none of these.
package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Empty here, while the SDK's class carries the message's fields, such as its text and extras.
 */
public class CustomMessage implements Serializable {
}
