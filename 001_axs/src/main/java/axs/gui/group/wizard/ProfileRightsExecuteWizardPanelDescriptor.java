/*
 * Execute step that reads each chosen profile, adds the chosen right to its set of rights or
 * removes it, and writes the profile back.
 */
package axs.gui.group.wizard;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.login.ProfileRight;
import axs.wsm.beans.ProfileBean;
import axs.wsm.descriptor.Descriptor;

import java.util.HashSet;
import java.util.Set;

/**
 * Grants or revokes the chosen right to every chosen profile.
 */
public class ProfileRightsExecuteWizardPanelDescriptor extends GroupExecuteWizardPanelDescriptor {

	private final ProfileRightsWizardPanelDescriptor rights;
	private ProfileRight right;
	private boolean grant;

	public ProfileRightsExecuteWizardPanelDescriptor(Object id, Object backId, DirectChoiceWizardPanelDescriptor choice,
			ProfileRightsWizardPanelDescriptor rights) {
		super(id, backId, choice);
		this.rights = rights;
	}

	@Override
	protected String getSummary(int count) {
		return ResourceManager.getString(rights.isGrant() ? "ProfileRightsOperationGroupWizard.summary.grant"
				: "ProfileRightsOperationGroupWizard.summary.revoke", Integer.valueOf(count), rights.getRight(), rights.getTypeName());
	}

	@Override
	protected boolean prepare() {
		// The right and the direction are captured in prepare, so execute works from these fields
		// rather than from the live controls.
		right = new ProfileRight(rights.getObjectType(), rights.getRight());
		grant = rights.isGrant();
		return true;
	}

	@Override
	protected void execute(Object element) throws Exception {
		Descriptor descriptor = (Descriptor) element;
		ProfileBean profile = (ProfileBean) ServiceManager.instance().readBean(descriptor.getId(), descriptor.getType());
		// Works on a copy of the rights, which starts empty when the profile has none. Adding a
		// right the profile already holds, or removing one it lacks, leaves the set as it was, but
		// the profile is still written.
		Set<ProfileRight> set = profile.getRights() == null ? new HashSet<ProfileRight>() : new HashSet<ProfileRight>(profile.getRights());
		if (grant)
			set.add(right);
		else
			set.remove(right);
		profile.setRights(set);
		ServiceManager.instance().writeBean(profile);
	}
}
