/*
 * Runnable that passes a card code to the object reached through the given communication and then
 * closes that object's frame, in that order.
 */
package axs.gui.apps.biometric.xatlas.write.mifare;

class MifareReaderCommunicationClosure implements Runnable {

	private final MifareReaderCommunication communication;
	private final String cardCode;

	MifareReaderCommunicationClosure(MifareReaderCommunication communication, String cardCode) {
		this.communication = communication;
		this.cardCode = cardCode;
	}

	@Override
	public void run() {
		MifareReaderCommunication.access$000(communication).addCardCode(cardCode);
		MifareReaderCommunication.access$000(communication).closeFrame();
	}
}
