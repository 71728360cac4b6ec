// Stand-in for axs.object.beans.X1PrimaryReaderSettings of the maker's library, outside this project.
package axs.object.beans;

public class X1PrimaryReaderSettings extends X1ReaderSettings {

	private static final long serialVersionUID = 1L;

	private boolean noBiometricVerify;

	public boolean isNoBiometricVerify() {
		return noBiometricVerify;
	}

	public void setNoBiometricVerify(boolean noBiometricVerify) {
		this.noBiometricVerify = noBiometricVerify;
	}
}
