/*
 * Adds the success dialog to a biometric card write. The constructor passes null as the panel to
 * the superclass and keeps its own Component for dialogs. It also sets both the title and the
 * message to the localized put-card-on-sensor prompt, filled with statusMessageArgs. On success,
 * the dialog text depends on how many templates were enrolled.
 */
package axs.gui.apps.biometric.xatlas.write.mifare;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.MifareWriterConfiguration;

import gnu.io.CommPortIdentifier;
import gnu.io.SerialPortEventListener;

import java.awt.Component;

public class SerialWriteMifare extends BiometricRangeWriteMifare implements
		SerialPortEventListener, MifareWriterConstants {

	private final int finalStatus;
	private final int firstStatus;
	/**
	 * Used only as the owner of the info dialog, separate from the null panel given to the
	 * superclass.
	 */
	private final Component parent;
	private final int numberTemplate;
	public SerialWriteMifare(CommPortIdentifier portId, 
							  Component parent,
							  int finalStatus,
							  int firstStatus,
							  MifareWriterConfiguration config,
							  String cardCode,
							  Object[] statusMessageArgs,
							  String statusMessage,
							  int numberTemplate) {
		super(portId, null, config, cardCode, statusMessageArgs, statusMessage);
		this.numberTemplate=numberTemplate;
		this.finalStatus=finalStatus;
		this.firstStatus=firstStatus;
		this.parent=parent;
		String putCardOnSensor = ResourceManager.getString("BiometricApplication.question.putCardOnSensor", statusMessageArgs);
		setTitle(putCardOnSensor);
		setMessage(putCardOnSensor);
	}

	@Override
	protected void showTransmissionSuccess() {
		GuiLogger.info(this.getClass(), "Trasmission success");
		StringBuilder messageBuilder = new StringBuilder();
		String enrollingSuccess=ResourceManager.getString("BiometricApplication.enrollPanel.enrollSuccess");
		String message ="";
		// The template count picks the text. 1 shows finalStatus alone. 2 shows firstStatus as
		// enroll 1 and finalStatus as enroll 2. For example, with 80 and 90 the text ends "(enroll
		// 1 score=80)\r\n (enroll 2 score=90)". Any other count shows the generic write-success
		// text.
		switch (numberTemplate) {
		case 1:
			message=messageBuilder.append(enrollingSuccess).append("\r\n").append(" (enroll 1 score=").append(finalStatus).append(")").toString();
			break;
		case 2:
			messageBuilder.append(enrollingSuccess).append("\r\n").append(" (enroll 1 score=").append(firstStatus).append(")").toString();
			messageBuilder.append("\r\n").append(" (enroll 2 score=").append(finalStatus).append(")");
			message=messageBuilder.toString();
			break;
		default:
			message= ResourceManager.getString("BiometricMifare.dialog.writeMifareSuccess");
			break;
		}
		AxsDialogs.infoDialog(parent,message);
		GuiLogger.debug(this.getClass(), message);
	}
}
