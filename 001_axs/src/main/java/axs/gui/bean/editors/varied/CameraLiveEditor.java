/*
 * Property editor with a Live button that opens the viewer matching an ExtCameraBean. build
 * creates the button, records the camera type and sets is_hikvision from the parent bean.
 * actionPerformed then dispatches on those two fields, so build must run first. Type 1 cameras
 * open an IPCameraViewer at 640 by 480, type 2 cameras open a USBCameraViewer on their parent
 * ExtFMCBean, and type 0 or hikvision cameras are shown through CameraManager. The editor carries
 * no property value.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.CameraManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.video.IPCameraViewer;
import axs.gui.util.video.USBCameraViewer;
import axs.wsm.beans.ExtCameraBean;
import axs.wsm.beans.ExtFMCBean;
import axs.wsm.beans.ExtVcrSpectivaBean;
import axs.wsm.data.query.IdFilter;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class CameraLiveEditor extends PropertyEditor implements ActionListener {
	private JPanel panel;
	private JButton button;
	final int WIDTH = 640;
	final int HEIGTH = 480;
	private ExtCameraBean camera;
	/**
	 * Copied from the bean once in build. actionPerformed uses this cached value even though it
	 * fetches the bean again.
	 */
	short cameraType;
	
	//Whether the parent VCR is associated with a hikvision camera. 
	boolean is_hikvision = false;

	@Override
	public void build() {
		super.build();
		this.panel = new JPanel();
		camera = (ExtCameraBean)getBean();
		
		this.button=new JButton();

		this.button.setPreferredSize(new Dimension (60, 20));
		this.button.setMargin(new Insets(1, 1, 1, 1));
		this.button.setText("Live");
		this.button.addActionListener(this);
		this.panel.add(this.button);
		cameraType = (short) camera.getCameraType();
		
		// determine whether the camera must be handled as a hikvision one, from its parent VCR.
		try {
			// Any failure here, including a wrong bean class in the cast, is only logged.
			// is_hikvision then stays false and the camera is handled by its own type.
			Collection vcrs = ServiceManager.instance().readBean(
					(short) 74, new IdFilter(camera.getParentId()));
			ExtVcrSpectivaBean vcr = null;
			if (!vcrs.isEmpty()) {
				vcr = (ExtVcrSpectivaBean) vcrs.iterator().next();	
				if (vcr.getCameraType() == 10) {
					is_hikvision = true;
				}
			}
		}
		catch (Exception e) {			
			GuiLogger.printEx(e);
		}

		if (!camera.isEnabled()) {
			button.setEnabled(false);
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

	public void actionPerformed(ActionEvent e) {
			if (e.getActionCommand().equals("Live")) {
				 camera = (ExtCameraBean)getBean();
				// The hikvision flag takes priority over type 1, so a type 1 camera under such a
				// parent falls through to the CameraManager branch.
				if ((cameraType == 1) && !is_hikvision) 
				{					
					String s = GuiUtils.typeToString(camera.getType())
							+ " " + GuiUtils.getName(camera);
					IPCameraViewer v = new IPCameraViewer(camera, s, WIDTH,
							HEIGTH);
					v.start();
				}

				else if (cameraType == 2) {
					try {
						Collection fmc_fmc = ServiceManager.instance()
								.readBean((short) 3,
										new IdFilter(camera.getParentId()));
						// If no parent bean is found, nothing opens and nothing is reported. A
						// remote failure is logged and also shown in an error dialog.
						if (!fmc_fmc.isEmpty()) {
							ExtFMCBean fmc = (ExtFMCBean) fmc_fmc
									.iterator().next();
							String s = GuiUtils.getName(camera);
							USBCameraViewer u = new USBCameraViewer(fmc, s);
							u.start();

						}
					} catch (RemoteException e1) {
						 GuiLogger.printEx(e1);
						 AxsDialogs.errorLoading(GuiManager.getFrame(), (short) 76, e1);
					}

				} else if ((cameraType == 0) || is_hikvision ) {

					CameraManager.showCamera(camera.getId());
				}

			}

		
	}
}
