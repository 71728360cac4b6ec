/*
 * Captures a signature on the first signature pad found on the station, and skips the step when
 * the station has no signature parameters. Entering resets the state and looks for pads in the
 * background. The pad dialog then runs on the event thread, and its pen data decides whether the
 * visitor signed. That outcome both enables next and lets commit mark the data as signed.
 */
package axs.gui.totem.panels;

import axs.gui.components.util.SignatureDialog;
import axs.gui.managers.GuiManager;
import axs.gui.totem.TotemManager;
import axs.gui.totem.misc.Translator;
import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.StationBean;

import com.WacomGSS.STU.UsbDevice;
import com.google.common.base.Supplier;

import java.util.concurrent.Callable;

import javax.swing.JLabel;

/**
 * A step where the visitor signs on the signature pad of the station.
 */
abstract class AbstractSignatureStepPanel extends AbstractStepPanel {

	private static final long serialVersionUID = 1L;

	protected final boolean forReservation;
	private final JLabel message;
	/**
	 * True only when the last dialog returned some pen data; reset on each enter.
	 */
	private boolean signed;

	AbstractSignatureStepPanel(OperationStep step, boolean forReservation) {
		super(step);
		this.forReservation = forReservation;
		message = addMessage();
	}

	/**
	 * Signatures are taken only on a station set up for them.
	 */
	@Override
	public boolean isSkipped(OperationData data) {
		StationBean station = TotemManager.getCache().getStation();
		return station == null || station.getSignatureParameters() == null;
	}

	@Override
	protected void onEnter() {
		signed = false;
		message.setText(resource("Totem.signature.searching"));
		runInBackground(new Callable<UsbDevice[]>() {
			public UsbDevice[] call() throws Exception {
				return UsbDevice.getUsbDevices();
			}
		}, new StepCallback<UsbDevice[]>() {
			public void succeeded(UsbDevice[] devices) {
				// No pad, or a failed lookup below, leaves next disabled and commit refusing.
				if (devices == null || devices.length == 0) {
					message.setText(resource("Totem.signature.noDevice"));
					owner.setNextEnabled(false);
					return;
				}
				// With several pads only the first is used.
				sign(devices[0]);
			}

			public void failed(Throwable cause) {
				message.setText(resource("Totem.signature.noDevice"));
				owner.setNextEnabled(false);
			}
		});
	}

	private void sign(UsbDevice device) {
		try {
			SignatureDialog dialog = new SignatureDialog(GuiManager.getFrame(), device, null, null);
			dialog.setVisible(true);
			// Null or empty pen data counts as not signed.
			signed = dialog.getPenData() != null && dialog.getPenData().length > 0;
		} catch (Exception e) {
			// Any dialog failure is logged and treated as unsigned rather than ending the step.
			GuiLogger.error(AbstractSignatureStepPanel.class, "signature pad failed", e);
			signed = false;
		}
		message.setText(resource(signed ? "Totem.signature.done" : "Totem.signature.missing"));
		owner.setNextEnabled(signed);
	}

	@Override
	protected Supplier<String> onCommit() {
		if (!signed) {
			return Translator.forKey("Totem.signature.missing");
		}
		data.setSigned(true);
		return null;
	}
}
