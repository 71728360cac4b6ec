/*
 * Property editor that shows a single Live button for an ExtCameraControllableBean. build must run
 * before getComponentEditor, because it creates the panel that method returns. Pressing the button
 * fetches the camera's configuration map by its id, adds a live mode entry and opens a
 * MilestoneViewer with it, titled with the camera name. The editor holds no value: setValue
 * ignores its input and getValue returns null.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.video.milestone.MilestoneConfigUtils;
import axs.gui.video.milestone.MilestoneViewer;
import axs.wsm.beans.ExtCameraControllableBean;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class CameraControllableLiveEditor extends PropertyEditor implements ActionListener{
	private JPanel panel;
	private JButton button;
	final int WIDTH = 640;
	final int HEIGTH = 480;
	
	

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("Live")) {
			ExtCameraControllableBean camera = (ExtCameraControllableBean)getBean();
			// The cast requires the configuration helper to return a HashMap; any other map type
			// fails here with a ClassCastException.
			HashMap tmp=(HashMap)MilestoneConfigUtils.getConfigurationsControllable(camera.getId());

			GuiLogger.error(this.getClass(), "configuration " + tmp);
			tmp.put("mode","live");

			if (!tmp.isEmpty()) {

				String s = GuiUtils.getName(camera);
				MilestoneViewer v =new MilestoneViewer(tmp,s);

			}
			else {
				GuiLogger.error(this.getClass(), "Empty configuration ");
			}

		}

	}
	public void setValue(Object value) {
	}

	public Object getValue() {
		return null;
	}

	public JComponent getComponentEditor() {
		return panel;
	}

	public void build() {

		super.build();

		ExtCameraControllableBean camera = (ExtCameraControllableBean)getBean();
		
		this.panel = new JPanel();
		this.button=new JButton();

		this.button.setPreferredSize(new Dimension (60, 20));
		this.button.setMargin(new Insets(1, 1, 1, 1));
		this.button.setText("Live");
		this.button.addActionListener(this);
		this.panel.add(this.button);
		// A disabled camera keeps the button greyed out, so no viewer can be opened for it from
		// this editor.
		if (!camera.isEnabled()) {
			button.setEnabled(false);
		}
	}
}
