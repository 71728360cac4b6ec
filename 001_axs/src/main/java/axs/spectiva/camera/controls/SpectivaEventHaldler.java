/*
 * Declares one callback taking a component, an error code and a version.
 */
package axs.spectiva.camera.controls;

public interface SpectivaEventHaldler {
	
	public abstract void onConnection(Object comp,
			  int ErrorCode, int Version);

}
