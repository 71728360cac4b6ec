// Stand-in for axs.object.beans.TraxBeanUtils of the maker's library, outside this project: the default parameter tables of the Trax family of terminals.
package axs.object.beans;

public class TraxBeanUtils {

	public static TraxValue[] getTraxDefaultProperties() {
		return new TraxValue[0];
	}

	public static TraxValue[] getTraxGateDefaultProperties() {
		return new TraxValue[0];
	}

	public static TraxValue[] getSuperTraxDefaultProperties() {
		return new TraxValue[0];
	}

	public static TraxValue[] getSuperMaxDefaultProperties() {
		return new TraxValue[0];
	}

	public static TraxValue[] getSuperMaxPlusDefaultProperties() {
		return new TraxValue[0];
	}

	public static TraxValue[] getUltraxDefaultProperties() {
		return new TraxValue[0];
	}

	public static TraxValue[] getUltraMaxDefaultProperties() {
		return new TraxValue[0];
	}

	public static TraxValue[] getMaxGateDefaultProperties() {
		return new TraxValue[0];
	}

	public static TraxValue[] getInfoTraxDefaultProperties() {
		return new TraxValue[0];
	}
}
