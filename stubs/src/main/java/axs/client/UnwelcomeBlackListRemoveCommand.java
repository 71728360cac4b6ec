// Stand-in for axs.client.UnwelcomeBlackListRemoveCommand, the command that takes a user off the black list of unwelcome users.
package axs.client;

import axs.wsm.beans.SystemUserBean;

public class UnwelcomeBlackListRemoveCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	private final SystemUserBean user;

	public UnwelcomeBlackListRemoveCommand(SystemUserBean user) {
		super((byte) 41);
		this.user = user;
	}

	public SystemUserBean getUser() {
		return user;
	}
}
