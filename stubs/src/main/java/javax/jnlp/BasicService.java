// Stand-in for javax.jnlp.BasicService of Java Web Start, gone from the JDK.
package javax.jnlp;

import java.net.URL;

public interface BasicService {

	URL getCodeBase();
}
