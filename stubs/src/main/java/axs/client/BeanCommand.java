// Stand-in for axs.client.BeanCommand, a command on beans that the workbench sends to the AXS server.
package axs.client;

import java.io.Serializable;

public abstract class BeanCommand implements Serializable {

	private static final long serialVersionUID = 1L;

	private final byte command;

	protected BeanCommand(byte command) {
		this.command = command;
	}

	public byte getCommand() {
		return command;
	}

	public String getCommandString() {
		return getClass().getSimpleName() + "(" + command + ")";
	}
}
