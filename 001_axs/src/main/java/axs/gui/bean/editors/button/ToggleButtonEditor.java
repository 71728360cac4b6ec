package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.varied.HideToggleButton;
import axs.gui.interfaces.ToggleAction;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Extends the <code>PropertyEditor</code> class,
 * by building a toggle button and a panel which
 * is added hided. Subclasses must define what 
 * is the nature of the panel.
 */
public abstract class ToggleButtonEditor extends PropertyEditor {
	
	private JPanel panel;
	private HideToggleButton toggleButton;

	public void build() {
		super.build();
		panel = new JPanel(new GridBagLayout());
		JPanel p = new JPanel(new BorderLayout());
		p.add(getTogglePanel(), BorderLayout.CENTER);
		if (GuiProperties.isDebugBorders()) {
			p.setBorder(GuiUtils.DEBUG_BORDER);
		}
		toggleButton = new HideToggleButton(p, getToggleActions());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1;
		panel.add(toggleButton, gbc);
		gbc.gridy++;
		gbc.weightx = 0;
		panel.add(p, gbc);
	}
	
	public final JComponent getComponentEditor() {
		return panel;
	}

	protected final HideToggleButton getToggleButton() {
		return toggleButton;
	}
	
	/**
	 * Return the panel component added under the toggle
	 * button. Subclasses should implements this method
	 * to create the panel.
	 */
	protected abstract JComponent getTogglePanel();
	
	protected ToggleAction[] getToggleActions() {
		return new ToggleAction[0];
	}
}
