// Stand-in for axs.wsm.data.query.ZoneFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class ZoneFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private String description;
	private int filterEnabledPolicy;
	private String name;
	private int[] netDeviceId;
	private int[] siteId;
	private int[] synopticId;
	private Byte[] typology;

	public ZoneFilter() {
		super((short) 46);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getFilterEnabledPolicy() {
		return filterEnabledPolicy;
	}

	public void setFilterEnabledPolicy(int filterEnabledPolicy) {
		this.filterEnabledPolicy = filterEnabledPolicy;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int[] getNetDeviceId() {
		return netDeviceId;
	}

	public void setNetDeviceId(int[] netDeviceId) {
		this.netDeviceId = netDeviceId;
	}

	public int[] getSiteId() {
		return siteId;
	}

	public void setSiteId(int[] siteId) {
		this.siteId = siteId;
	}

	public int[] getSynopticId() {
		return synopticId;
	}

	public void setSynopticId(int[] synopticId) {
		this.synopticId = synopticId;
	}

	public Byte[] getTypology() {
		return typology;
	}

	public void setTypology(byte typology) {
		this.typology = new Byte[] { Byte.valueOf(typology) };
	}

	public void setTypology(Byte[] typology) {
		this.typology = typology;
	}

	public void setTypologyAntipassback() {
		setTypology((byte) 0);
	}

	public void setTypologyGate() {
		setTypology((byte) 1);
	}
}
