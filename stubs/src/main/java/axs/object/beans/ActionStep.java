// Stand-in for axs.object.beans.ActionStep of the maker's library, outside this project: one step of an action: after a delay, an operation on a bean (a command, a status wait...).
package axs.object.beans;

import java.io.Serializable;

public class ActionStep implements Serializable {

	private static final long serialVersionUID = 1L;

	private int delay;
	private int timeout;
	private int op;
	private short beanType;
	private int beanId;
	private String command = "";
	private int param;

	public ActionStep() {
	}

	public ActionStep(int delay, int timeout, int op, short beanType, int beanId, String command, int param) {
		this.delay = delay;
		this.timeout = timeout;
		this.op = op;
		this.beanType = beanType;
		this.beanId = beanId;
		this.command = command;
		this.param = param;
	}

	public static short paramTypeFor(String command) {
		return 0;
	}

	public int getDelay() {
		return delay;
	}

	public int getTimeout() {
		return timeout;
	}

	public int getOp() {
		return op;
	}

	public short getBeanType() {
		return beanType;
	}

	public int getBeanId() {
		return beanId;
	}

	public String getCommand() {
		return command;
	}

	public int getParam() {
		return param;
	}
}
