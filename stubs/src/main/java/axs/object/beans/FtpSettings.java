// Stand-in for axs.object.beans.FtpSettings of the maker's library, outside this project.
package axs.object.beans;

public class FtpSettings {
}
