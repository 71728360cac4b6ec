// Stand-in for axs.wsm.beans.UserTypologyBean of the maker's library, outside this project: a typology of users, by which users are classed.
package axs.wsm.beans;

public class UserTypologyBean extends ExtCoreBean {
}
