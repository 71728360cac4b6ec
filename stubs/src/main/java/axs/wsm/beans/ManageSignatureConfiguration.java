// Stand-in for axs.wsm.beans.ManageSignatureConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

import axs.xatlas.types.PassParameters;

import java.io.Serializable;

public class ManageSignatureConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private int signatureManagePolicy;
	private int signatureManagePolicyCheckOut;
	private int layoutId;
	private PassParameters signatureParameters = new PassParameters();
	private int signatureFontSize = 10;
	private boolean signatureUpdatePrivacy;
	private boolean signatureUpdateFilm;

	public int getSignatureManagePolicy() {
		return signatureManagePolicy;
	}

	public void setSignatureManagePolicy(int signatureManagePolicy) {
		this.signatureManagePolicy = signatureManagePolicy;
	}

	public int getSignatureManagePolicyCheckOut() {
		return signatureManagePolicyCheckOut;
	}

	public void setSignatureManagePolicyCheckOut(int signatureManagePolicyCheckOut) {
		this.signatureManagePolicyCheckOut = signatureManagePolicyCheckOut;
	}

	public int getLayoutId() {
		return layoutId;
	}

	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	public PassParameters getSignatureParameters() {
		return signatureParameters;
	}

	public void setSignatureParameters(PassParameters signatureParameters) {
		this.signatureParameters = signatureParameters;
	}

	public int getSignatureFontSize() {
		return signatureFontSize;
	}

	public void setSignatureFontSize(int signatureFontSize) {
		this.signatureFontSize = signatureFontSize;
	}

	public boolean isSignatureUpdatePrivacy() {
		return signatureUpdatePrivacy;
	}

	public void setSignatureUpdatePrivacy(boolean signatureUpdatePrivacy) {
		this.signatureUpdatePrivacy = signatureUpdatePrivacy;
	}

	public boolean isSignatureUpdateFilm() {
		return signatureUpdateFilm;
	}

	public void setSignatureUpdateFilm(boolean signatureUpdateFilm) {
		this.signatureUpdateFilm = signatureUpdateFilm;
	}
}
