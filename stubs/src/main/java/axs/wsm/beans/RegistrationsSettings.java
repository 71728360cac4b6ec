// Stand-in for axs.wsm.beans.RegistrationsSettings of the maker's library, outside this project.
package axs.wsm.beans;

public class RegistrationsSettings {
}
