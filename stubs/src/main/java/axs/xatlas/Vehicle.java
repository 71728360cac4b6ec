// Stand-in for axs.xatlas.Vehicle, an entity of the AXS server that criteria queries name: the properties of its bean.
package axs.xatlas;

public class Vehicle {

	private int id;
	private String name;
	private String description;
	private boolean trailer;
	private boolean allowed;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public boolean isTrailer() {
		return trailer;
	}

	public boolean isAllowed() {
		return allowed;
	}
}
