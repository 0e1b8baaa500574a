package comparison;

import app.login.biometric.EncryptedLoginStore;
import app.login.biometric.LoginStore;
import app.login.biometric.PlainLoginStore;
import app.logging2.Logger2;
import kotlin.comparisons.ComparisonsKt;

/**
 * Kotlin's compareValues (nulls first) under the name KeyComparator calls; and the login store
 * (account and password of the live and demo logins) under the names the login code calls.
 */
public final class ComparableUtil {
    public static int compare(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    private static LoginStore loginStore;

    /**
     * The store of the saved logins: the encrypted one (the device's key store holds its key), or,
     * where the device cannot give one, the plain one, which keeps no password.
     */
    public static synchronized LoginStore loginStore() {
        if (loginStore == null) {
            try {
                loginStore = new EncryptedLoginStore();
            } catch (Exception e) {
                Logger2.warn("EncryptedLoginStore unavailable", e);
                loginStore = new PlainLoginStore();
            }
        }
        return loginStore;
    }

    public static LoginStore getLoginStore() { return loginStore(); }

    public static LoginStore getSecureStore() { return loginStore(); }

    /** The login store under the name `store`, each call going to [loginStore]. */
    public static final LoginStore store = new LoginStore() {
        @Override public boolean isEncrypted() { return loginStore().isEncrypted(); }
        @Override public String getUsername(boolean isDemo) { return loginStore().getUsername(isDemo); }
        @Override public String getPassword(boolean isDemo) { return loginStore().getPassword(isDemo); }
        @Override public void setUsername(String value, boolean isDemo) { loginStore().setUsername(value, isDemo); }
        @Override public void setPassword(String value, boolean isDemo) { loginStore().setPassword(value, isDemo); }
    };

    public static final ComparableUtil instance = new ComparableUtil();

    public static ComparableUtil getInstance() { return instance; }

    public String getUserName(boolean isDemo) { return loginStore().getUsername(isDemo); }

    public void saveUsername(String userName, boolean isDemo) { loginStore().setUsername(userName, isDemo); }

    /** The secret the saved login replays (its password); null forgets it. */
    public void saveSessionToken(String token, boolean isDemo) { loginStore().setPassword(token, isDemo); }
}
