// Stand-in for javax.jnlp.ServiceManager of Java Web Start, gone from the JDK: no Web Start here, so no service is found.
package javax.jnlp;

public final class ServiceManager {

	private ServiceManager() {
	}

	/**
	 * Always throws here; under Web Start the real lookup returns the service.
	 */
	public static Object lookup(String name) throws UnavailableServiceException {
		throw new UnavailableServiceException("No Java Web Start service available: " + name);
	}
}
