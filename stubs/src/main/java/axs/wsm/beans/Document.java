// Stand-in for axs.wsm.beans.Document of the maker's library, outside this project.
package axs.wsm.beans;

public class Document {
}
