/*
 * Function keys editor with six configurable keys, all with code 0, whatever the bean type.
 */
package axs.gui.bean.editors.button;

public class KReaderMenuEditor extends FunctionsKeysEditor {

	private final byte[] keys = {0, 0, 0, 0, 0, 0};	// keys defined for the K Reader
	
	@Override
	protected int getConfigurableKeysNumber(short beanType) {
		return keys.length;
	}
	
	@Override
	protected byte[] getKeys() {
		return keys;
	}

}
