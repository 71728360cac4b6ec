// Stand-in for axs.utilities.basic.PrintOutUtils of the maker's library, outside this project.
package axs.utilities.basic;

public class PrintOutUtils {

	public static void catchedThrowable(Class<?> source, Throwable t) {
		System.err.println("[" + source.getName() + "] caught " + t);
		t.printStackTrace();
	}
}
