// Stand-in for javax.jnlp.DownloadService of Java Web Start, gone from the JDK.
package javax.jnlp;

import java.net.URL;

public interface DownloadService {

	boolean isResourceCached(URL url, String version);
}
