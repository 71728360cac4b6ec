// Stand-in for axs.wsm.beans.FormFieldOption of the maker's library, outside this project.
package axs.wsm.beans;

public interface FormFieldOption {
}
