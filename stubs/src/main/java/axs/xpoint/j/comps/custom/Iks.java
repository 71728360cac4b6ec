// Stand-in for axs.xpoint.j.comps.custom.Iks, the access to the terminal application running in this JVM; the workbench runs none.
package axs.xpoint.j.comps.custom;

public class Iks {

	public static IksXpoint getXpoint() {
		return null;
	}
}
