// Stand-in for axs.object.beans.IsoClassDeviceBean of the maker's library, outside this project: an IsoClass device and its models.
package axs.object.beans;

public class IsoClassDeviceBean extends CoreBean {

	private static final long serialVersionUID = 1L;

	public static final ModelName[] MODELS = { new ModelName((byte) 0, "standard"), new ModelName((byte) 1, "plus") };

	public static final class ModelName {

		public final byte model;
		public final String name;

		public ModelName(byte model, String name) {
			this.model = model;
			this.name = name;
		}
	}
}
