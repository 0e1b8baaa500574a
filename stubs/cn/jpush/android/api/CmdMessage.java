// Stand-in for the JPush SDK's command-result type (cn.jpush is not served here); the stand-in runs
// no commands, so the app's receiver gets none of these.
package cn.jpush.android.api;

public class CmdMessage {
}
