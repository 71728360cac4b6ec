package axs.gui.xpoint.touch;

import axs.wsm.descriptor.BaseDescriptor;

import javax.swing.JComboBox;

/**
 * The field profile and the graphic configuration chosen for a preview without a terminal.
 */
class PreviewInfo {

	private final int profileId;
	private final int graphicCfgId;

	PreviewInfo(XpointPreview preview, JComboBox<?> comboProf, JComboBox<?> comboGraf) {
		this.profileId = ((BaseDescriptor) comboProf.getSelectedItem()).getId();
		this.graphicCfgId = ((BaseDescriptor) comboGraf.getSelectedItem()).getId();
	}

	public int getProfileId() {
		return profileId;
	}

	public int getGraphicCfgId() {
		return graphicCfgId;
	}
}
