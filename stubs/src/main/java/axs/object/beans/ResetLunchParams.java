// Stand-in for axs.object.beans.ResetLunchParams of the maker's library, outside this project.
package axs.object.beans;

public class ResetLunchParams {
}
