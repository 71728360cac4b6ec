// Stand-in for axs.object.beans.FunctionKey of the maker's library, outside this project.
package axs.object.beans;

import java.io.Serializable;

public class FunctionKey implements Serializable {

	private static final long serialVersionUID = 1L;

	private byte key;
	private int functionId;
	private short functionType;

	public FunctionKey() {
	}

	public FunctionKey(byte key, short functionType, int functionId) {
		this.key = key;
		this.functionType = functionType;
		this.functionId = functionId;
	}

	public byte getKey() {
		return key;
	}

	public void setKey(byte key) {
		this.key = key;
	}

	public int getFunctionId() {
		return functionId;
	}

	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}

	public short getFunctionType() {
		return functionType;
	}

	public void setFunctionType(short functionType) {
		this.functionType = functionType;
	}
}
