// Stand-in for axs.wsm.data.query.DeviceFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class DeviceFilter extends Filter implements DisusedFilter {

	private static final long serialVersionUID = 1L;

	private String description;
	private int filterEnabledPolicy;
	private short filterTextType;
	private String name;
	private int[] netDeviceIds;
	private int[] siteId;
	private int[] synopticId;
	private Short typeId;

	private DisusedPolicy disusedPolicy = DisusedPolicy.DISUSED_DONT_CARE;

	public DeviceFilter() {
		this((short) 0);
	}

	protected DeviceFilter(short filterType) {
		super(filterType);
	}

	public DisusedPolicy getDisusedPolicy() {
		return disusedPolicy;
	}

	public void setDisusedPolicy(DisusedPolicy disusedPolicy) {
		this.disusedPolicy = disusedPolicy;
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

	public short getFilterTextType() {
		return filterTextType;
	}

	public void setFilterTextType(short filterTextType) {
		this.filterTextType = filterTextType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int[] getNetDeviceIds() {
		return netDeviceIds;
	}

	public void setNetDeviceIds(int[] netDeviceIds) {
		this.netDeviceIds = netDeviceIds;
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

	public Short getTypeId() {
		return typeId;
	}

	public void setTypeId(Short typeId) {
		this.typeId = typeId;
	}
}
