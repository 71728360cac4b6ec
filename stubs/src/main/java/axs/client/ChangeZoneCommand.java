// Stand-in for axs.client.ChangeZoneCommand, the command that moves a user into an anti-passback zone.
package axs.client;

import axs.wsm.beans.SystemUserBean;
import axs.wsm.descriptor.ZoneDescriptor;

public class ChangeZoneCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	private final SystemUserBean user;
	private final ZoneDescriptor zone;

	public ChangeZoneCommand(SystemUserBean user, ZoneDescriptor zone) {
		super((byte) 60);
		this.user = user;
		this.zone = zone;
	}

	public SystemUserBean getUser() {
		return user;
	}

	public ZoneDescriptor getZone() {
		return zone;
	}
}
