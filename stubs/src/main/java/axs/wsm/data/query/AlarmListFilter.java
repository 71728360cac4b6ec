// Stand-in for axs.wsm.data.query.AlarmListFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class AlarmListFilter extends Filter {

	private static final long serialVersionUID = 1L;

	public AlarmListFilter() {
		super((short) 136);
	}


}
