// Stand-in for axs.client.UnwelcomeGrayListRemoveCommand, the command that takes a user off the gray list of unwelcome users.
package axs.client;

import axs.wsm.beans.SystemUserBean;

public class UnwelcomeGrayListRemoveCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	private final SystemUserBean user;

	public UnwelcomeGrayListRemoveCommand(SystemUserBean user) {
		super((byte) 43);
		this.user = user;
	}

	public SystemUserBean getUser() {
		return user;
	}
}
