// Stand-in for axs.object.beans.BiometricConfiguration of the maker's library, outside this project.
package axs.object.beans;

public class BiometricConfiguration {
}
