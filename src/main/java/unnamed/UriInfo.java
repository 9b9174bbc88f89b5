// The parts of a pasted link that the host field takes: host, login, password and whether a port is given.
package unnamed;

import android.net.Uri;

/** value is the host ("" when the link has none); user and pass come from the link's user info. */
public final class UriInfo {
    public final String value;
    public final String user;
    public final String pass;
    public final boolean hasPort;

    public UriInfo(String value, String user, String pass, boolean hasPort) {
        this.value = value;
        this.user = user;
        this.pass = pass;
        this.hasPort = hasPort;
    }

    /** The info of a parsed link; user info "login:password" is split at its first colon. */
    public static UriInfo of(Uri uri) {
        String host = uri.getHost();
        String userInfo = uri.getUserInfo();
        String user = "";
        String pass = "";
        if (userInfo != null) {
            int colon = userInfo.indexOf(':');
            if (colon >= 0) {
                user = userInfo.substring(0, colon);
                pass = userInfo.substring(colon + 1);
            } else {
                user = userInfo;
            }
        }
        return new UriInfo(host != null ? host : "", user, pass, uri.getPort() != -1);
    }
}
