// Stand-in for axs.wsm.beans.ManagePassConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

import axs.xatlas.types.PassParameters;

import java.io.Serializable;

public class ManagePassConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private int printPass;
	private int layoutId;
	private PassParameters passParameters = new PassParameters();
	private int fontSize = 10;
	private int passWidth;

	public int getPrintPass() {
		return printPass;
	}

	public void setPrintPass(int printPass) {
		this.printPass = printPass;
	}

	public int getLayoutId() {
		return layoutId;
	}

	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	public PassParameters getPassParameters() {
		return passParameters;
	}

	public void setPassParameters(PassParameters passParameters) {
		this.passParameters = passParameters;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public int getPassWidth() {
		return passWidth;
	}

	public void setPassWidth(int passWidth) {
		this.passWidth = passWidth;
	}
}
