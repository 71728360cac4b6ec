// Stand-in for axs.client.UnwelcomeGrayListInsertCommand, the command that puts a user on the gray list of unwelcome users.
package axs.client;

import axs.wsm.beans.SystemUserBean;

public class UnwelcomeGrayListInsertCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	private final SystemUserBean user;

	public UnwelcomeGrayListInsertCommand(SystemUserBean user) {
		super((byte) 42);
		this.user = user;
	}

	public SystemUserBean getUser() {
		return user;
	}
}
