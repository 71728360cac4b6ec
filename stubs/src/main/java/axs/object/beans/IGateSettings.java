// Stand-in for axs.object.beans.IGateSettings of the maker's library, outside this project: gate settings that carry a gate type.
package axs.object.beans;

public interface IGateSettings {

	void setGateType(byte gateType);
}
