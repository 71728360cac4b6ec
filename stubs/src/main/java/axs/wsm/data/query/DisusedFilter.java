// Stand-in for axs.wsm.data.query.DisusedFilter of the maker's library, outside this project: a filter that can leave out disused devices.
package axs.wsm.data.query;

public interface DisusedFilter {

	enum DisusedPolicy {
		NOT_DISUSED, DISUSED_ONLY, DISUSED_DONT_CARE
	}

	DisusedPolicy getDisusedPolicy();

	void setDisusedPolicy(DisusedPolicy disusedPolicy);
}
