// Stand-in for axs.client.UnwelcomeBlackListInsertCommand, the command that puts a user on the black list of unwelcome users.
package axs.client;

import axs.wsm.beans.SystemUserBean;

public class UnwelcomeBlackListInsertCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	private final SystemUserBean user;

	public UnwelcomeBlackListInsertCommand(SystemUserBean user) {
		super((byte) 40);
		this.user = user;
	}

	public SystemUserBean getUser() {
		return user;
	}
}
