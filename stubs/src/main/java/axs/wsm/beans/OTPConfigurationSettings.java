// Stand-in for axs.wsm.beans.OTPConfigurationSettings of the maker's library, outside this project.
package axs.wsm.beans;

import java.io.Serializable;

public class OTPConfigurationSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean sms;
	private boolean email;
	private int OTPTemplate;

	public boolean isSms() {
		return sms;
	}

	public void setSms(boolean sms) {
		this.sms = sms;
	}

	public boolean isEmail() {
		return email;
	}

	public void setEmail(boolean email) {
		this.email = email;
	}

	public int getOTPTemplate() {
		return OTPTemplate;
	}

	public void setOTPTemplate(int OTPTemplate) {
		this.OTPTemplate = OTPTemplate;
	}
}
