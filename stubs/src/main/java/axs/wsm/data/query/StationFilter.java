// Stand-in for axs.wsm.data.query.StationFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class StationFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private boolean identified;

	public StationFilter() {
		super((short) 170);
	}

	public boolean isIdentified() {
		return identified;
	}

	public void setIdentified(boolean identified) {
		this.identified = identified;
	}
}
