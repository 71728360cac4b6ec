// Stand-in for axs.object.beans.XioTerminalSettings of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class XioTerminalSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private boolean batchTransaction;
	private boolean onLineDisplay;
	private byte onLineDisplayTime = 5;
	private boolean onLineGate;
	private boolean onLinePrinter;
	private byte onLineRingsKo;
	private byte onLineRingsNb;
	private byte onLineRingsOk;
	private boolean realTimeTransaction;
	private boolean remoteEnquiry;
	private boolean tableDisabled;
	private boolean useDefaultSoundKo;
	private boolean useDefaultSoundNb;
	private boolean useDefaultSoundOk;

	public boolean isBatchTransaction() {
		return batchTransaction;
	}

	public void setBatchTransaction(boolean batchTransaction) {
		this.batchTransaction = batchTransaction;
	}

	public boolean isOnLineDisplay() {
		return onLineDisplay;
	}

	public void setOnLineDisplay(boolean onLineDisplay) {
		this.onLineDisplay = onLineDisplay;
	}

	public byte getOnLineDisplayTime() {
		return onLineDisplayTime;
	}

	public void setOnLineDisplayTime(byte onLineDisplayTime) {
		this.onLineDisplayTime = onLineDisplayTime;
	}

	public boolean isOnLineGate() {
		return onLineGate;
	}

	public void setOnLineGate(boolean onLineGate) {
		this.onLineGate = onLineGate;
	}

	public boolean isOnLinePrinter() {
		return onLinePrinter;
	}

	public void setOnLinePrinter(boolean onLinePrinter) {
		this.onLinePrinter = onLinePrinter;
	}

	public byte getOnLineRingsKo() {
		return onLineRingsKo;
	}

	public void setOnLineRingsKo(byte onLineRingsKo) {
		this.onLineRingsKo = onLineRingsKo;
	}

	public byte getOnLineRingsNb() {
		return onLineRingsNb;
	}

	public void setOnLineRingsNb(byte onLineRingsNb) {
		this.onLineRingsNb = onLineRingsNb;
	}

	public byte getOnLineRingsOk() {
		return onLineRingsOk;
	}

	public void setOnLineRingsOk(byte onLineRingsOk) {
		this.onLineRingsOk = onLineRingsOk;
	}

	public boolean isRealTimeTransaction() {
		return realTimeTransaction;
	}

	public void setRealTimeTransaction(boolean realTimeTransaction) {
		this.realTimeTransaction = realTimeTransaction;
	}

	public boolean isRemoteEnquiry() {
		return remoteEnquiry;
	}

	public void setRemoteEnquiry(boolean remoteEnquiry) {
		this.remoteEnquiry = remoteEnquiry;
	}

	public boolean isTableDisabled() {
		return tableDisabled;
	}

	public void setTableDisabled(boolean tableDisabled) {
		this.tableDisabled = tableDisabled;
	}

	public boolean isUseDefaultSoundKo() {
		return useDefaultSoundKo;
	}

	public void setUseDefaultSoundKo(boolean useDefaultSoundKo) {
		this.useDefaultSoundKo = useDefaultSoundKo;
	}

	public boolean isUseDefaultSoundNb() {
		return useDefaultSoundNb;
	}

	public void setUseDefaultSoundNb(boolean useDefaultSoundNb) {
		this.useDefaultSoundNb = useDefaultSoundNb;
	}

	public boolean isUseDefaultSoundOk() {
		return useDefaultSoundOk;
	}

	public void setUseDefaultSoundOk(boolean useDefaultSoundOk) {
		this.useDefaultSoundOk = useDefaultSoundOk;
	}
}
