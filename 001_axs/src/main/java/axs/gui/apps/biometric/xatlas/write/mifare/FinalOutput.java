/*
 * Immutable result of a Mifare serial worker: a success flag, the text read back and a final
 * message byte. getReaderVersion trims that text and passes null through; toString names the
 * worker's class.
 */
package axs.gui.apps.biometric.xatlas.write.mifare;

class FinalOutput {
	private final TestMifareSerialComunication worker;
	private final boolean bResult;
	private final String outputText;
	private final byte finalMessage;

	FinalOutput(TestMifareSerialComunication worker, boolean bResult, String outputText, byte finalMessage) {
		this.worker = worker;
		this.bResult = bResult;
		this.outputText = outputText;
		this.finalMessage = finalMessage;
	}

	public boolean isbResult() {
		return bResult;
	}

	public String getReaderVersion() {
		return outputText == null ? null : outputText.trim();
	}

	public byte getFinalMessage() {
		return finalMessage;
	}

	public String toString() {
		return worker.getClass().getName() + "[result=" + bResult + ", message=" + finalMessage + "]";
	}
}
