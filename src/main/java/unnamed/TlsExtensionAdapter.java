/*
 * Contract to configure TLS extensions on an SSLSocket for a host and protocol list, read back the
 * selected protocol, and report support and socket match.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsExtensionAdapter {
    void configureTlsExtensions(SSLSocket socket, String host, List protocols) throws IOException, NoSuchMethodException;

    String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

    boolean isSupported();

    boolean matchesSocket(SSLSocket socket);
}
