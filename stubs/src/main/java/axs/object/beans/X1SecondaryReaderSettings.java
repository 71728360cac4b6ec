// Stand-in for axs.object.beans.X1SecondaryReaderSettings of the maker's library, outside this project.
package axs.object.beans;

public class X1SecondaryReaderSettings extends X1ReaderSettings {

	private static final long serialVersionUID = 1L;

}
